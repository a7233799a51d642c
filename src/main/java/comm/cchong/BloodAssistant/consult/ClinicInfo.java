/*
 * Describes one clinic with its id, name, hint texts, icon, keyword list and recommendation list,
 * bound to JSON keys through @JSONDict. Instances come from JSON, from
 * ClinicDefaults.getDefaultClinic, or from getAllClinicInfo, which uses id -1 for the all-clinics
 * entry. getClinicIconRes maps the id to a drawable through ClinicDefaults.clinicIcons, and ids
 * 111 and -1 get the shared default icon.
 */
package comm.cchong.BloodAssistant.consult;

import android.content.Context;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;
import comm.cchong.HeartRatePro.R;

import java.util.ArrayList;

/**
 * 科室数据
 *
 */
public class ClinicInfo extends JSONableObject {
	
	public static final int GENERAL_CLINIC_ID = 111;
	
	private static final String CLINIC_ICON = "clinic_icon";
	private static final String TAG_KEYWORDS = "tag_keywords";
	private static final String DOCTOR_RECOMMENDS = "doctor_recommends";
	private static final String CLINIC_NO = "clinic_no";
	private static final String CLINIC_NAME = "clinic_name";
	private static final String ASK_WELCOME_INFO = "ask_welcome_info";
	private static final String SYMPTOM_DESC_INFO = "symptom_desc_info";
	private static final String CLINIC_FREE_QUOTA_INFO = "clinic_free_quota_info";
	
	private static final long serialVersionUID = 1L;

	/**
	 * Returns a fixed name only for GENERAL_CLINIC_ID; every other id, -1 included, gives "".
	 */
	public static String getSpecialClinicName(int clinicId) {
		switch(clinicId) {
		case GENERAL_CLINIC_ID:
			return "全科";
		}
		return "";
	}

	/**
	 * -1 marks a clinic with no id set, the same value getAllClinicInfo uses.
	 */
	@JSONDict(key = CLINIC_NO)
	private int mClinicId = -1;
	@JSONDict(key = CLINIC_NAME)
	private String mClinicName = "";
	@JSONDict(key = CLINIC_FREE_QUOTA_INFO)
	private String mClinicFreeQuotaInfo = "";
	
	@JSONDict(key = ASK_WELCOME_INFO)
	private String mAskWelcomeInfo = "";	// 咨询提示
	
	@JSONDict(key = SYMPTOM_DESC_INFO)
	private String mSymptomDescInfo = "";	// 咨询描述提示
	
	@JSONDict(key = CLINIC_ICON)
	private String mClinicIcon = "";
	
	@JSONDict(key = TAG_KEYWORDS)
	private ArrayList<TagKeyword> mTagKeywordsList = new ArrayList<TagKeyword>();
	
	@JSONDict(key = DOCTOR_RECOMMENDS)
	private ArrayList<String> mDocRecommendsList = new ArrayList<String>();
	
	public ClinicInfo() {}
	
	public ClinicInfo(int id, String clinicName, String freeQuotaInfo, String welcomeInfo, String symptomInfo,
			String clinicIcon, ArrayList<TagKeyword> tagkeywordlist) {
		mClinicId = id;
		mClinicName = clinicName;
		mClinicFreeQuotaInfo = freeQuotaInfo;
		mAskWelcomeInfo = welcomeInfo;
		mSymptomDescInfo = symptomInfo;
		// A null list keeps the empty default; the string arguments are stored as given, null
		// included.
		if(tagkeywordlist != null) {
			mTagKeywordsList = tagkeywordlist;
		}
		mClinicIcon = clinicIcon;
	}

	public String getAskWelcomeInfo() {
		return mAskWelcomeInfo;
	}

	public String getClinicFreeQuotaInfo() {
		return mClinicFreeQuotaInfo;
	}
	
	public String getClinicIcon() {
		return mClinicIcon;
	}
	
	public int getClinicIconRes() {
		// Ids from 1 to clinicIcons.length index the array one-based, so with one icon, id 1 gives
		// clinicIcons[0]. Id 111 or -1 falls back to the default icon. Any other id, such as 0 or
		// 2, returns 0, which is not a valid resource id.
		if(mClinicId > 0 && mClinicId <= ClinicDefaults.clinicIcons.length)
			return ClinicDefaults.clinicIcons[mClinicId - 1];
		else if(mClinicId == GENERAL_CLINIC_ID || mClinicId == -1)
			return R.drawable.clinic_00_icon;
		return 0;
	}

	public int getClinicId() {
		return mClinicId;
	}

	public String getClinicName() {
		return mClinicName;
	}

	public ArrayList<String> getDocRecommendsList() {
		return mDocRecommendsList;
	}

	public String getSymptomDescInfo() {
		return mSymptomDescInfo;
	}
	
	public ArrayList<TagKeyword> getTagKeywordsList() {
		return mTagKeywordsList;
	}

	public boolean hasDocRecommends() {
		return (mDocRecommendsList != null && mDocRecommendsList.size() > 0);
	}

	/**
	 * Passes id -1 and a localized name; the hint texts and icon come out null, not empty.
	 */
	public static ClinicInfo getAllClinicInfo(Context context) {
		return new ClinicInfo(-1, context.getString(R.string.consultation_all_clinics),
				null, null, null, null, null);
	}
}
