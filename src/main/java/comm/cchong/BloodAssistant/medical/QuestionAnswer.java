/*
 * Holds one answer to a question as parsed from JSON. It carries the answering doctor's id, name,
 * image, hospital and title, the question and answer text, an audio flag, the favor count, the
 * time and the problem id. cloneFromJSONObject builds a new parsed instance.
 */
package comm.cchong.BloodAssistant.medical;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import org.json.JSONObject;

/**
 *《问答的回答信息 》
 * 
 */
public class QuestionAnswer extends MedicalItem {

	@JSONDict(key = "doc_id")
	private String mDoctorId;

	@JSONDict(key = "doc_name")
	private String mDoctorName;

	@JSONDict(key = "ask")
	private String mQuestion;

	@JSONDict(key = "answer")
	private String mAnswer;

	/** 是否是语音的回复*/
	@JSONDict(key = "is_answer_audio")
	private boolean mIsAudio;

	/** 点赞数*/
	@JSONDict(key = "favor_num")
	private int mFavorNum;

	/** 头像*/
	@JSONDict(key = "image")
	private String mImageUrl;

	/** 医院*/
	@JSONDict(key = "hospital_name")
	private String mHospital;

	/**
	 * The time is kept as the raw string from the time key, and this class does no parsing of it.
	 */
	@JSONDict(key = "time")
	private String mTime;

	/** 头衔*/
	@JSONDict(key = "clinic_title")
	private String mTitle;
	
	@JSONDict(key = "problem_id")
	private String mProblemId;

	/**
	 * Parses into a new QuestionAnswer. The cast requires fromJSONObject to return an object of
	 * this class.
	 */
	@Override
	public QuestionAnswer cloneFromJSONObject(JSONObject json) {
		return (QuestionAnswer) new QuestionAnswer().fromJSONObject(json);
	}

	public String getAnswer() {
		return mAnswer;
	}

	public String getDoctorId() {
		return mDoctorId;
	}

	public String getDoctorName() {
		return mDoctorName;
	}

	/**
	 * Here favor_num is read as an int, whereas NewsItem keeps the same key as a string and
	 * defaults it to "0".
	 */
	public int getFavorNum() {
		return mFavorNum;
	}

	public String getHospital() {
		return mHospital;
	}

	public String getImageUrl() {
		return mImageUrl;
	}

	public String getProblemId() {
		return mProblemId;
	}

	public String getQuestion() {
		return mQuestion;
	}

	public String getTime() {
		return mTime;
	}

	public String getTitle() {
		return mTitle;
	}

	public boolean isAudio() {
		return mIsAudio;
	}
}
