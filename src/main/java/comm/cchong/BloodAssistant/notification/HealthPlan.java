/*
 * Holds one health plan as parsed from JSON: ids, title, type, subscription flag, a nested
 * HealthTip, an index number and a record count. MessageItem reads a HealthPlan from its content
 * key and calls isSubscribed on it for health-program entries.
 */
package comm.cchong.BloodAssistant.notification;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class HealthPlan extends JSONableObject {

	@JSONDict(key = "id")
	private int mPlanId;

	@JSONDict(key = "title")
	private String mTitle;

	@JSONDict(key = "type_id")
	private int mTypeId;

	@JSONDict(key = "type")
	private String mType;

	@JSONDict(key = "is_subscribe")
	private boolean mSubscribed;

	/**
	 * Parsed as a nested HealthTip object from the tip key.
	 */
	@JSONDict(key = "tip")
	private HealthTip mTip;

	/**
	 * Only the index number, record count, title and type id have setters. The plan id, type,
	 * subscription flag and tip change only through parsing.
	 */
	@JSONDict(key = "index_num")
	private int mIndexNum; // 序号

	@JSONDict(key = "record_num")
	private int mRecordNum;


	
	public int getIndexNum() {
		return mIndexNum;
	}
	public int getPlanId() {
		return mPlanId;
	}
	public int getRecordNum() {
		return mRecordNum;
	}
	public HealthTip getTip() {
		return mTip;
	}
	public String getTitle() {
		return mTitle;
	}
	public String getType() {
		return mType;
	}
	public int getTypeId() {
		return mTypeId;
	}
	public boolean isSubscribed() {
		return mSubscribed;
	}
	public void setIndexNum(int mIndexNum) {
		this.mIndexNum = mIndexNum;
	}
	public void setRecordNum(int mRecordNum) {
		this.mRecordNum = mRecordNum;
	}
	public void setTitle(String mTitle) {
		this.mTitle = mTitle;
	}
	public void setTypeId(int mTypeId) {
		this.mTypeId = mTypeId;
	}
}
