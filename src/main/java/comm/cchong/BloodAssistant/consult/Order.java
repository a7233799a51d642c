/*
 * Describes one consult order read from JSON, with its doctor, phone, cost, duration, time and
 * problem details. Annotated fields take the keys they name. fromJSONObject reads the status
 * letter itself and maps it onto the ORDER_STATUS constants, so getStatus holds a meaningful value
 * only after that call.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import org.json.JSONObject;

public class Order extends JSONableObject {
	
	public static final int ORDER_STATUS_UNPAID = 1;
	public static final int ORDER_STATUS_DECLINED = 2;
	public static final int ORDER_STATUS_SCHEDULED = 3;
	public static final int ORDER_STATUS_CONFIRMED = 4;
	public static final int ORDER_STATUS_FINISHED = 5;

	@JSONDict(key = { "order_id" })
	private String mOrderId;

	@JSONDict(key = { "doc_name" })
	private String mDoctorName;

	@JSONDict(key = { "doc_title" })
	private String mDoctorTitle;

	@JSONDict(key = { "doc_id" })
	private String mDoctorId;

	@JSONDict(key = { "doc_image" })
	private String mDoctorImageUrl;

	@JSONDict(key = { "tel_no" })
	private String mPhone;

	@JSONDict(key = { "cost" })
	private int mCost;

	@JSONDict(key = { "duration" })
	private int mDuration;

	@JSONDict(key = { "inquiry_time" })
	private String mTime;

	@JSONDict(key = { "problem_id" })
	private String mProblemId;

	@JSONDict(key = { "problem_title" })
	private String mProblemTitle;
	
	/**
	 * Defaults to true, so an order whose JSON lacks this key counts as already viewed.
	 */
	@JSONDict(key = { "is_viewed" }) 
	private boolean mIsViewed = true;
	
	@JSONDict(key = { "doc_hospital" })
	private String mHospital;
	
	@JSONDict(key = { "doc_department" })
	private String mDepartment;
	
	@JSONDict(key = { "star" })
	private double mDoctorStar;
	
	/**
	 * Has no JSON key of its own; it is set only in fromJSONObject, from the status letter.
	 */
	private int mStatus;

	public int getCost() {
		return mCost;
	}

	public String getDepartment() {
		return mDepartment;
	}

	public String getDoctorId() {
		return mDoctorId;
	}

	public String getDoctorImageUrl() {
		return mDoctorImageUrl;
	}

	public String getDoctorName() {
		return mDoctorName;
	}

	public double getDoctorStar() {
		return mDoctorStar;
	}

	public String getDoctorTitle() {
		return mDoctorTitle;
	}

	public int getDuration() {
		return mDuration;
	}

	public String getHospital() {
		return mHospital;
	}

	public String getOrderId() {
		return mOrderId;
	}

	public String getPhone() {
		return mPhone;
	}

	public String getProblemId() {
		return mProblemId;
	}

	public String getProblemTitle() {
		return mProblemTitle;
	}

	public String getTime() {
		return mTime;
	}

	public boolean isViewed() {
		return mIsViewed;
	}

	public void setIsViewed(boolean mIsViewed) {
		this.mIsViewed = mIsViewed;
	}
	
	public int getStatus() {
		return mStatus;
	}
	
	@Override
	public Order fromJSONObject(JSONObject json) {
		// The base parse runs first, so the annotated fields are filled before the status is
		// derived.
		super.fromJSONObject(json);
		// A missing status yields an empty string, which matches no letter and so falls through to
		// scheduled.
		String status = json.optString("status", "");
		if(status.equals("i")) {
			mStatus = ORDER_STATUS_UNPAID;
		} else if (status.equals("d")) {
			mStatus = ORDER_STATUS_DECLINED;
		} else if (status.equals("c")) { 
			mStatus = ORDER_STATUS_CONFIRMED;
		} else if (status.equals("t")) {
			mStatus = ORDER_STATUS_FINISHED;
		} else {
			mStatus = ORDER_STATUS_SCHEDULED;
		}
		return this;
	}

}
