/*
 * Stores one patient profile: id, sex, birthday, name, age, profile type and a selection flag. It
 * is read from JSON and can also be built or edited through setters. It implements Serializable,
 * so it can be passed in serialized form. The fixed serialVersionUID keeps saved copies readable
 * as long as the field layout stays compatible.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.io.Serializable;

public class PatientInfo extends JSONableObject implements Serializable {

	private static final long serialVersionUID = 282329659973056938L;

	/**
	 * Stays -1 until an id is parsed or set, which marks that no id has been assigned yet.
	 */
	@JSONDict(key = { "id" })
	private int mPatientId = -1;

	@JSONDict(key = { "sex" })
	private String mGender;

	@JSONDict(key = { "birthday" })
	private String mBirthday;

	@JSONDict(key = { "name" })
	private String mPatientName;

	/**
	 * Meant to hold one of COMMON, PARENT, KID or FAKE below; a new profile starts as COMMON.
	 */
	@JSONDict(key = { "type" })
	private int mInfoType = 1;

	@JSONDict(key = { "age" })
	private String mPatientAge;

	/**
	 * The annotation also gives "false" as the default, matching the initial value here.
	 */
	@JSONDict(defValue = { "false" }, key = { "selected" })
	private boolean mIsSelected = false;

	public static final int COMMON = 1;
	public static final int PARENT = 2;
	public static final int KID = 3;
	public static final int FAKE = 4;

	public String getBirthday() {
		return mBirthday;
	}

	public String getGender() {
		return mGender;
	}

	public int getInfoType() {
		return mInfoType;
	}

	public String getPatientAge() {
		return mPatientAge;
	}

	public int getPatientId() {
		return mPatientId;
	}

	public String getPatientName() {
		return mPatientName;
	}

	public boolean isIsSelected() {
		return mIsSelected;
	}

	public void setBirthday(String mBirthday) {
		this.mBirthday = mBirthday;
	}

	public void setGender(String mGender) {
		this.mGender = mGender;
	}

	public void setInfoType(int mInfoType) {
		this.mInfoType = mInfoType;
	}

	public void setIsSelected(boolean mIsSelected) {
		this.mIsSelected = mIsSelected;
	}

	public void setPatientAge(String mPatientAge) {
		this.mPatientAge = mPatientAge;
	}

	public void setPatientId(int mPatientId) {
		this.mPatientId = mPatientId;
	}

	public void setPatientName(String mPatientName) {
		this.mPatientName = mPatientName;
	}
}
