/*
 * Posts a coin claim for one app to /api/gold/apps/take and reads the reply as a plain ApiResponse
 * with a success flag and a message.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.FormRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * Claims the coins of an installed and opened app; the server credits each app once.
 */
public class TakeGoldRequest extends FormRequest {
    private String mPackageName;

    public TakeGoldRequest(String packageName, OperationCallback callback) {
        super(callback);
        mPackageName = packageName;
    }

    @Override
    public String buildUrlQuery() {
        return "/api/gold/apps/take";
    }

    @Override
    protected String[] getPostData() {
        // Alternating keys and values: app_id is sent with the package name.
        return new String[] { "app_id", mPackageName };
    }

    @Override
    protected JSONableObject prepareResultObject() {
        return new ApiResponse();
    }
}
