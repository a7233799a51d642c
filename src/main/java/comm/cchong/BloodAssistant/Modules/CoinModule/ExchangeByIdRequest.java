/*
 * Asks the server to exchange one gift by its id. It uses the same /api/gold/exchanges path as
 * ExchangeListRequest, but as a form request that carries the id. Its reply is parsed into an
 * ExchangeListResult, the same shape as the gift list.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.FormRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class ExchangeByIdRequest extends FormRequest {

    private String id;

    public ExchangeByIdRequest(String id, OperationCallback callback) {
        super(callback);
        this.id = id;

    }

    @Override
    public String buildUrlQuery() {
        return "/api/gold/exchanges";
    }

    @Override
    protected String[] getPostData() {
        // Form fields are given as a flat key, value array, so an id of abc gives {id, abc}.
        return new String[] { "id", id };
    }

    @Override
    protected JSONableObject prepareResultObject() {
        return new ExchangeListResult();
    }

}
