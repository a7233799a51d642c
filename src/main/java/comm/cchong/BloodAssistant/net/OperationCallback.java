package comm.cchong.BloodAssistant.net;

import comm.cchong.BloodAssistant.Network.Operation;

/**
 * Receives the outcome of a sent Operation, on the main thread.
 */
public interface OperationCallback {
	void operationExecutedSuccess(Operation operation, OperationResult result);

	void operationExecutedFailed(Operation operation, Exception error);
}
