/*
 * Builds the share request, which names what was shared in the query.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.ApiRequest;

public class ShareRequest extends ApiRequest {

    private String name;

    public ShareRequest(String name, OperationCallback callback) {
        super(callback);
        this.name = name;
    }

    @Override
    public String buildUrlQuery() {
        // The name goes after name= unchanged, so abc gives /api/sns/share?name=abc.
        return "/api/sns/share?name=" + name;
    }

}
