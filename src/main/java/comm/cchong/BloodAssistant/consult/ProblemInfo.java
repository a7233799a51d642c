/*
 * Holds one answered question with its asker, time, answer, review remark, star score and
 * favourite count, tied to JSON keys through @JSONDict and read through getters only.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class ProblemInfo extends JSONableObject {

	@JSONDict(key = "id")
	private String mProblemId;
	@JSONDict(key = "ask")
	private String mQuestion;
	@JSONDict(key = "answer")
	private String mAnswer;
	@JSONDict(key = "username")
	private String mUsername;
	@JSONDict(key = "time")
	private String mProblemTime;
	@JSONDict(key = "assess_remark")
	private String mAssessRemark;
	
	/**
	 * Defaults of 4.5 stars and 0 favourites apply until a value is set; the string fields stay
	 * null.
	 */
	@JSONDict(key = "star")
	private double mStar = 4.5;
	@JSONDict(key = "favor_num")
	private int mFavorNum = 0;
	
	private static final long serialVersionUID = 485976091343491866L;

	public String getAnswer() {
		return mAnswer;
	}

	public String getAssessRemark() {
		return mAssessRemark;
	}

	public int getFavorNum() {
		return mFavorNum;
	}

	public String getProblemId() {
		return mProblemId;
	}

	public String getProblemTime() {
		return mProblemTime;
	}

	public String getQuestion() {
		return mQuestion;
	}

	public double getStar() {
		return mStar;
	}

	public String getUsername() {
		return mUsername;
	}
}
