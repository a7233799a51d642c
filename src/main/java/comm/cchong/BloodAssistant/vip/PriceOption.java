/*
 * Describes one purchasable option read from tagged JSON keys and exposed only through getters.
 * AccountInfo keeps a list of these under "alipay_info".
 */
package comm.cchong.BloodAssistant.vip;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class PriceOption extends JSONableObject {
	/**
	 * The month count is kept as a string, not a number.
	 */
	@JSONDict(key = "month_num")
	private String mMonthNum;

	@JSONDict(key = "desc")
	private String mDesc;

	@JSONDict(key = "price")
	private int price;

	@JSONDict(key = "old_price")
	private String mOldPrice;

	@JSONDict(key = "diff_price")
	private String mDiffPrice;

	/**
	 * Read back through getIsSelected. Only this flag and the price are non-string values.
	 */
	@JSONDict(key = "is_selected")
	private boolean mIsSelected;

	public String getDesc() {
		return mDesc;
	}

	public String getDiffPrice() {
		return mDiffPrice;
	}

	public boolean getIsSelected() {
		return mIsSelected;
	}

	public String getMonthNum() {
		return mMonthNum;
	}

	public String getOldPrice() {
		return mOldPrice;
	}

	public int getPrice() {
		return price;
	}
}
