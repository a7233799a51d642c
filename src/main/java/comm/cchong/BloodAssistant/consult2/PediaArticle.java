/*
 * Models one article-type result item: tagged fields hold the id, title, URL, message and
 * favourite flag. fromJSONObject first runs the inherited parse for those fields, then builds the
 * doctor list by hand from the "doctors" array. Callers read the values through getters, and most
 * of them, the favourite flag included, can be changed afterwards through setters.
 */
package comm.cchong.BloodAssistant.consult2;

import comm.cchong.BloodAssistant.notification.DoctorProfile;
import comm.cchong.G7Annotation.Annotation.JSONDict;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PediaArticle extends ResultItem {
	private static final long serialVersionUID = 3162568164211275407L;
	@JSONDict(key = "id")
	private String mPediaId;

	@JSONDict(key = "title", defValue = "")
	private String mTitle;

	@JSONDict(key = "url", defValue = "")
	private String mURL;

	@JSONDict(key = "msg", defValue = "")
	private String mMessage;

	@JSONDict(key = "is_favor")
	private boolean mIsFavored;

	/**
	 * Starts empty rather than null, so getDoctorList returns null only if setDoctorList was given
	 * null.
	 */
	private ArrayList<DoctorProfile> mDoctorList = new ArrayList<DoctorProfile>();

	@Override
	public PediaArticle fromJSONObject(JSONObject obj) {
		super.fromJSONObject(obj);

		// Clearing first makes a repeated parse replace the list instead of appending to it. A
		// missing "doctors" key leaves the list empty, and an array of two objects yields two
		// profiles in array order.
		mDoctorList.clear();
		JSONArray doctorsJSON = obj.optJSONArray("doctors");
		if (doctorsJSON != null) {
			for (int i = 0; i < doctorsJSON.length(); ++i) {
				JSONObject doctorJSON = doctorsJSON.optJSONObject(i);
				DoctorProfile doctor = new DoctorProfile();
				mDoctorList.add((DoctorProfile) doctor.fromJSONObject(doctorJSON));
			}
		}
		return this;
	}

	/**
	 * Returns the live list, so a caller's changes to it show up in this object.
	 */
	public ArrayList<DoctorProfile> getDoctorList() {
		return mDoctorList;
	}

	public String getMessage() {
		return mMessage;
	}

	public String getPediaId() {
		return mPediaId;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getURL() {
		return mURL;
	}

	public boolean isIsFavored() {
		return mIsFavored;
	}

	public void setDoctorList(ArrayList<DoctorProfile> doctorList) {
		this.mDoctorList = doctorList;
	}

	public void setIsFavored(boolean isFavored) {
		this.mIsFavored = isFavored;
	}

	public void setMessage(String message) {
		this.mMessage = message;
	}

	public void setPediaId(String pediaId) {
		this.mPediaId = pediaId;
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}
}
