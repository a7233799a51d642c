package comm.cchong.BloodAssistant.reminder;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.consult.LaunchConfig;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

/**
 * Keeps the fetched launch config in the manager's file; after a failure the last one stays. The
 * listener, if any, is told of either.
 */
final class LaunchRequestCallback implements OperationCallback {

	final LaunchRequestManager manager;
	final RemoteDataCallback listener;

	LaunchRequestCallback(LaunchRequestManager manager, RemoteDataCallback listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void operationExecutedFailed(Operation operation, Exception exception) {
		if (listener != null)
			listener.onGetRemoteDataFinish(null, exception);
	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		manager.setLocalData((LaunchConfig) result.getData());
		if (listener != null)
			listener.onGetRemoteDataFinish(result.getData(), null);
	}
}
