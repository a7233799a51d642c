/*
 * Describes one push scheduled within a program plan: a tip id, a day offset and a message.
 * getPushDate turns a plan's subscribe time into this push's time by adding the offset in days.
 */
package comm.cchong.BloodAssistant.notification.program;

import android.content.Context;
import android.content.Intent;

import comm.cchong.BloodAssistant.reminder.HealthPlanManager;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScheduledPush extends JSONableObject {
	@JSONDict(key = "id")
	private int mTipId;

	@JSONDict(key = "offset_day")
	private int mOffsetDays;

	@JSONDict(key = "push_message")
	private String mPushMessage;

	public Intent getIntent(Context context) {
		ProgramPlan p = HealthPlanManager.getInstance().getProgram(getTipId());
		if (p != null) {
			String type = p.getPlanType();
			if (!type.equals(HealthProgramType.TYPE_JIANFEI) && type.equals(HealthProgramType.TYPE_YUER)) {
				HealthProgram program = new HealthProgram();

				program.setId(p.getPlanId());
				program.setType(HealthProgramType.TYPE_YUER);
				program.setTitle(p.getTitle());

				ProgramTip tip = new ProgramTip();
				tip.setId(getTipId());

				program.setTip(tip);
			}
		}
		return null;
	}

	public int getOffsetDays() {
		return mOffsetDays;
	}

	public Date getPushDate(String subscribedDate) {
		Date date = null;
		// The string must match this pattern exactly, or parsing fails and the method returns
		// null. Its hours are 0-23, as HealthPlanManager reads them.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			date = sdf.parse(subscribedDate);
			// Date.setDate is lenient, so days past the end of a month roll forward. With day 30
			// of a 31-day month and mOffsetDays 3, the result is day 2 of the next month, at the
			// same clock time. A negative offset moves the date backward.
			date.setDate(date.getDate() + mOffsetDays);
		} catch (Exception e) {
			// an unparsable date yields no push date
			date = null;
		}

		return date;
	}

	public String getPushMessage() {
		return mPushMessage;
	}

	public int getTipId() {
		return mTipId;
	}

	public void setOffsetDays(int offsetDays) {
		mOffsetDays = offsetDays;
	}

	public void setPushMessage(String pushMessage) {
		mPushMessage = pushMessage;
	}

	public void setTipId(int tipId) {
		mTipId = tipId;
	}
}
