package comm.cchong.BloodAssistant.net;

/**
 * What an Operation's reply was parsed into.
 */
public class OperationResult {
	private Object mData;

	public OperationResult(Object data) {
		mData = data;
	}

	public Object getData() {
		return mData;
	}
}
