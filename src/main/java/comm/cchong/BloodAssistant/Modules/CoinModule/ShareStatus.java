/*
 * Holds two flags parsed from the keys sms and weixin, one for each kind of share.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class ShareStatus extends JSONableObject {

    @JSONDict(key = { "sms" })
    public boolean isFinishedSMS;

    @JSONDict(key = { "weixin" })
    public boolean isFinishedWX;

}
