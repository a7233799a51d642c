/*
 * Wraps the JSON of an incoming push and sorts it by its integer "type" field. Each is-method
 * compares that field with one constant. getBody uses the same tests, in a fixed order, to turn
 * the payload into a typed object or a text string. A push with no type, or a non-numeric one,
 * reads as -1, so no test matches and getBody returns null.
 */
package comm.cchong.BloodAssistant.notification.push;

import comm.cchong.BloodAssistant.activity.model.ActivityInfo;
import comm.cchong.BloodAssistant.notification.program.HealthProgram;
import comm.cchong.Common.Utility.Analytics;

import org.json.JSONObject;

public class PushMessage {
	public static final String KEY_MSG_TYPE = "type";
	public static final String KEY_MSG_BODY = "body";

	public static final int TYPE_DOCTOR_REPLY = 1;
	public static final int TYPE_FEEDBACK_REPLY = 1003;
	public static final int TYPE_CALL_CHECK_PUSH = 100;
	public static final int TYPE_MSG_PUSH = 103;
	public static final int TYPE_NEWS_REPLY = 21;
	public static final int TYPE_INFO_PUSH = 101;
	public static final int TYPE_TOPIC_PUSH = 102;
	public static final int TYPE_HEALTH_NEWS = 8;
	public static final int TYPE_HEALTH_PROGRAM = 16;
	public static final int TYPE_ACTIVITY_PUSH = 31;
	public static final int TYPE_EMERGENCY_CALL = 24;
	public static final int TYPE_PEDOMETER_COMPETITION = 40;

	/**
	 * Kept as passed in; every method reads from it, and nothing in this class changes it.
	 */
	private JSONObject mJsonObject;

	public PushMessage(JSONObject jsonObject) {
		mJsonObject = jsonObject;
	}

	/**
	 * The first matching type decides the result. Doctor reply, health program, activity,
	 * emergency and pedometer pushes are parsed from the "body" object into PushProblem,
	 * HealthProgram, ActivityInfo, PushAlert or PushContent. Feedback and news replies give text
	 * instead. Types with no branch here, such as info, topic, message, health news and command
	 * pushes, fall through to null.
	 */
	public Object getBody() {
		try {
			if (this.isReplyPush()) {
				JSONObject jsonBody = mJsonObject.getJSONObject(KEY_MSG_BODY);
				PushProblem pushProblem = new PushProblem();
				return pushProblem.fromJSONObject(jsonBody);
			} else if (this.isTipPush()) {
				JSONObject jsonBody = mJsonObject.getJSONObject(KEY_MSG_BODY);
				HealthProgram healthProgram = new HealthProgram();
				return healthProgram.fromJSONObject(jsonBody);
			} else if (this.isNewsReplyPush()) {
				// News replies read "content" from the top-level object, not from "body". When
				// that key is missing, a fixed fallback text is returned.
				return mJsonObject.optString("content", "您的评论收到了一条新回复");
			} else if (this.isFeedbackReplyPush()) {
				JSONObject jsonBody = mJsonObject.getJSONObject(KEY_MSG_BODY);
				// Unlike the news reply, this reads "content" from inside "body". getJSONObject
				// throws if "body" is missing, so that case ends in the catch and returns null.
				return jsonBody.optString("content", "您对我们的建议有回复啦");
			} else if (this.isCYActPush()) {
				JSONObject jsonBody = mJsonObject.getJSONObject(KEY_MSG_BODY);
				ActivityInfo pushActivity = new ActivityInfo();
				return pushActivity.fromJSONObject(jsonBody);
			} else if (this.isEmergencyCallPush()) {
				JSONObject jsonBody = mJsonObject.getJSONObject(KEY_MSG_BODY);
				PushAlert pushAlert = new PushAlert();
				return pushAlert.fromJSONObject(jsonBody);
			} else if (this.isPedometerCompetitionPush()) {
				JSONObject jsonBody = mJsonObject.getJSONObject(KEY_MSG_BODY);
				PushContent pushContent = new PushContent();
				return pushContent.fromJSONObject(jsonBody);
			}

		} catch (Exception e) {
			// Any parsing failure is logged here and not rethrown, so callers only ever see null
			// for a bad payload.
			Analytics.debug(e);
		}
		return null;
	}

	public boolean isCYActPush() {
		// optInt with -1 means a missing or unreadable type never equals 31, so no exception can
		// escape from these checks.
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_ACTIVITY_PUSH;
	}

	public boolean isCmdActionPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_CALL_CHECK_PUSH;
	}

	public boolean isEmergencyCallPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_EMERGENCY_CALL;
	}

	public boolean isFeedbackReplyPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_FEEDBACK_REPLY;
	}

	public boolean isInfoPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_INFO_PUSH;
	}

	public boolean isMsgPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_MSG_PUSH;
	}

	public boolean isNewsPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_HEALTH_NEWS;
	}

	public boolean isNewsReplyPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_NEWS_REPLY;
	}

	public boolean isPedometerCompetitionPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_PEDOMETER_COMPETITION;
	}

	public boolean isReplyPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_DOCTOR_REPLY;
	}

	public boolean isTipPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_HEALTH_PROGRAM;
	}

	public boolean isTopicPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_TOPIC_PUSH;
	}
}
