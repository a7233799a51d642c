/*
 * Pricing for one service: integer price and VIP price, purchase count and rate as strings, and a
 * nested VolunteerInfo. DoctorInfo holds three of these, and rate starts as "".
 */
package comm.cchong.BloodAssistant.Modules.consult.doctor;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class ServicePackage extends JSONableObject{
    @JSONDict(key = "price")
    public int mPrice;

    @JSONDict(key = "vip_price")
    public int mVipPrice;

    @JSONDict(key = "purchase_num")
    public String mPurchaseNum;

	@JSONDict(key = "rate")
	public String mRate = "";

	@JSONDict(key = "volunteer_info")
	public VolunteerInfo mVolunteerInfo;
}
