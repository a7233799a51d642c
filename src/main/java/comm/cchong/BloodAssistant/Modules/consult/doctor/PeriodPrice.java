/*
 * Four integer prices, for a week and for a month, each with a VIP variant; ServiceSubscription
 * holds one of these under its "price" key.
 */
package comm.cchong.BloodAssistant.Modules.consult.doctor;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class PeriodPrice extends JSONableObject {
    @JSONDict(key = "fweek_price")
    public int weekPrice;

    @JSONDict(key = "fweek_vip_price")
    public int weekVipPrice;

    @JSONDict(key = "fmonth_price")
    public int monthPrice;

    @JSONDict(key = "fmonth_vip_price")
    public int monthVipPrice;
}
