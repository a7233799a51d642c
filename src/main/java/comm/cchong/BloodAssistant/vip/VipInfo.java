/*
 * Holds a member's subscription details read from tagged JSON keys: type, status, title,
 * description items, usage counters, several informational strings, phone numbers, an auto-renew
 * flag and a nested banner. Most values are read-only through getters; only the banner and title
 * have setters. Several keys, such as "vip_desc", "problem_num" and "delay_time", match ones
 * AccountInfo also reads.
 */
package comm.cchong.BloodAssistant.vip;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.List;

public class VipInfo extends JSONableObject {
	@JSONDict(key = "vip_type")
	private String mVipType;

	@JSONDict(key = "vip_status")
	private String mVipStatus;

	@JSONDict(key = "vip_title")
	private String mVipTitle;

	@JSONDict(key = "vip_desc")
	private List<VipDescItem> mDescList;

	@JSONDict(key = "problem_num")
	private int mProblemNum;

	@JSONDict(key = "problem_subsidy")
	private int mProblemSubsidy;

	@JSONDict(key = "service_num")
	private int mServiceNum;

	@JSONDict(key = "delay_time")
	private int mDelayTime;

	@JSONDict(key = "service_info")
	private String mServiceInfo;

	@JSONDict(key = "subscribe_time_info")
	private String mSubscribeTimeInfo;

	@JSONDict(key = "unsubscribe_info")
	private String mUnsubscribeInfo;

	@JSONDict(key = "service_phone")
	private String mServicePhone;

	@JSONDict(key = "bind_phone")
	private String mBindPhone;

	/**
	 * The field and getDianxinUnsubscribeInfo carry the "telecom_unsubscribe_info" value, kept
	 * apart from "unsubscribe_info" above.
	 */
	@JSONDict(key = "telecom_unsubscribe_info")
	private String mDianxinUnsubscribeInfo;

	/**
	 * Initialised to true, so an object that has not been parsed reports auto-renew as on.
	 */
	@JSONDict(key = "vip_autorenew")
	private boolean mAutoRenew = true;

	/**
	 * Initialised to an empty VipBanner, so getVipBanner returns a non-null object until something
	 * replaces it.
	 */
	@JSONDict(key = "banner_image")
	private VipBanner mVipBanner = new VipBanner();

	public boolean getAutoRenew() {
		return mAutoRenew;
	}

	public String getBindPhone() {
		return mBindPhone;
	}

	public int getDelayTime() {
		return mDelayTime;
	}

	public List<VipDescItem> getDescList() {
		return mDescList;
	}

	public String getDianxinUnsubscribeInfo() {
		return mDianxinUnsubscribeInfo;
	}

	public int getProblemNum() {
		return mProblemNum;
	}

	public int getProblemSubsidy() {
		return mProblemSubsidy;
	}

	public String getServiceInfo() {
		return mServiceInfo;
	}

	public int getServiceNum() {
		return mServiceNum;
	}

	public String getServicePhone() {
		return mServicePhone;
	}

	public String getSubscribeTimeInfo() {
		return mSubscribeTimeInfo;
	}

	public String getUnsubscribeInfo() {
		return mUnsubscribeInfo;
	}

	public VipBanner getVipBanner() {
		return mVipBanner;
	}

	public String getVipStatus() {
		return mVipStatus;
	}

	public String getVipTitle() {
		return mVipTitle;
	}

	public String getVipType() {
		return mVipType;
	}

	/**
	 * Replaces the whole banner object; passing null makes getVipBanner return null.
	 */
	public void setVipBanner(VipBanner vipBanner) {
		this.mVipBanner = vipBanner;
	}

	public void setVipTitle(String vipTitle) {
		this.mVipTitle = vipTitle;
	}
}
