/*
 * Subscription state mapped from JSON. It holds whether it is purchased (key "is_in"), rate and
 * purchase count as strings, a nested PeriodPrice, and start and end dates kept as raw strings.
 * DoctorInfo reads one from "family_doc".
 */
package comm.cchong.BloodAssistant.Modules.consult.doctor;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class ServiceSubscription extends JSONableObject {
    @JSONDict(key = "is_in")
    public boolean mIsPurchased;

    @JSONDict(key = "rate")
    public String mRate;

    @JSONDict(key = "purchase_num")
    public String mPurchaseNum;

    @JSONDict(key = "price")
    public PeriodPrice mPrice;

    @JSONDict(key = "start_date")
    public String mStartDate;

    @JSONDict(key = "end_date")
    public String mEndDate;
}
