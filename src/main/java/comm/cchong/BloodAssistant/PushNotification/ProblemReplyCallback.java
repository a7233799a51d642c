package comm.cchong.BloodAssistant.PushNotification;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.model.ProblemReplyItem;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.net.ProblemReplyList;
import comm.cchong.BloodAssistant.reminder.PushSettings;
import comm.cchong.HeartRatePro.R;

/**
 * Notifies each new reply of the reply poll that PushSettings lets through, as the long-poll does; the
 * answer's time is where the next poll starts. A failed poll waits for the next check.
 */
class ProblemReplyCallback implements OperationCallback {
	final PushNotificationService service;

	ProblemReplyCallback(PushNotificationService service) {
		this.service = service;
	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		ProblemReplyList list = (ProblemReplyList) result.getData();
		if (list.time != null) {
			service.replyTime = list.time;
		}
		for (ProblemReplyItem item : list.problemList) {
			if (PushSettings.getInstance(service).shouldNotify(item.problemId, item.contentId)) {
				NotificationHelper.notify(service, item.problemId, service.getString(R.string.push_doctor_reply));
			}
		}
	}

	@Override
	public void operationExecutedFailed(Operation operation, Exception exception) {
	}
}
