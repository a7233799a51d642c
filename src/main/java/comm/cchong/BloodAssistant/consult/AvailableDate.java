/*
 * Holds one bookable day as read from JSON: the raw date, its display string, the weekday and the
 * hour slots, each a TimeSlot.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public class AvailableDate extends JSONableObject {

	@JSONDict(key = { "date" })
	private String mDate;

	@JSONDict(key = { "date_str" })
	private String mDateStr;

	@JSONDict(key = { "weekday" })
	private String mWeekday;

	/**
	 * Starts as an empty list, so getPhoneTime returns a list even before any hours are filled.
	 */
	@JSONDict(key = { "hour" })
	private ArrayList<TimeSlot> mTimeList = new ArrayList<TimeSlot>();

	public String getDate() {
		return mDate;
	}

	public String getDateStr() {
		return mDateStr;
	}

	public ArrayList<TimeSlot> getPhoneTime() {
		return mTimeList;
	}

	public String getWeekday() {
		return mWeekday;
	}

}
