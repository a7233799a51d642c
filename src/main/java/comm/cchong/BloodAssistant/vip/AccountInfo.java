/*
 * Holds a user's account state read from tagged JSON keys: balance and counters, nested price
 * options and description items, telecom billing details and the phone type. Only getters are
 * offered, so values change only through parsing. isTelecom derives a carrier check from the phone
 * type string.
 */
package comm.cchong.BloodAssistant.vip;

import android.text.TextUtils;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;
import java.util.List;

public class AccountInfo extends JSONableObject {
	@JSONDict(key = "balance")
	private int mBalance;

	@JSONDict(key = "problem_subsidy")
	private int mProblemSubsidy;

	@JSONDict(key = "problem_num")
	private int mProblemNum;

	@JSONDict(key = "service_num")
	private int mServiceNum;

	@JSONDict(key = "delay_time")
	private int mDelayTime;

	/**
	 * Each element of "alipay_info" is a PriceOption. The "vip_desc" elements below are
	 * VipDescItem, the same item type VipInfo uses.
	 */
	@JSONDict(key = "alipay_info")
	private List<PriceOption> mAlipayInfoList;

	@JSONDict(key = "vip_desc")
	private ArrayList<VipDescItem> mDescList;

	@JSONDict(key = "can_use_unicom")
	private boolean mCanUseUnicom;

	@JSONDict(key = "can_use_tel_cost")
	private boolean mCanUseTelCost;

	/**
	 * A single nested PriceInfo object, not a list.
	 */
	@JSONDict(key = "tel_cost_info")
	private PriceInfo mTelCostInfo;

	@JSONDict(key = "phone_type")
	private String mPhoneType;
	
	@JSONDict(key = "queue_problem_rate_info")
	protected String mQueueProblemRateInfo;
	
	public boolean canUseUnicom() {
		return mCanUseUnicom;
	}

	/**
	 * The four phone-type values. isTelecom compares against the same text as PHONE_TYPE_TELECOM,
	 * but written as a literal.
	 */
	public static final String PHONE_TYPE_MOBILE = "mobile";
	public static final String PHONE_TYPE_UNICOM = "unicom";
	public static final String PHONE_TYPE_TELECOM = "telecom";
	public static final String PHONE_TYPE_OTHER = "other";

	public List<PriceOption> getAlipayInfoList() {
		return mAlipayInfoList;
	}

	public int getBalance() {
		return mBalance;
	}

	public int getDelayTime() {
		return mDelayTime;
	}

	public ArrayList<VipDescItem> getDescList() {
		return mDescList;
	}

	public int getProblemNum() {
		return mProblemNum;
	}

	public int getProblemSubsidy() {
		return mProblemSubsidy;
	}

	public int getServiceNum() {
		return mServiceNum;
	}

	public boolean isCanUseTelCost() {
		return mCanUseTelCost;
	}

	public PriceInfo getTelCostInfo() {
		return mTelCostInfo;
	}

	public boolean isTelecom() {
		// The empty check guards against null, so a missing phone type gives false. "telecom"
		// gives true, while "unicom" or "Telecom" give false, because equals is case-sensitive.
		return !TextUtils.isEmpty(mPhoneType) && mPhoneType.equals("telecom") ;
	}

	public String getQueueProblemRateInfo() {
    	return mQueueProblemRateInfo;
    }
	
}
