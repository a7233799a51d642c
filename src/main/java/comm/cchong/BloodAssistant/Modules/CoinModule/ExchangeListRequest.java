/*
 * Fetches the exchangeable gifts from /api/gold/exchanges. The reply goes into a new
 * ExchangeListResult, which carries the gifts under products and the gold total under gold_num.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class ExchangeListRequest extends ApiRequest {

    public ExchangeListRequest(OperationCallback callback) {
        super(callback);
    }

    @Override
    public String buildUrlQuery() {
        return "/api/gold/exchanges";
    }

    @Override
    protected JSONableObject prepareResultObject() {
        return new ExchangeListResult();
    }

}
