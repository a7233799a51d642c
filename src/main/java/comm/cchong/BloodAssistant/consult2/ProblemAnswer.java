/*
 * Holds one question-and-answer result: the id, question text, answer text and answering doctor
 * come from tagged JSON keys, and the class has no parsing code beyond what it inherits. Each of
 * the four values has a getter and a setter.
 */
package comm.cchong.BloodAssistant.consult2;

import comm.cchong.BloodAssistant.notification.DoctorProfile;
import comm.cchong.G7Annotation.Annotation.JSONDict;

public class ProblemAnswer extends ResultItem {
	private static final long serialVersionUID = -3280862463403108570L;

	@JSONDict(key = "id")
	private String mProblemId;

	@JSONDict(key = "ask", defValue = "")
	private String mQuestion;

	@JSONDict(key = "answer", defValue = "")
	private String mAnswer;

	/**
	 * Tagged with "doctor", a nested object rather than a string, and given no defValue, unlike
	 * the question and answer.
	 */
	@JSONDict(key = "doctor")
	private DoctorProfile mDoctor;

	public String getAnswer() {
		return mAnswer;
	}

	public DoctorProfile getDoctor() {
		return mDoctor;
	}

	public String getProblemId() {
		return mProblemId;
	}

	public String getQuestion() {
		return mQuestion;
	}

	public void setAnswer(String answer) {
		this.mAnswer = answer;
	}

	public void setDoctor(DoctorProfile doctor) {
		this.mDoctor = doctor;
	}

	public void setProblemId(String problemId) {
		this.mProblemId = problemId;
	}

	public void setQuestion(String question) {
		this.mQuestion = question;
	}
}
