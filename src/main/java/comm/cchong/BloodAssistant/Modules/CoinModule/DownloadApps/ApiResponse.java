/*
 * Holds the success flag and message of a JSON reply, filled through the JSONDict keys.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class ApiResponse extends JSONableObject {
    @JSONDict(key = "success")
    public boolean mSucc;
    @JSONDict(key = "message")
    public String mMsg;
}
