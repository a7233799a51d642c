/*
 * Reports the end of a favor operation to an optional listener, tagged with the favor key. It
 * passes true on success and false on failure, and does nothing when the listener is null.
 */
package comm.cchong.BloodAssistant.reminder;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

final class FavorCallback implements OperationCallback {

	final FavorManager owner;
	final FavorListener listener;
	final String favorKey;

	FavorCallback(FavorManager owner, FavorListener listener, String favorKey) {
		this.owner = owner;
		this.listener = listener;
		this.favorKey = favorKey;
	}

	@Override
	public void operationExecutedFailed(Operation operation, Exception exception) {
		if(listener != null)
			listener.onOperationFavorReturn(favorKey, false);
	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		if(listener != null)
			listener.onOperationFavorReturn(favorKey, true);
	}
}
