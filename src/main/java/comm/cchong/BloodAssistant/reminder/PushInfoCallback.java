/*
 * Applies the server's push settings to DeviceSetting, and each setter writes its flag to
 * preferences. A null result goes to the failure handler, which does nothing, so the local flags
 * stay unchanged.
 */
package comm.cchong.BloodAssistant.reminder;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.net.PushSettingResult;

final class PushInfoCallback implements OperationCallback {

	final DeviceSetting settings;

	PushInfoCallback(DeviceSetting settings) {
		this.settings = settings;
	}

	@Override
	public void operationExecutedFailed(Operation operation, Exception exception) {
	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		PushSettingResult data = (PushSettingResult) result.getData();
		if(data == null)
			operationExecutedFailed(operation, null);
		else {
			// isRevDocPush sets the data-sync flag.
			settings.setIsDataSync(data.isRevDocPush);
			settings.setIsHealthPlanPush(data.isRevNewsPush);
			settings.setIsTeamMessagePush(data.isRevShortNewsPush);
		}
	}
}
