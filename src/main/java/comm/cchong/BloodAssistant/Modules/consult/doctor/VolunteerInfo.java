/*
 * Remaining count plus the old normal and VIP prices as integers, nested in ServicePackage under
 * "volunteer_info".
 */
package comm.cchong.BloodAssistant.Modules.consult.doctor;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class VolunteerInfo extends JSONableObject {
	@JSONDict(key = "left_num")
	public int mLeftNum;

	@JSONDict(key = "old_price")
	public int oldPrice;

	@JSONDict(key = "old_vip_price")
	public int oldVipPrice;

}
