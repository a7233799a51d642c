/*
 * Represents one entry in the message list, either parsed from JSON or built locally for the step
 * counter or for a scheduled plan push. The type string decides the behaviour: getIntent maps it
 * to what opens, and setHasNew swaps in fixed text for problem-history entries.
 * retrieveStepCounterMessageFlow builds the step-counter entry from PedometerManager and the daily
 * push time. The ScheduledPush constructor builds a local-push entry whose string id getIntent
 * later parses back to an int.
 */
package comm.cchong.BloodAssistant.notification;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateUtils;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.LocalPush.StepCounterLocalPushService;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerDownloadService;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.CalendarUtils;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.upload.PedometerManager;
import comm.cchong.BloodAssistant.notification.program.HealthProgram;
import comm.cchong.BloodAssistant.notification.program.ProgramPlan;
import comm.cchong.BloodAssistant.notification.program.ProgramTip;
import comm.cchong.BloodAssistant.notification.program.ScheduledPush;
import comm.cchong.BloodAssistant.reminder.HealthPlanManager;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.Common.Utility.TimeUtil;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;
import comm.cchong.G7Annotation.Navigator.NV;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MessageItem extends JSONableObject {

	/** 有更新 */
	@JSONDict(key = "has_new")
	private boolean mHasNew;

	/** 图标 */
	@JSONDict(key = "image")
	private String mMessageIcon;

	/**
	 * Text shown for the entry. retrieveStepCounterMessageFlow and setHasNew can replace it with
	 * fixed text.
	 */
	@JSONDict(key = "msg")
	private String mMessage;

	/** 消息标题 */
	@JSONDict(key = "name")
	private String mName;

	/** 消息类型 */
	@JSONDict(key = "type")
	private String mType;

	/**
	 * Kept as a string. For local-push entries it holds the tip id, which getIntent passes to
	 * Integer.parseInt.
	 */
	@JSONDict(key = "id")
	private String mMessageId;

	/** 时间 */
	@JSONDict(key = "time")
	private String mMessageTime;

	/**
	 * Display timestamp from the date key. For the step-counter entry it is computed from the push
	 * time instead.
	 */
	@JSONDict(key = "date")
	private String mShowTime;

	/**
	 * Count of new comments. getIntent resets it to 0 when a comment entry is opened.
	 */
	@JSONDict(key = "new_comment_num")
	private int mUnreadCount;

	@JSONDict(key = "url")
	private String mUrl;

	@JSONDict(key = "item_type")
	private String mItemType;

	@JSONDict(key = "doctor_id")
	private String mDoctorId;

	@JSONDict(key = "doctor_name")
	private String mDoctorName;

	@JSONDict(key = "clinic_no")
	private int mClinicNo;

	/**
	 * Nested plan parsed from the content key. getIntent calls isSubscribed on it for
	 * health-program entries, so for that type it must be present or a NullPointerException is
	 * thrown.
	 */
	@JSONDict(key = "content")
	private HealthPlan mContent;

	/**
	 * Type codes compared against mType in getIntent and setHasNew. The comparison calls equals on
	 * the constant, so a null mType matches none of them without throwing.
	 */
	public static final String TYPE_CHONG_ZHUSHOU = "CHONG_ZHUSHOU";

	public static final String TYPE_STEP_COUNTER = "TYPE_STEP_COUNTER";

	public static final String TYPE_PROBLEM_HISTORY = "PROBLEM_HISTORY";

	public static final String TYPE_PHONE_PROBLEM = "INQUIRY_PROBLEM";

	public static final String TYPE_HEALTH_PROGRAM = "HEALTH_PROGRAM";

	public static final String TYPE_LOCAL_PUSH = "FAKE_LOCAL_PUSH";

	public static final String TYPE_WEARABLE_MSG = "WEARABLE_MSG";

	public static final String TYPE_COMMENT = "COMMENT";
	
	public static final String TYPE_ADD_REG = "REGISTER_APPLY";
	
	public static final String TYPE_WAP_PROGRAM = "WAP_PROGRAM";
	
	public static final String TYPE_FOLLOWED_DOC = "FOLLOWED_DOCTOR";

	private static final String STEP_ICON_URL = "http://media.health-app.example/media/picture/2014/04/16/18ba8f9e53d9.png";

	/**
	 * Package looked up through the package manager to launch a separately installed pedometer
	 * app.
	 */
	private static final String PEDOMETER_PACKAGE_NAME = "comm.cchong.Pedometer";

	/**
	 * Builds the intent for the in-app pedometer screen. It passes today's date under h12,
	 * formatted by CalendarUtils.getServerStrYMD, and sets a fixed action string.
	 */
	private Intent getPedometerIntent(Context context) {
		Intent i = NV.buildIntent(context, PedometerActivity.class);

		i.putExtra("h12", CalendarUtils.getServerStrYMD(Calendar.getInstance()));
		i.setAction("comm.cchong.BloodAssistant_LOCK.Module.HealthTools.StepCounter.STEP_COUNTER_LOCAL_MESSAGE_FLOW");
		return i;
	}

	public static MessageItem retrieveStepCounterMessageFlow(Context context) {
		MessageItem msgitem = new MessageItem();

		long pushTime = StepCounterLocalPushService.getTodayOClockTimeMillis(21);// 21点推送

		// 今天的推送时间未到时，取前一天的推送时间
		long currentTime = Calendar.getInstance().getTimeInMillis();
		// Example: at 09:00, today's 21:00 is still ahead, so one day is subtracted and the
		// previous day's 21:00 is used; at 22:00, today's 21:00 stands.
		if (currentTime < pushTime) {
			pushTime -= DateUtils.DAY_IN_MILLIS;
		}

		Date pushDate = new Date(pushTime);

		PedometerManager pm = PedometerManager.sharedInstance(context);

		msgitem.mMessageIcon = STEP_ICON_URL;
		// Fixed id, so every step-counter entry built here gets the same one.
		msgitem.mMessageId = "111111";
		msgitem.mType = TYPE_STEP_COUNTER;
		msgitem.mMessage = pm.getPushMessage(context);
		msgitem.mName = "每日5000步";
		msgitem.mHasNew = pm.hasNewBadge(context); // 有新的Badge才显示，否则显示默认文字

		// Without a new badge, the default prompt replaces the push message and the date becomes
		// the current moment rather than the push time.
		if (!msgitem.mHasNew) {
			msgitem.mMessage = "今天走了多少步呢？快来看看吧！";
			pushDate = new Date();
		}

		// The full timestamp is formatted in the default time zone and locale. mShowTime gets
		// TimeUtil's display text computed from now and the chosen date.
		msgitem.mMessageTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(pushDate);
		msgitem.mShowTime = TimeUtil.getDisplayedTimestamp2(System.currentTimeMillis(), pushDate.getTime());
		return msgitem;
	}

	public MessageItem() {
	}

	/**
	 * Builds a local-push entry for a scheduled tip: the message comes from the push, the title
	 * from the plan, and the id is the tip id as a string. The entry is always marked new, and its
	 * time is the push date derived from the plan's subscription date. The icon, show time and URL
	 * stay null.
	 */
	public MessageItem(ScheduledPush sp, ProgramPlan plan) {
		mMessage = sp.getPushMessage();
		mName = plan.getTitle();
		mMessageId = String.valueOf(sp.getTipId());
		mHasNew = true;
		mType = TYPE_LOCAL_PUSH;

		Date pushDate = sp.getPushDate(plan.getSubscribedDate());
		mMessageTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(pushDate);
	}

	public HealthPlan getContent() {
		return mContent;
	}

	public String getDoctorId() {
		return mDoctorId;
	}

	/**
	 * Returns the intent for opening this entry, or null when the matching branch sets none, so
	 * callers must handle null.
	 */
	public Intent getIntent(Context c) {
		Intent i = null;

		if (TYPE_STEP_COUNTER.equals(mType)) {
			// First tries the standalone pedometer app. getLaunchIntentForPackage returns null
			// when that app is not installed.
			i = c.getPackageManager().getLaunchIntentForPackage(PEDOMETER_PACKAGE_NAME);

			if (i == null) {
				// If the installer has already been downloaded, an install dialog is shown and
				// null is returned. This path casts c to FragmentActivity, so c must be one.
				// Otherwise the built-in pedometer screen opens.
				if (PedometerDownloadService.hasDownload(c)) {
					PedometerDownloadService.getInstallAlertDialog(c, getPedometerIntent(c))
							.show(((FragmentActivity) c).getSupportFragmentManager(), "");
				} else {
					i = getPedometerIntent(c);
				}
			}
		} else if (TYPE_CHONG_ZHUSHOU.equals(mType)) {
		} else if (TYPE_PROBLEM_HISTORY.equals(mType)) {
		} else if (TYPE_HEALTH_PROGRAM.equals(mType)) {
			if (mContent.isSubscribed()) {
			} else {
			}
		} else if (TYPE_LOCAL_PUSH.equals(mType)) {
			// parseInt throws NumberFormatException unless mMessageId holds a decimal int. The
			// program is then looked up by that id, and null means no match.
			ProgramPlan progp = HealthPlanManager.getInstance().getProgram(Integer.parseInt(mMessageId));

			if (progp != null) {
				HealthProgram pp = new HealthProgram();
				pp.setId(progp.getPlanId());
				pp.setType(progp.getPlanType());
				pp.setTitle(progp.getTitle());

				ProgramTip pt = new ProgramTip();
				pt.setId(Integer.parseInt(mMessageId));

				pp.setTip(pt);
			}
		} else if (TYPE_ADD_REG.equals(mType)) {
			
		} else if (TYPE_PHONE_PROBLEM.equals(mType)) {

		} else if (TYPE_COMMENT.equals(mType)) {
			// 清除数字
			getUnreadCount();
			// Clears the unread comment count on this object once the comment entry is opened.
			mUnreadCount = 0;
		} else if (TYPE_FOLLOWED_DOC.equals(mType)) {
		} else if (TYPE_WAP_PROGRAM.equals(mType)) {
			// Opens the web view with the entry's URL under z5 and its name under z6.
			i = NV.buildIntent(c, CommonWebViewActivity40.class, 
					"z5", mUrl, 
					"z6", mName);
		} else if (TYPE_WEARABLE_MSG.equals(mType)) {

		}

		return i;
	}

	public String getMessage() {
		return mMessage;
	}

	public String getMessageIcon() {
		return mMessageIcon;
	}

	public String getMessageId() {
		return mMessageId;
	}

	public String getMessageTime() {
		return mMessageTime;
	}

	public String getName() {
		return mName;
	}

	public String getShowTime() {
		return mShowTime;
	}

	public String getType() {
		return mType;
	}

	public int getUnreadCount() {
		return mUnreadCount;
	}

	public boolean hasNew() {
		return mHasNew;
	}

	/**
	 * Clearing the flag on a problem-history entry also replaces its message with fixed text.
	 * Setting the flag back to true does not restore the old message.
	 */
	public void setHasNew(boolean hasNew) {
		this.mHasNew = hasNew;
		if (!hasNew) {
			if (TYPE_PROBLEM_HISTORY.equals(mType)) {
				this.mMessage = "查看我的图文、电话提问历史";
			}
		}
	}

	public void setMessage(String message) {
		this.mMessage = message;
	}

}
