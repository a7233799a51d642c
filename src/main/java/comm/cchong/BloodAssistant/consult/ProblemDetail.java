/*
 * Turns one problem's JSON reply into an object that holds the problem header, the posts of the
 * conversation, the doctor, and flags and strings for display. fromJSONObject is the entry point:
 * it first calls parseProblemInfo for the nested problem object, then builds the post list, the
 * doctor and the remaining top-level fields. Until that call the getters return initial values,
 * such as -1 for status and clinic and null for objects.
 */
package comm.cchong.BloodAssistant.consult;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import comm.cchong.BloodAssistant.Modules.ask.AskMessage;
import comm.cchong.BloodAssistant.Modules.consult.doctor.DoctorInfo;

public class ProblemDetail {

	private LinkedList<Post> mPostList;

	private int mFavorNum;
	private int mPrice;
	private String mProblemTitle;
	private String mProblemId;
	private int mAssessmentChoice;
	private String mDoctorImageUrl;
	private String mDoctorName;
	private String mDoctorTitle;
	private DoctorInfo mDoctor;
	private String mDoctorId;
	private boolean mIsFavor;
	private boolean mIsMine;
	private String mInteractiveString;
	private int mInteractiveCount;
	private String mExceedLimitStr;
	private boolean mHasPatientMeta;
	private int mInteractStatus;
	private boolean mIsGood;
	private boolean mIsQuick;
	private String mShareLink;
	private AskMessage mAdInfo;
	/**
	 * Both start at -1, so a missing problem object or status can be told apart from a parsed
	 * value.
	 */
	private int mProblemStatus = -1;
	private int mClinicId = -1;
	private ProblemSummary mSummary;

	public AskMessage getAdInfo() {
		return this.mAdInfo;
	}

	public int getAssessmentChoice() {
		return this.mAssessmentChoice;
	}

	public int getClinicId() {
		return this.mClinicId;
	}

	public DoctorInfo getDoctor() {
		return this.mDoctor;
	}

	public String getDoctorId() {
		return this.mDoctorId;
	}

	public String getDoctorImageUrl() {
		return this.mDoctorImageUrl;
	}

	public String getDoctorName() {
		return this.mDoctorName;
	}

	public String getDoctorTitle() {
		return this.mDoctorTitle;
	}

	public String getExceedLimitStr() {
		return this.mExceedLimitStr;
	}

	public int getFavorNum() {
		return this.mFavorNum;
	}

	public int getInteractStatus() {
		return this.mInteractStatus;
	}

	public Integer getInteractiveCount() {
		return Integer.valueOf(this.mInteractiveCount);
	}

	public String getInteractiveString() {
		return this.mInteractiveString;
	}

	public List<Post> getPostList() {
		return this.mPostList;
	}

	public int getPrice() {
		return this.mPrice;
	}

	public String getProblemId() {
		return this.mProblemId;
	}

	public int getProblemStatus() {
		return this.mProblemStatus;
	}

	public String getProblemTitle() {
		return this.mProblemTitle;
	}

	public String getShareLink() {
		return this.mShareLink;
	}

	public ProblemSummary getSummary() {
		return this.mSummary;
	}

	public boolean hasPatientMeta() {
		return this.mHasPatientMeta;
	}

	public boolean isFavor() {
		return this.mIsFavor;
	}

	/**
	 * exceed_limit_string defaults to an empty string, so the problem counts as limited only when
	 * the reply sent non-empty text.
	 */
	public boolean isFreeLimited() {
		return !TextUtils.isEmpty(this.mExceedLimitStr);
	}

	public boolean isGood() {
		return this.mIsGood;
	}

	public boolean isMine() {
		return this.mIsMine;
	}

	public boolean isQuick() {
		return this.mIsQuick;
	}

	private void parseProblemInfo(JSONObject json) {

		// When the reply has no problem object, every header field keeps its initial value.
		JSONObject problem_info_json = json.optJSONObject("problem");
		if (problem_info_json != null) {
			this.mClinicId = problem_info_json.optInt("clinic_no", -1);
			this.mFavorNum = problem_info_json.optInt("favor_num", 0);
			this.mPrice = problem_info_json.optInt("price", 0);
			this.mAssessmentChoice = problem_info_json.optInt(
					"assessment_choice", 0);
			// The title is URL-decoded twice, so text encoded twice comes out plain: "%2520"
			// becomes "%20" and then a space.
			this.mProblemTitle = URLDecoder.decode(URLDecoder
					.decode(problem_info_json.optString("title")));
			this.mProblemId = problem_info_json.optString("id");
			String status = problem_info_json.optString("status");
			// Maps the one-letter status onto numbers 1 to 8; an unlisted or empty letter leaves
			// the status at -1.
			if (status.equals("a"))
				this.mProblemStatus = 2;
			else if (status.equals("c"))
				this.mProblemStatus = 5;
			else if (status.equals("s"))
				this.mProblemStatus = 4;
			else if (status.equals("n"))
				this.mProblemStatus = 1;
			else if (status.equals("v"))
				this.mProblemStatus = 6;
			else if (status.equals("e"))
				this.mProblemStatus = 3;
			else if (status.equals("d"))
				this.mProblemStatus = 7;
			else if (status.equals("p"))
				this.mProblemStatus = 8;
		}
	}

	public ProblemDetail fromJSONObject(JSONObject json) {

		parseProblemInfo(json);

		// A new list is made on each call, so parsing again replaces the posts rather than adding
		// to them.
		this.mPostList = new LinkedList<Post>();
		JSONArray content_json = json.optJSONArray("content");
		for (int i = 0; i < content_json.length(); i++) {
			JSONObject obj = content_json.optJSONObject(i);
			Post post = new Post().fromJSON(obj);
			// Entries for which Post returns null are skipped, so the list can be shorter than the
			// content array.
			if (post != null)
				mPostList.add(post);
		}

		mDoctor = new DoctorInfo();
		this.mDoctor.fromJSONString(json.optString("doctor"));

		mDoctorImageUrl = json.optString("image");
		mDoctorName = json.optString("doc_name");
		mDoctorTitle = json.optString("doc_title");
		mDoctorId = json.optString("doc_id");
		mIsFavor = json.optBoolean("is_favor");
		mIsMine = json.optBoolean("is_mine");
		// -1 here means the reply carried no interactive count.
		mInteractiveCount = json.optInt("interactive_count", -1);
		mInteractiveString = json.optString("interactive_string");
		mHasPatientMeta = json.optBoolean("has_patient_meta", false);
		// InteractStatus turns the text into the int kept here; an absent key passes an empty
		// string.
		mInteractStatus = InteractStatus.fromString(json
				.optString("interact_status"));
		this.mExceedLimitStr = json.optString("exceed_limit_string", "");
		this.mIsGood = json.optBoolean("is_good", false);
		this.mIsQuick = json.optBoolean("is_quick", false);
		this.mShareLink = json.optString("share_link");

		// Summary and ad info are built only when their keys exist, so otherwise both stay null.
		if (json.has("summary_suggest")) {
			this.mSummary = new ProblemSummary().fromJSONObject(json
					.optJSONObject("summary_suggest"));
		}

		if (json.has("ad_info")) {
			mAdInfo = (AskMessage) new AskMessage().fromJSONObject(json
					.optJSONObject("ad_info"));
		}

		return this;
	}
}
