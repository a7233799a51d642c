package comm.cchong.BloodAssistant.reminder;

import android.content.Context;

import comm.cchong.BloodAssistant.notification.program.ProgramPlan;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

import java.util.ArrayList;

/**
 * Saves fetched plans, clears "phpc" so no further fetch happens until setHasChange, and sets the
 * reminder of the next tip. A failure leaves the flag set, so the next call tries again.
 */
final class HealthPlanCallback implements OperationCallback {

	final HealthPlanManager manager;
	final Context context;

	HealthPlanCallback(HealthPlanManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	@Override
	public void operationExecutedFailed(Operation operation, Exception exception) {

	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		ArrayList<ProgramPlan> plans = (ArrayList<ProgramPlan>) result.getData();
		manager.setLocalData(plans);
		HealthPlanManager.setHasChange(context, false);
		HealthTipReceiver.scheduleNextTip(context);
	}
}
