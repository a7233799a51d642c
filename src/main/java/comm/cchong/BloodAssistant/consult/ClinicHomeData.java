/*
 * Holds the settings and text blocks for the consult home screen as a JSONableObject whose
 * annotated fields are tied to the keys named in @JSONDict. Each field starts with a default,
 * mostly empty strings and a problem price of 6, which stays in place when nothing sets it. Beside
 * the server values it carries a refresh count and a refresh date, which callers update through
 * addRefreshTimes and setRefreshedDate.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public class ClinicHomeData extends JSONableObject {

	private static final String SIMILAR_PROBLEM_HINT = "similar_problem_hint";
	private static final String IDEA_PRICE_STRING = "idea_pirce_string";

	private static final String EMERGENCY_CALL_PRICE = "emergency_call_price";
	// 一键呼叫 价格
	@JSONDict(key = EMERGENCY_CALL_PRICE)
	private String mEmergencyCallPrice = "";
	
	
	private static final String PROBLEM_PRICE = "problem_price";
	/**
	 * The problem price is an int with a default of 6, while the emergency call price above is
	 * kept as a string.
	 */
	@JSONDict(key = PROBLEM_PRICE)
	private int mProblemPrice = 6;

	public int getProblemPrice() {
		return mProblemPrice;
	}

	public String getEmergencyCallPrice() {
		return mEmergencyCallPrice;
	}

	
	private static final String REFUND_HINT = "after_24_hours_refund_hint";
	
	private static final String HEALTH_INFO_NO_DISEASE_INFO = "health_info_no_disease_info";
	@JSONDict(key = HEALTH_INFO_NO_DISEASE_INFO)
	private String mHealthInfoNoDiseaseInfo = "";
	
	public String getHealthInfoNoDiseaseInfo() {
		return mHealthInfoNoDiseaseInfo;
	}
	
	private static final String TYPE_LIST = "type_list";
	
	private static final String BANNER = "banner";
	private static final String CLINIC_LIST = "clinic_list";
	private static final String CLINIC_SUPPORT_PRICES = "clinic_support_prices";
	private static final String CLINIC_DISCLAIMER_INFO = "clinic_disclaimer_info";
	private static final String ASK_WELCOME_INFO = "ask_welcome_info";
	
	private static final String NEW_VERSION = "new_version";
	@JSONDict(key = NEW_VERSION)
	private String mNewVersion = "";
	
	private static final String NEW_UPDATES = "new_updates";
	@JSONDict(key = NEW_UPDATES)
	private String mNewUpdates = "";
	
	private static final String CONTACT_NUMBER = "contact_number";
	@JSONDict(key = CONTACT_NUMBER)
	private String mContactNumber = "";
	
	
	private static final String INDEX_IMAGE = "index_image";
	private static final String CONDITION_CHANNEL_LIST = "condition_channel_list";
	private static final String SURVEY = "survey";
	private static final String SYMPTOM_DESC_INFO = "symptom_desc_info";
	
	
	private static final String FEEDBACK_PHONE = "feedback_phone";
	@JSONDict(key = FEEDBACK_PHONE)
	private String mFeedbackPhone = "4000000000";
	
	private static final String DOCTOR_GOOD_AT_LIST = "doctor_good_at_list";
	private static final String NEWS_TABS = "news_tabs";
	/**
	 * Starts as an empty, non-null list, so a caller that reads it before any value is set gets
	 * zero tabs rather than null.
	 */
	@JSONDict(key = NEWS_TABS)
	private ArrayList<MeasureItem> mCCCommonTabList = new ArrayList<MeasureItem>();
	
	public ArrayList<MeasureItem> getNewsTabList() {
		return mCCCommonTabList;
	}
	
	private static final String REFRESHED_TIMES = "refreshed_times";
	private static final String REFRESHED_DATE = "refreshed_data";
	/**
	 * Upper bound for the refresh count, exposed for callers; addRefreshTimes does not check it.
	 */
	public static final int MAX_REFRESH_TIME = 5;
	@JSONDict(key = REFRESHED_TIMES)
	private int mRefreshTimes;
	@JSONDict(key = REFRESHED_DATE)
	private int mRefreshedDate;
	/**
	 * Stores the date as a plain int; the caller chooses the encoding.
	 */
	public void setRefreshedDate(int refreshDate) {
		mRefreshedDate = refreshDate;
	}

	@JSONDict(key = ASK_WELCOME_INFO)
	private String mAskWelcomeInfo = "";
	
	public String getAskWelcomeInfo() {
		return mAskWelcomeInfo;
	}
	
	/**
	 * Has no initializer, so getSurvey returns null until a value is set.
	 */
	@JSONDict(key = SURVEY)
	private Survey mSurvey;
	
	
	@JSONDict(key = CLINIC_DISCLAIMER_INFO)
	private String mClinicDisclaimerInfo = "";
	
	public String getClinicDisclaimerInfo() {
		return mClinicDisclaimerInfo;
	}
	
	
	@JSONDict(key = SYMPTOM_DESC_INFO)
	private String mSymptomDescInfo = "";
	
	public String getSymptomDescInfo() {
		return mSymptomDescInfo;
	}
	
	/**
	 * Unlike the news tabs, this list has no initializer, so getClinicList can return null;
	 * ClinicDefaults.getDefaultClinic builds a fallback list of the same type.
	 */
	@JSONDict(key = CLINIC_LIST)
	private ArrayList<ClinicInfo> mClinicList;
	
	public ArrayList<ClinicInfo> getClinicList() {
		return mClinicList;
	}
	
	
	
	public int getRefreshTimes() {
		return mRefreshTimes;
	}
	
	/**
	 * Works on the same field that getRefreshTimes reads, which starts at 0 when no value is set.
	 */
	public void addRefreshTimes() {
		mRefreshTimes ++;
	}
	
	public int getRefreshedDate() {
		return mRefreshedDate;
	}

	public Survey getSurvey() {
		return mSurvey;
	}

	public String getContactNumber() {
		return mContactNumber;
	}
	
	public String getFeedbackPhone() {
		return mFeedbackPhone;
	}
	
	public String getRefundHint() {
		return mRefundHint;
	}
	
	public String getSimilarProblemHint() {
		return mSimilarProblemHint;
	}

	@JSONDict(key = SIMILAR_PROBLEM_HINT)
	private String mSimilarProblemHint = "";
	
	@JSONDict(key = REFUND_HINT)
	private String mRefundHint = "";

	public String getIdeaPrice() {
		return mIdeaPrice;
	}

	@JSONDict(key = IDEA_PRICE_STRING)
	private String mIdeaPrice = "";
	
	
	public String getNewUpdates() {
		return mNewUpdates;
	}
	
	public String getNewVersion() {
		return mNewVersion;
	}
}
