/*
 * Holds a hospital entry parsed from JSON with id, name, grade, alias, distance and whether a
 * registration phone exists. cloneFromJSONObject builds a fresh parsed instance.
 */
package comm.cchong.BloodAssistant.medical;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import org.json.JSONObject;

/**
 *《医院信息》
 * 
 */
public class HospitalInfo extends MedicalItem {

	/**
	 * 医院ID
	 */
	@JSONDict(key = "id")
	private String mHospitalId;

	/**
	 * 医院名称
	 */
	@JSONDict(key = "name")
	private String mName;

	/**
	 * 等级
	 */
	@JSONDict(key = "grade")
	private String mGrade;

	/**
	 * 是否有预约电话
	 */
	@JSONDict(key = "hasRegisterPhone")
	private boolean mHasRegisterPhone;

	@JSONDict(key = "alias")
	private String mAlias;

	/**
	 * 距离
	 */
	@JSONDict(key = "dist", defValue = "-1")
	private int mDistance;

	@Override
	public HospitalInfo cloneFromJSONObject(JSONObject json) {
		return (HospitalInfo) new HospitalInfo().fromJSONObject(json);
	}

	public String getAlias() {
		return mAlias;
	}

	/**
	 * A new instance returns 0 because the field has no initialiser. The -1 default is declared
	 * only on the annotation, for a missing dist key.
	 */
	public int getDistance() {
		return mDistance;
	}

	public String getGrade() {
		return mGrade;
	}

	public String getHospitalId() {
		return mHospitalId;
	}

	public String getName() {
		return mName;
	}

	/**
	 * Value of the hasRegisterPhone key, which is camel case, unlike the other keys in this class.
	 */
	public boolean hasRegisterPhone() {
		return mHasRegisterPhone;
	}
}
