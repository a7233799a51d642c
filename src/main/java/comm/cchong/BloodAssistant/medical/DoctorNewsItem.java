/*
 * Holds one doctor news entry from JSON: the news id and title, plus the posting doctor's id,
 * name, hospital, image URL, title and is_chong_doctor flag.
 */
package comm.cchong.BloodAssistant.medical;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import org.json.JSONObject;

public class DoctorNewsItem extends MedicalItem {

	@JSONDict(key = "news_id")
	private int mNewsId;

	@JSONDict(key = "title")
	private String mTitle;

	@JSONDict(key = "doc_id")
	private String mDoctorId;

	@JSONDict(key = "doc_name")
	private String mDoctorName;

	@JSONDict(key = "hospital")
	private String mHospital;

	@JSONDict(key = "doc_image")
	private String mDoctorImageUrl;

	/** 医生头衔*/
	@JSONDict(key = "doc_title")
	private String mDoctorTitle;
	
	/**
	 * No default is declared here, unlike DoctorInfo, which gives the same key a false default.
	 */
	@JSONDict(key = "is_chong_doctor")
	private boolean mIsCChongDoctor;


	/**
	 * Builds a separate instance from the JSON, and the receiver's own fields are not read or
	 * written by this method.
	 */
	@Override
	public DoctorNewsItem cloneFromJSONObject(JSONObject json) {
		return (DoctorNewsItem) new DoctorNewsItem().fromJSONObject(json);
	}

	public String getDoctorId() {
		return mDoctorId;
	}

	public String getDoctorImageUrl() {
		return mDoctorImageUrl;
	}

	
	public String getDoctorTitle() {
		return mDoctorTitle;
	}

	public String getDoctorName() {
		return mDoctorName;
	}

	public String getHospital() {
		return mHospital;
	}

	public int getNewsId() {
		return mNewsId;
	}

	public String getTitle() {
		return mTitle;
	}
	
	public boolean isCChongDoctor() {
		return mIsCChongDoctor;
	}

}
