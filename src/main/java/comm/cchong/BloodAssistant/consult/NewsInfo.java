/*
 * Holds one news entry: its title and id, plus the author doctor's image, name, title, id and
 * hospital. Only fromJSONObject fills it.
 */
package comm.cchong.BloodAssistant.consult;

import org.json.JSONObject;

public class NewsInfo {

	private String mDoctorImage;

	private String mDoctorName;

	private String mDoctorTitle;

	private String mDoctorId;

	private String mTitle;

	private String mHospital;

	private int mNewsId;

	private boolean mIsCChongDoctor;

	/**
	 * Needs a non-null object. Missing string keys become "", a missing news_id becomes -1 and a
	 * missing doctor flag becomes false. Until this runs, every string field is null, the id is 0
	 * and the flag is false.
	 */
	public NewsInfo fromJSONObject(JSONObject jsonObject) {
		mDoctorImage = jsonObject.optString("doc_image", "");
		mDoctorName = jsonObject.optString("doc_name", "");
		mDoctorTitle = jsonObject.optString("doc_title", "");
		mDoctorId = jsonObject.optString("doc_id", "");
		mTitle = jsonObject.optString("title", "");
		mHospital = jsonObject.optString("hospital", "");
		mNewsId = jsonObject.optInt("news_id", -1);
		mIsCChongDoctor = jsonObject.optBoolean("is_cchong_doctor", false);

		return this;
	}

	public String getDoctorId() {
		return mDoctorId;
	}

	public String getDoctorImage() {
		return mDoctorImage;
	}

	public String getDoctorName() {
		return mDoctorName;
	}

	public String getDoctorTitle() {
		return mDoctorTitle;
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
