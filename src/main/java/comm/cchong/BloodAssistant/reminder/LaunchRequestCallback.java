package comm.cchong.BloodAssistant.reminder;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.consult.LaunchConfig;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

/**
 * Keeps the fetched launch config in the manager's file; after a failure the last one stays.
 */
final class LaunchRequestCallback implements OperationCallback {

	final LaunchRequestManager manager;

	LaunchRequestCallback(LaunchRequestManager manager) {
		this.manager = manager;
	}

	@Override
	public void operationExecutedFailed(Operation operation, Exception exception) {
	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		manager.setLocalData((LaunchConfig) result.getData());
	}
}
