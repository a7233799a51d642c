/*
 * Carries start-up settings read from JSON: an action to launch, whether a daily request is
 * forced, start and drug image addresses, a drug promotion group, a self banner and a VIP switch.
 * After parsing, only the action, the daily-request flag and the VIP switch can be changed,
 * through the three setters.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.BloodAssistant.Modules.CCPushAction.PushAction;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class LaunchConfig extends JSONableObject {

	/**
	 * Read through getChongAct and written through setCchongAct; the two names differ but both
	 * touch this same field.
	 */
	@JSONDict(key = { "activity" })
	private PushAction mCchongAct;

	@JSONDict(key = { "force_daily_request" })
	private boolean mForceDailyRequest;

	@JSONDict(key = { "start_image" })
	private String mStartImage;

	@JSONDict(key = { "drug_image" })
	private String mDrugImage;

	@JSONDict(key = { "drug_promotion" })
	private DrugGroup mDrugPromotion;
	
	@JSONDict(key = { "self_banner" })
	private SelfBanner mSelfBanner;
	
	@JSONDict(key = { "online_vip" })
	private boolean mVipEnabled;
	
	public boolean isVipEnabled() {
		return mVipEnabled;
	}
	
	public SelfBanner getSelfBanner() {
		return mSelfBanner;
	}
	
	public DrugGroup getDrugPromotion() {
		return mDrugPromotion;
	}

	public boolean isForceDailyRequest() {
		return mForceDailyRequest;
	}

	public String getDrugImage() {
		return mDrugImage;
	}

	public String getStartImage() {
		return mStartImage;
	}

	public PushAction getChongAct() {
		return mCchongAct;
	}

	public void setCchongAct(PushAction chongAct) {
		mCchongAct = chongAct;
	}

	public void setForceDailyRequest(boolean forceDailyRequest) {
		mForceDailyRequest = forceDailyRequest;
	}
	
	public void setVipEnabled(boolean enabled) {
		mVipEnabled = enabled;
	}
}
