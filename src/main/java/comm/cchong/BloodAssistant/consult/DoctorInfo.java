/*
 * Describes a doctor, read from JSON through @JSONDict: identity and workplace texts, reply,
 * assessment and favourite counts, an average star score and three flags. Every field also has a
 * setter, so instances can be filled by hand.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class DoctorInfo extends JSONableObject {

	public static final String DOC_TYPE_ALL = "n";
	public static final String DOC_TYPE_GOOD = "g";
	public static final String DOC_TYPE_QUICK = "q";
	
	@JSONDict(key = "id")
	private String mDoctorId;
	@JSONDict(key = "name")
	private String mDoctorName;
	@JSONDict(key = "title")
	private String mDoctorTitle;
	
	@JSONDict(key = "image")
	private String mImageUrl;

	/**
	 * Hospital and department are plain strings with no default, so they stay null until set.
	 */
	@JSONDict(key = "hospital")
	private String mHospital;// 医院
	@JSONDict(key = "department")
	private String mDepartment;// 科室
	@JSONDict(key = "clinic_title")
	private String mClinicTitle;
	
	@JSONDict(key = "good_at")
	private String mGoodAt;// 强项
	
	/**
	 * The counts are ints with no defValue and start at 0.
	 */
	@JSONDict(key = "reply_num")
	private int mReplyNum;// 回答数
	@JSONDict(key = "assess_num")
	private int mAssessNum;// 评价数
	@JSONDict(key = "favor_num")
	private int mFavorNum;// 收藏数

	/**
	 * The annotation carries 4.5 as defValue, but the field itself has no initializer, so it holds
	 * 0.0 until something sets it.
	 */
	@JSONDict(key = "star", defValue = "4.5")
	private double mStar; // 平均分
	
	/**
	 * Initialized to false both in the annotation's defValue and in Java, so an unfilled object is
	 * neither good nor quick.
	 */
	@JSONDict(key = "is_good", defValue = "false")
	private boolean mIsGood = false;
	
	@JSONDict(key = "is_quick", defValue = "false")
	private boolean mIsQuick = false;

	/**
	 * Unlike the two flags above it has no Java initializer, though as a boolean it still starts
	 * false; canGuahao and setCanGuahao read and write it.
	 */
	@JSONDict(key = "is_registerable", defValue = "false")
	private boolean mCanGuahao;
	
	
	public boolean canGuahao() {
		return mCanGuahao;
	}

	public int getAssessNum() {
		return mAssessNum;
	}

	public String getClinicTitle() {
		return mClinicTitle;
	}

	public String getDepartment() {
		return mDepartment;
	}

	public String getDoctorId() {
		return mDoctorId;
	}

	public String getDoctorName() {
		return mDoctorName;
	}

	public String getDoctorTitle() {
		return mDoctorTitle;
	}

	public int getFavorNum() {
		return mFavorNum;
	}

	public String getGoodAt() {
		return mGoodAt;
	}

	public String getHospital() {
		return mHospital;
	}

	public String getImageUrl() {
		return mImageUrl;
	}

	public int getReplyNum() {
		return mReplyNum;
	}

	public double getStar() {
		return mStar;
	}

	public boolean isGood() {
		return mIsGood;
	}

	public boolean isQuick() {
		return mIsQuick;
	}

	public void setAssessNum(int assessNum) {
		mAssessNum = assessNum;
	}

	public void setCanGuahao(boolean canGuahao) {
		mCanGuahao = canGuahao;
	}

	public void setClinicTitle(String clinicTitle) {
		mClinicTitle = clinicTitle;
	}

	public void setDepartment(String department) {
		mDepartment = department;
	}

	public void setDoctorId(String doctorId) {
		mDoctorId = doctorId;
	}

	public void setDoctorName(String doctorName) {
		mDoctorName = doctorName;
	}

	public void setDoctorTitle(String doctorTitle) {
		mDoctorTitle = doctorTitle;
	}

	public void setFavorNum(int favorNum) {
		mFavorNum = favorNum;
	}

	public void setGoodAt(String goodAt) {
		mGoodAt = goodAt;
	}

	public void setHospital(String hospital) {
		mHospital = hospital;
	}

	public void setImageUrl(String imageUrl) {
		mImageUrl = imageUrl;
	}

	public void setIsGood(boolean isGood) {
		mIsGood = isGood;
	}

	public void setIsQuick(boolean isQuick) {
		mIsQuick = isQuick;
	}

	public void setReplyNum(int replyNum) {
		mReplyNum = replyNum;
	}

	public void setStar(double star) {
		mStar = star;
	}
}
