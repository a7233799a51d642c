/*
 * Holds a doctor's profile that is either filled from JSON keys or built by hand through its
 * setters. It extends JSONableObject directly rather than MedicalItem, so it has no
 * cloneFromJSONObject. Its keys (hospital, clinic, level_title, image) differ from those
 * DoctorInfo reads.
 */
package comm.cchong.BloodAssistant.notification;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 *《医生信息 》
 * 
 */
public class DoctorProfile extends JSONableObject {

	private static final long serialVersionUID = 2853135830276445373L;

	@JSONDict(key = "id")
	private String mDoctorId;

	/**
	 * Name, title and image declare an empty-string default, while id, hospital, clinic and level
	 * title declare none.
	 */
	@JSONDict(key = "name", defValue = "")
	private String mDoctorName;

	@JSONDict(key = "hospital")
	private String mHospitalName;

	@JSONDict(key = "clinic")
	private String mClinicName;

	@JSONDict(key = "title", defValue = "")
	private String mDoctorTitle;

	@JSONDict(key = "level_title")
	private String mLevelTitle;

	@JSONDict(key = "image", defValue = "")
	private String mDoctorImage;

	public String getClinicName() {
		return mClinicName;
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

	public String getHospitalName() {
		return mHospitalName;
	}

	public String getLevelTitle() {
		return mLevelTitle;
	}

	/**
	 * Each setter assigns its argument directly with no checks, so null or empty values are stored
	 * exactly as given.
	 */
	public void setClinicName(String mClinicName) {
		this.mClinicName = mClinicName;
	}

	public void setDoctorId(String mDoctorId) {
		this.mDoctorId = mDoctorId;
	}

	public void setDoctorImage(String mDoctorImage) {
		this.mDoctorImage = mDoctorImage;
	}

	public void setDoctorName(String mDoctorName) {
		this.mDoctorName = mDoctorName;
	}

	public void setDoctorTitle(String mDoctorTitle) {
		this.mDoctorTitle = mDoctorTitle;
	}

	public void setHospitalName(String mHospitalName) {
		this.mHospitalName = mHospitalName;
	}

	public void setLevelTitle(String mLevelTitle) {
		this.mLevelTitle = mLevelTitle;
	}

}
