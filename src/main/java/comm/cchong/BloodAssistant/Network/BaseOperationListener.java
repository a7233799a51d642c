package comm.cchong.BloodAssistant.Network;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.HeartRatePro.R;

/**
 * A callback that keeps its context; a failed request shows the network error as a toast.
 */
public abstract class BaseOperationListener implements OperationCallback {
	protected Context context;

	public BaseOperationListener(Context context) {
		this.context = context;
	}

	@Override
	public void operationExecutedFailed(Operation operation, Exception error) {
		Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
	}
}
