/*
 * Describes a subscribed program plan read from JSON: type, id, title, the subscribe time and its
 * list of scheduled pushes. Each ScheduledPush gets its push time from the subscribe time held
 * here plus its own day offset.
 */
package comm.cchong.BloodAssistant.notification.program;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public class ProgramPlan extends JSONableObject {
	@JSONDict(key = "type")
	private String mPlanType;
	@JSONDict(key = "id")
	private int mPlanId;
	/**
	 * Kept as text; ScheduledPush.getPushDate parses it with the pattern "yyyy-MM-dd HH:mm:ss".
	 */
	@JSONDict(key = "subscribe_date")
	private String mSubscribedDate;
	@JSONDict(key = "title")
	private String mTitle;
	/**
	 * Filled from "message_list". Each entry carries a tip id, a day offset and a message, and the
	 * getter returns this same list, not a copy.
	 */
	@JSONDict(key = "message_list")
	private ArrayList<ScheduledPush> mTipsList;

	public int getPlanId() {
		return mPlanId;
	}

	public String getPlanType() {
		return mPlanType;
	}

	public String getSubscribedDate() {
		return mSubscribedDate;
	}

	public ArrayList<ScheduledPush> getTipsList() {
		return mTipsList;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setPlanId(int planId) {
		mPlanId = planId;
	}

	public void setPlanType(String type) {
		mPlanType = type;
	}

	public void setSubscribedDate(String subscribedDate) {
		mSubscribedDate = subscribedDate;
	}

	public void setTipsList(ArrayList<ScheduledPush> tipsList) {
		mTipsList = tipsList;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

}
