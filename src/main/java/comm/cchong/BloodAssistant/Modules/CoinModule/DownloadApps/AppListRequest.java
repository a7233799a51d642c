/*
 * Asks the server's /api/gold/apps path for the coin-giving apps and parses the reply into an
 * AppListResponse, whose apps list the fragment's mergeData takes.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * Fetches the list of apps that give coins.
 */
public class AppListRequest extends ApiRequest {

    public AppListRequest(OperationCallback callback) {
        super(callback);
    }

    @Override
    public String buildUrlQuery() {
        return "/api/gold/apps";
    }

    @Override
    protected JSONableObject prepareResultObject() {
        // A fresh result object for each request, which the JSON reader fills from the reply.
        return new AppListResponse();
    }
}
