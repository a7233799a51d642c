/*
 * Holds a doctor's listing data parsed from JSON: id, name, hospital, department, title, specialty
 * text, distance and the is_chong_doctor flag. Unlike its siblings it declares Serializable, so
 * instances can also go through Java serialization.
 */
package comm.cchong.BloodAssistant.medical;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import java.io.Serializable;

import org.json.JSONObject;

/**
 *《医生信息 》
 * 
 */
public class DoctorInfo extends MedicalItem implements Serializable {

	/**
	 * With this id fixed, previously serialized DoctorInfo objects stay readable after compatible
	 * class changes; changing the value makes them fail to deserialize.
	 */
	private static final long serialVersionUID = 1007749432695040251L;

	@JSONDict(key = "id")
	private String mDoctorId;

	@JSONDict(key = "name")
	private String mDoctorName;

	@JSONDict(key = "hospital_name")
	private String mHospital;

	@JSONDict(key = "department_name")
	private String mDepartment;

	@JSONDict(key = "title")
	private String mTitle;

	/** 距离显示 */
	@JSONDict(key = "dist", defValue = "-1")
	private int mDistance = -1;

	@JSONDict(key = "is_chong_doctor", defValue = "false")
	private boolean mIsCChongDoctor;

	@JSONDict(key = "good_at")
	private String mGoodAt;

	/**
	 * Parses the JSON into a new DoctorInfo. The cast requires fromJSONObject to return a
	 * DoctorInfo, such as the instance it was called on.
	 */
	@Override
	public DoctorInfo cloneFromJSONObject(JSONObject json) {
		return (DoctorInfo) new DoctorInfo().fromJSONObject(json);
	}

	public String getDepartment() {
		return mDepartment;
	}

	/**
	 * A new instance returns -1 because the field is initialised to -1, and the annotation
	 * declares the same -1 default for a missing dist key.
	 */
	public int getDistance() {
		return mDistance;
	}

	public String getDoctorId() {
		return mDoctorId;
	}

	public String getDoctorName() {
		return mDoctorName;
	}

	public String getGoodAt() {
		return mGoodAt;
	}

	public String getHospital() {
		return mHospital;
	}

	public String getTitle() {
		return mTitle;
	}

	public boolean isCChongDoctor() {
		return mIsCChongDoctor;
	}
}
