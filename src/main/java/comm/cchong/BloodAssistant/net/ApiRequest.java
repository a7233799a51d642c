package comm.cchong.BloodAssistant.net;

import android.content.Context;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * A GET whose JSON reply is read into the object that prepareResultObject gives.
 */
public abstract class ApiRequest extends Operation {

	public ApiRequest(OperationCallback callback) {
		super(callback);
	}

	/** The model the reply is read into; with none, the result holds null. */
	protected JSONableObject prepareResultObject() {
		return null;
	}

	@Override
	protected OperationResult parseResponseString(Context context, String response) {
		JSONableObject object = prepareResultObject();
		return new OperationResult(object == null ? null : object.fromJSONString(response));
	}
}
