package comm.cchong.BloodAssistant.net;

import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;

/**
 * A POST of getPostData's pairs as a form.
 */
public abstract class FormRequest extends ApiRequest {

	public FormRequest(OperationCallback callback) {
		super(callback);
	}

	@Override
	public G7HttpMethod getMethod() {
		return G7HttpMethod.POST;
	}
}
