/*
 * Doctor profile mapped from JSON through its JSONDict keys, combining plain fields with nested
 * objects: a ServiceSubscription for "family_doc", three ServicePackage entries, a list of
 * ServiceRating and a list of AvailableDate. The name, department, hospital, doc title and clinic
 * name fields start as "", and mClinicHours starts as an empty list. These fields are therefore
 * non-null before parsing, unlike the other object fields.
 */
package comm.cchong.BloodAssistant.Modules.consult.doctor;

import comm.cchong.BloodAssistant.consult.AvailableDate;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public class DoctorInfo extends JSONableObject {
	@JSONDict(key = "id")
	public String mDoctorId;
	@JSONDict(key = "image")
	public String mAvatar;
	@JSONDict(key = "fans_count")
	public int mFansCount;
	@JSONDict(key = "name")
	public String mDoctorName = "";
	@JSONDict(key = "title")
	public String mTitle;
	@JSONDict(key = "department")
	public String mDepartment = "";
	@JSONDict(key = "hospital")
	public String mHospital = "";
	@JSONDict(key = "doc_title")
	public String mDoctorTitle = "";
	@JSONDict(key = "level_title")
	public String mLevelTitle;
	@JSONDict(key = "good_at")
	public String mGoodAt;
	@JSONDict(key = "welcome")
	public String mWelcomeText;
	@JSONDict(key = "resume_desc")
	public String mPromise;
	@JSONDict(key = "promotion")
	public String mPromotion;
	@JSONDict(key = "inquiry_hour")
	public ArrayList<AvailableDate> mClinicHours = new ArrayList<>();
	@JSONDict(key = "family_doc")
	public ServiceSubscription mHomeDocService;
	@JSONDict(key = "has_followed")
	public boolean mHasFollowed;
	/**
	 * The recommendation rate is kept as a String here, while each ServiceRating in
	 * mServiceRatings stores its rate as an int.
	 */
	@JSONDict(key = "recommend_rate")
	public String mRecommendRate;
	@JSONDict(key = "recommend_hint")
	public String mRecommendHint;
	@JSONDict(key = "recommend_trend")
	public boolean mRecommendTrend;
	@JSONDict(key = "add_hsp_reg")
	public ServicePackage mAddRegService;
	@JSONDict(key = "graph")
	public ServicePackage mGraphService;
	@JSONDict(key = "telephone")
	public ServicePackage mTelephoneService;
	@JSONDict(key = "duration")
	public int mDuration;
	@JSONDict(key = "index")
	public ArrayList<ServiceRating> mServiceRatings;
	@JSONDict(key = "reply_num")
	public String mReplyNum;
	@JSONDict(key = "is_registerable")
	public boolean mIsRegisterable;

	/**
	 * Lists two keys, clinic and clinic_name, for this one field; which one wins when both appear
	 * is decided by the JSONDict mapper.
	 */
	@JSONDict(key = {"clinic", "clinic_name"})
	public String mClinicName = "";
	@JSONDict(key = "clinic_title")
	public String mClinicTitle;
	@JSONDict(key = "clinic_no")
	public int mClinicNo;
}
