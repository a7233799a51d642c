/*
 * A title and description pair from tagged JSON keys. Both AccountInfo and VipInfo read lists of
 * these under "vip_desc".
 */
package comm.cchong.BloodAssistant.vip;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class VipDescItem extends JSONableObject {
	@JSONDict(key = "title")
	private String mTitle;

	@JSONDict(key = "desc")
	private String mDesc;

	public String getDesc() {
		return mDesc;
	}

	public String getTitle() {
		return mTitle;
	}
}
