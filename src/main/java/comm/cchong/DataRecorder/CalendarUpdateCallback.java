package comm.cchong.DataRecorder;

/**
 * What the calendar tells its host: the shown month changed, the selected day changed, or a touch on the
 * collapsed calendar asks for its full height.
 */
public interface CalendarUpdateCallback {
	void calenderMonthChange();

	void calenderSelectDayChange();

	void restoreNormalSize();
}
