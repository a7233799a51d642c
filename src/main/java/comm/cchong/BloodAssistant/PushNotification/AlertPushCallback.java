package comm.cchong.BloodAssistant.PushNotification;

import android.content.Intent;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.notification.program.HealthProgram;
import comm.cchong.BloodAssistant.notification.push.PushAlert;
import comm.cchong.BloodAssistant.notification.push.PushContent;
import comm.cchong.BloodAssistant.notification.push.PushMessage;
import comm.cchong.BloodAssistant.notification.push.PushProblem;
import comm.cchong.BloodAssistant.reminder.DeviceSetting;
import comm.cchong.BloodAssistant.reminder.PushSettings;
import comm.cchong.Common.Utility.TimeUtil;
import comm.cchong.MainPage.MainActivity;
import comm.cchong.PersonCenter.FeedbackActivity;

/**
 * Turns the alert poll's message into a notification that opens its screen: a doctor's reply (as
 * PushSettings lets it through) its thread, a feedback reply the feedback, a health plan tip and a
 * news reply their tabs, a team's message the pedometer, an emergency call the main screen. Tips and
 * team messages follow their settings. The next poll asks from now on, and tells whether this one
 * got through.
 */
class AlertPushCallback implements OperationCallback {
	final PushNotificationService service;

	AlertPushCallback(PushNotificationService service) {
		this.service = service;
	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		service.alertTime = String.valueOf(TimeUtil.getCurrentTimeMillis());
		service.alertSucceeded = true;
		PushMessage message = (PushMessage) result.getData();
		Object body = message == null ? null : message.getBody();
		DeviceSetting setting = DeviceSetting.getDeviceSetting(service.getApplicationContext());
		Intent open = new Intent(service, MainActivity.class);
		String text;
		int id;
		if (body instanceof PushProblem) {
			PushProblem problem = (PushProblem) body;
			if (PushSettings.getInstance(service).shouldNotify(problem.getProblemId(), problem.getContentId())) {
				NotificationHelper.notify(service, problem.getProblemId(), problem.getTitle());
			}
			return;
		} else if (body instanceof HealthProgram && setting.getIsHealthPlanPush()) {
			text = ((HealthProgram) body).getTitle();
			id = PushMessage.TYPE_HEALTH_PROGRAM;
			open.putExtra("f0", 2);
		} else if (body instanceof PushContent && setting.getIsTeamMessagePush()) {
			text = ((PushContent) body).content;
			id = PushMessage.TYPE_PEDOMETER_COMPETITION;
			open = new Intent(service, PedometerActivity.class);
		} else if (body instanceof PushAlert) {
			text = ((PushAlert) body).msg;
			id = PushMessage.TYPE_EMERGENCY_CALL;
		} else if (body instanceof String && message.isFeedbackReplyPush()) {
			text = (String) body;
			id = PushMessage.TYPE_FEEDBACK_REPLY;
			open = new Intent(service, FeedbackActivity.class);
		} else if (body instanceof String) {
			text = (String) body;
			id = PushMessage.TYPE_NEWS_REPLY;
			open.putExtra("f0", 3);
		} else {
			return;
		}
		// Negative, apart from the problem ids of the replies.
		NotificationHelper.notify(service, -id, text, open);
	}

	@Override
	public void operationExecutedFailed(Operation operation, Exception exception) {
		service.alertSucceeded = false;
	}
}
