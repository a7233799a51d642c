/*
 * Describes a health program, built either from JSON through the JSONDict keys or by hand through
 * the id constructor and setters. Its two web addresses can arrive in the JSON. Otherwise the
 * generate methods build them from the configured online host and the program id, so mId must be
 * set before either is called. The type string drives isJianFei and isYuer, with the codes kept in
 * HealthProgramType.
 */
package comm.cchong.BloodAssistant.notification.program;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.config.ServerConfig;
import comm.cchong.BloodAssistant.notification.DoctorProfile;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class HealthProgram extends JSONableObject {

	@JSONDict(key = "id")
	private int mId;
	@JSONDict(key = "title")
	private String mTitle;
	@JSONDict(key = "type")
	private String mType;

	@JSONDict(key = "desc")
	private String mDesc;

	@JSONDict(key = "desc_url")
	private String mDescUrl;

	@JSONDict(key = "tip")
	private ProgramTip mTip;

	@JSONDict(key = "doctor")
	private DoctorProfile mDoctor;

	@JSONDict(key = "tip_list_url")
	private String mTipListUrl;

	@JSONDict(key = "subscribe_info")
	private String mSubscribeInfo;
	/**
	 * This field has no JSONDict key, so parsing never sets it; only setSubscribe changes it, and
	 * it starts false.
	 */
	private boolean isSubscribe;

	private static final long serialVersionUID = -1969444018605511303L;

	public HealthProgram() {
	}

	/**
	 * Only ids 9 and 10 get a type here (yuer and jianfei). Any other id leaves mType null, so
	 * both isJianFei and isYuer return false until setType is called.
	 */
	public HealthProgram(int id, String title, ProgramTip tip) {
		this.mId = id;
		this.mTitle = title;
		this.mTip = tip;
		if (mId == HealthProgramType.ID_JIANFEI) {
			mType = HealthProgramType.TYPE_JIANFEI;
		} else if (mId == HealthProgramType.ID_YUER) {
			mType = HealthProgramType.TYPE_YUER;
		}
	}

	/**
	 * Keeps an address that arrived in the JSON and builds one only when it is null or empty. For
	 * example, id 9 gives the online host followed by "/webapp/health_program/9/index/".
	 */
	public void generateDescUrl(Context context) {
		if (TextUtils.isEmpty(mDescUrl)) {
			mDescUrl = ServerConfig.getInstance(context).onlineHost()
					+ String.format("/webapp/health_program/%d/index/", mId);
		}
	}

	/**
	 * Same rule as generateDescUrl, but with the "history" path, so id 10 gives the host followed
	 * by "/webapp/health_program/10/history/".
	 */
	public void generateTipListUrl(Context context) {
		if (TextUtils.isEmpty(mTipListUrl)) {
			mTipListUrl = ServerConfig.getInstance(context).onlineHost()
					+ String.format("/webapp/health_program/%d/history/", mId);
		}
	}

	public String getDesc() {
		return mDesc;
	}

	public String getDescUrl() {
		return mDescUrl;
	}

	public DoctorProfile getDoctor() {
		return mDoctor;
	}

	public int getId() {
		return mId;
	}

	public String getSubscribeInfo() {
		return mSubscribeInfo;
	}

	public ProgramTip getTip() {
		return mTip;
	}

	public String getTipListUrl() {
		return mTipListUrl;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getType() {
		return mType;
	}

	/**
	 * The constant is on the left of equals, so a null mType returns false rather than throwing.
	 */
	public boolean isJianFei() {
		return HealthProgramType.TYPE_JIANFEI.equals(mType);
	}

	public boolean isSubscribe() {
		return isSubscribe;
	}

	public boolean isYuer() {
		return HealthProgramType.TYPE_YUER.equals(mType);
	}

	public void setId(int id) {
		mId = id;
	}

	public void setSubscribe(boolean isSubscribe) {
		this.isSubscribe = isSubscribe;
	}

	public void setTip(ProgramTip tip) {
		this.mTip = tip;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public void setType(String type) {
		mType = type;
	}
}
