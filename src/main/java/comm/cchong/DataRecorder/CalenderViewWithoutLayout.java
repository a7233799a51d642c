/*
 * Draws a swipeable month calendar as a custom view and turns touches into page changes and day
 * selection. Three start calendars hold the grid origins of the previous, shown and next month.
 * onDraw walks each one forward across its 42 cells and steps it back afterwards, so any code that
 * moves those calendars must restore them. Horizontal drags shift mStartPosX, which offsets all
 * three pages. On lift the code animates toward a page edge, swaps months through MoveDateLeft or
 * MoveDateRight, or treats a short touch as a tap on the middle page. When the view is shorter
 * than full height, onDraw shows either a scrolled part of the grid or only the row holding the
 * selected day, and down, move and lift touches ask the callback to restore full size.
 */
package comm.cchong.DataRecorder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import comm.cchong.HeartRatePro.R;

import java.util.Calendar;
import java.util.Date;

public class CalenderViewWithoutLayout extends View implements GestureDetector.OnGestureListener {
	private Context mContext;
	private Resources mResources;
	
	/**
	 * Index 0, 1 and 2 are the previous, shown and next month. Each holds the Sunday just before
	 * the Monday on or before its month's 1st, so it always lies in the month before its page's
	 * month.
	 */
	private Calendar[] mCalStartDate = new Calendar[3];  //the calendar of the first day of the shown date range.
	/**
	 * Zero-based Calendar.MONTH that each page shows; cells whose month differs are drawn as
	 * filler days from the neighbouring months.
	 */
	private int[] mMonthViewCurrentMonth = new int[3];
	/**
	 * Index of the first cell of the row holding the selected day in the middle page's 42-cell
	 * grid, kept a multiple of 7; the half-size and one-row draws read it.
	 */
	private int mFocusLineStartPos = 0;
	
	/**
	 * Width in pixels of one month page; init replaces this default with the display width minus
	 * 30 dp.
	 */
	private int mTotalWidth = 480;
	private int mTotalHeight = 320;
	
	private Calendar mCalToday;
	private Calendar mCalSelected;  //the selected calendar.

	private Paint mPaint;	
	
	/**
	 * Horizontal drag offset applied to all three pages: 0 shows the middle page, +mTotalWidth the
	 * previous one and -mTotalWidth the next.
	 */
	float mStartPosX = 0;
	/**
	 * Accumulated vertical drag, used only to tell sideways swipes and taps apart from other
	 * moves.
	 */
	float mStartPosY = 0;

	private int mTotalMargin = 0;
	
	private float mPreviousX = -1;
	private float mPreviousY = -1;
	/**
	 * Largest single-step movement seen since the last lift; -1 means no move yet. A large jump
	 * rules out a tap.
	 */
	private float mMaxMoveX = -1;
	private float mMaxMoveY = -1;
	
	int mMoveDirect = 0;   //0 means no move. 1 means right to left.  -1 means left to right.
	
	private GestureDetector mGestureDetector; 

	/**
	 * Receives month changes, selection changes and requests to restore full height; it may stay
	 * null, and every call site checks it.
	 */
	public CalendarUpdateCallback updateCallBack = null;
	
	public CalenderViewWithoutLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CalenderViewWithoutLayout(Context context) {
		super(context);
		init(context);
	}
	
	/**
	 * Each start date lies in the month before its page, so UpdateStartDateForMonth snapping it to
	 * day 1 moves every page back one month. Example: a March page starting Feb 25 snaps to Feb 1
	 * and now shows February.
	 */
	final void MoveDateLeft()
	{		
		for (int i = 0; i < 3; i ++ )
		{
			if(mCalStartDate[i].get(Calendar.MONTH) == mMonthViewCurrentMonth[i])
				mCalStartDate[i].add(Calendar.MONTH, -1);
			UpdateStartDateForMonth(i);
		}
		
		if(updateCallBack != null)
			updateCallBack.calenderMonthChange();

		invalidate();
	}
	
	/**
	 * Adding two months to a start date in the preceding month lands in the month after the
	 * page's, and UpdateStartDateForMonth then snaps to its 1st. Example: a March page starting
	 * Feb 25 becomes Apr 25, then Apr 1, so the page shows April.
	 */
	final void MoveDateRight()
	{
		for (int i = 0; i < 3; i ++ )
		{
			if(mCalStartDate[i].get(Calendar.MONTH) == mMonthViewCurrentMonth[i])
				mCalStartDate[i].add(Calendar.MONTH, 1);
			else
				mCalStartDate[i].add(Calendar.MONTH, 2);
			UpdateStartDateForMonth(i);
		}
		
		if(updateCallBack != null)
			updateCallBack.calenderMonthChange();

		invalidate();
	}
	
	/**
	 * Animates mStartPosX from its current value to iTargetPos at 200 dp per second: the pixel
	 * distance times 1000 is divided by 200 dp in pixels. Example: 1050 px at density 3 gives 1050
	 * * 1000 / 600 = 1750 ms.
	 */
	private void MoveFlash(int iTargetPos)
	{
        int iDistance = (int) Math.abs(iTargetPos - mStartPosX);
        
		ValueAnimator flash = ValueAnimator.ofInt((int)mStartPosX, iTargetPos);
		flash.addUpdateListener(new FlashUpdateListener(this));
		flash.addListener(new FlashEndListener(this));
		 
		flash.setDuration(iDistance * 1000 / dip2px(getContext(), 200f));
		flash.start();	
	}
	
	/**
	 * Rebuilds a page's grid origin. It snaps to the 1st, records that month, backs up to the
	 * Monday on or before the 1st, then goes one day further to a Sunday. Example: a 1st on
	 * Wednesday (DAY_OF_WEEK 4) goes back 2 days to Monday and 1 more to Sunday, so the 1st sits
	 * in column 3. A 1st on Sunday goes back 6 + 1 days, which puts it at the start of the second
	 * row.
	 */
	private void UpdateStartDateForMonth(int idx)
	{
		mCalStartDate[idx].set(Calendar.DATE, 1);
		mMonthViewCurrentMonth[idx] = mCalStartDate[idx].get(Calendar.MONTH);

		Log.e("UpdateStartDateForMonth", "mCalStartDate[" + idx + "]=" + getDateString(mCalStartDate[idx]));
		Log.e("UpdateStartDateForMonth", "mMonthViewCurrentMonth[" + idx + "]=" + mMonthViewCurrentMonth[idx]);
		
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting 2 counts days since
		// Monday, and Sunday's -1 becomes 6.
		int iStartDayOfWeek = mCalStartDate[idx].get(Calendar.DAY_OF_WEEK) - 2;
		if(iStartDayOfWeek < 0)
			iStartDayOfWeek = 6;
						
		// Adding to DAY_OF_WEEK moves the date by whole days, like DATE, crossing into the
		// previous month when needed.
		mCalStartDate[idx].add(Calendar.DAY_OF_WEEK, 0 - iStartDayOfWeek);

		Log.e("UpdateStartDateForMonth", "mCalStartDate[" + idx + "]=" + getDateString(mCalStartDate[idx]));
		Log.e("UpdateStartDateForMonth", "mMonthViewCurrentMonth[" + idx + "]=" + mMonthViewCurrentMonth[idx]);
		
		mCalStartDate[idx].add(Calendar.DATE, -1);
		Log.e("UpdateStartDateForMonth", "mCalStartDate[" + idx + "]=" + getDateString(mCalStartDate[idx]));
		Log.e("UpdateStartDateForMonth", "mMonthViewCurrentMonth[" + idx + "]=" + mMonthViewCurrentMonth[idx]);
	}

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating. Example: 7 dp at density 1.5
	 * gives 10.5 + 0.5 = 11.
	 */
	public static int dip2px(Context context, float dipValue) { 
		final float scale = context.getResources().getDisplayMetrics().density; 
		return (int) (dipValue * scale + 0.5f); 
	}

	@SuppressWarnings("deprecation")
	private boolean equalsDate(Date d1, Date d2) {
		return (d1.getYear() == d2.getYear() && d1.getMonth() == d2.getMonth() && d1.getDate() == d2.getDate());  
	}

	private void init(Context context) {
		mContext = context;
        mResources = mContext.getResources();

        mPaint = new Paint();   	
        mPaint.setAntiAlias(true);  
        mPaint.setStyle(Paint.Style.FILL);
                        
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Page width is the screen width less 30 dp. The height gives six rows, each 66/700 of the
        // width: 1050 px wide gives 1050 * 396 / 700 = 594 px.
        mTotalWidth = wm.getDefaultDisplay().getWidth() - dip2px(context, 30);
        mTotalHeight = mTotalWidth * 66 * 6 / 700;
		mTotalMargin = dip2px(mContext, 2);

		mStartPosY = 0;

		mCalSelected = Calendar.getInstance(); 

		if(updateCallBack != null) 
			updateCallBack.calenderSelectDayChange();
		
		// resetToday creates the three start calendars, so it must run before anything draws or
		// reads them.
		resetToday();

        mGestureDetector = new GestureDetector(this);
	}
	
	public String getInfoTxt() {
		// Page 2's grid starts in the month before its own, which is the middle page's month. This
		// therefore reads the middle page's year and month, even across a year change.
		Calendar cal = mCalStartDate[2];  //Show middle month.
		return cal.get(Calendar.YEAR) + mContext.getString(R.string.general_year_symbal) + DigitPaddingUtil.leftPadTwoZero( cal.get(Calendar.MONTH) + 1 ) + mContext.getString(R.string.general_month_symbal);
	}

	public String getSelectDate() {
		return mCalSelected.get(Calendar.YEAR) + "-"
		+ DigitPaddingUtil.leftPadTwoZero(mCalSelected.get(Calendar.MONTH) + 1)
		+ "-" + DigitPaddingUtil.leftPadTwoZero(mCalSelected.get(Calendar.DAY_OF_MONTH));
	}
	
	/**
	 * Returns the localized today string when the selected day matches today by year, month and
	 * day. Otherwise it joins year, month (counted from 1) and day with their unit strings.
	 */
	public String getSelectDateText() {  
		if(mCalSelected.get(Calendar.YEAR) == mCalToday.get(Calendar.YEAR) 
				&& mCalSelected.get(Calendar.MONTH) == mCalToday.get(Calendar.MONTH)
				&& mCalSelected.get(Calendar.DAY_OF_MONTH) == mCalToday.get(Calendar.DAY_OF_MONTH))
			return mContext.getString(R.string.general_today);
		else
			return mCalSelected.get(Calendar.YEAR) + mContext.getString(R.string.general_year) + (mCalSelected.get(Calendar.MONTH) + 1)
			+ mContext.getString(R.string.general_month) 
			+ mCalSelected.get(Calendar.DAY_OF_MONTH) + mContext.getString(R.string.general_day);
	}

	public Calendar getSelectedCalendar() {
		return mCalSelected;
	}
	
	public String getDateString(Calendar cal) {
		return cal.get(Calendar.YEAR) + "-"
		+ DigitPaddingUtil.leftPadTwoZero(cal.get(Calendar.MONTH) + 1)
		+ "-" + DigitPaddingUtil.leftPadTwoZero(cal.get(Calendar.DAY_OF_MONTH));
	}
	
	/**
	 * Rebuilds all three pages around the selected day's month, with i - 1 giving month offsets of
	 * -1, 0 and +1, then notifies the callback and recomputes the focus row.
	 */
	public void gotoSelectDayPage() {
		Log.e("gotoSelectDayPage", "mCalSelected = " + mCalSelected.toString());
		for(int i=0; i<3; i++) {
			mCalStartDate[i].set(mCalSelected.get(Calendar.YEAR), mCalSelected.get(Calendar.MONTH), mCalSelected.get(Calendar.DAY_OF_MONTH));
			Log.e("gotoSelectDayPage", "mCalStartDate[" + i + "]=" + getDateString(mCalStartDate[i]));
			// Example: a selection of March 31 with i = 0 gives February 28 or 29 because Calendar
			// clamps the day. Only the month matters, since UpdateStartDateForMonth snaps to the
			// 1st next.
			mCalStartDate[i].add(Calendar.MONTH, i - 1);
			Log.e("gotoSelectDayPage", "mCalStartDate[" + i + "]=" + getDateString(mCalStartDate[i]));
			UpdateStartDateForMonth(i);
			Log.e("gotoSelectDayPage", "mCalStartDate[" + i + "]=" + getDateString(mCalStartDate[i]));
		}
		
		if(updateCallBack != null) { 
			updateCallBack.calenderMonthChange();
		}
		updateFocusLineStartPos();
	}
	
	//the total original view size, notes the height of the view changed in some condition.
	public int heightHint() {
		return mTotalHeight;
	}
	
	/**
	 * Height of one row plus both margins, the exact height onDraw treats as one-row mode.
	 * Example: 594 px total with a 4 px margin gives (594 - 8) / 6 + 8 = 105.
	 */
	public int heightHintLow() {
		return (mTotalHeight - mTotalMargin * 2) / 6 + mTotalMargin * 2;
	}

	/**
	 * Slides the pages right by a full width so the previous month comes into view; mMoveDirect -1
	 * records the direction.
	 */
	public void moveLeftWithFlash() {
		mMoveDirect = -1;  //from left to right
		mStartPosX = 0;
        MoveFlash(mTotalWidth);	
	}
	
	/**
	 * Mirror of moveLeftWithFlash: slides to -mTotalWidth so the next month comes into view.
	 */
	public void moveRightWithFlash() {
		mMoveDirect = 1;  //from right to left
		mStartPosX = 0;
        MoveFlash(-mTotalWidth);  	
	}	
	
	public boolean onDown(MotionEvent e) {
		return true;
	}

	protected void onDraw(Canvas canvas) {  
        super.onDraw(canvas);  
        
        // Full size draws all three pages side by side, each offset by mStartPosX.
        if(getHeight() >= heightHint()) {  //Normal big size.
    		// Integer cell sizes: the grid area without margins, split into 7 columns and 6 rows.
    		int cellWidth = (mTotalWidth - mTotalMargin * 2) / 7;
    		int cellHeight = (mTotalHeight - mTotalMargin * 2) / 6;
    		
    		for(int month = 0; month<3; month++) {
    			Calendar cal = mCalStartDate[month];
    			  
    			Log.e("onDraw", "mCalStartDate[" + month + "]=" + getDateString(cal));
    			
    			// Before the drag offset, page 0 starts one width to the left, page 1 at 0 and
    			// page 2 one width to the right.
    			float startX = mStartPosX + mTotalWidth * month - mTotalWidth;
    			startX += mTotalMargin;
    			float startY = 0;
    			startY += mTotalMargin; 
    			    			
    			// cal is the shared start calendar itself and moves one day per cell. The -42
    			// after the grid puts it back; leaving the loop early would shift that page's
    			// dates for later draws and taps.
    			for(int row=0; row<6; row++) {
    				for(int col=0; col<7; col++) {
    					int nMonth = cal.get(Calendar.MONTH);
    					    					
						float lp = startX+col*cellWidth + mTotalMargin;  
						float tp = startY+row*cellHeight + mTotalMargin;  
						// Only days of the page's own month get a filled circle, with radius half
						// the cell height. The selected day is green, today is gray (the selected
						// day wins when both apply), and other days are white.
						if(nMonth == mMonthViewCurrentMonth[month]) {
							if(equalsDate(mCalSelected.getTime(), cal.getTime())) {
								mPaint.setColor(getResources().getColor(R.color.calender_green_v1dot5));
							} else if(equalsDate(mCalToday.getTime(), cal.getTime())) {
								mPaint.setColor(getResources().getColor(R.color.calender_gray_v1dot5));
							} else {
								mPaint.setColor(getResources().getColor(R.color.text_white));
							}
							
							RectF rc = new RectF(
								lp, 
								tp,
								lp + cellWidth, 
								tp + cellHeight
							);  							

							canvas.drawCircle(cellWidth/2+lp, cellHeight/2+tp, (rc.bottom - rc.top) / 2f, mPaint);
						} 
						
						// Day number colour: dark gray inside the month, light gray for filler
						// days, and white on the selected or today circle.
						if(nMonth == mMonthViewCurrentMonth[month]) {
							mPaint.setColor(getResources().getColor(R.color.text_gray_3));
						} else {
							mPaint.setColor(getResources().getColor(R.color.light_gray));  
						}
						if(equalsDate(mCalSelected.getTime(), cal.getTime()) && nMonth == mMonthViewCurrentMonth[month]) {
							mPaint.setColor(getResources().getColor(R.color.text_white)); 
						}
						if(equalsDate(mCalToday.getTime(), cal.getTime()) && nMonth == mMonthViewCurrentMonth[month]) {
							mPaint.setColor(getResources().getColor(R.color.text_white)); 
						}
						mPaint.setTextSize(getResources().getDimension(R.dimen.text_large));

						// Vertical padding scales with page width and is then converted from dp; a
						// width of 1280 px gives 6.5 dp.
						float paddingDay = 6.5f * mTotalWidth / 1280f;
						// One-digit numbers shift left by 0.3 of the text size and two-digit ones
						// by 0.6, so the number sits roughly centred in its cell.
						if(cal.get(Calendar.DATE) < 10) {
							canvas.drawText(String.valueOf(cal.getTime().getDate()),  
									lp + cellWidth/2 - 0.3f * getResources().getDimensionPixelSize(R.dimen.text_large)  
									, tp + dip2px(getContext(), paddingDay) + getResources().getDimensionPixelSize(R.dimen.text_large), 
									mPaint);
						} else {
							canvas.drawText(String.valueOf(cal.getTime().getDate()),  
									lp + cellWidth/2 - 0.6f * getResources().getDimensionPixelSize(R.dimen.text_large)  
									, tp + dip2px(getContext(), paddingDay) + getResources().getDimensionPixelSize(R.dimen.text_large), 
									mPaint);
						}
						cal.add(Calendar.DATE, 1);
    				}
	    		}
    			cal.add(Calendar.DATE, -42);
    		}	    		
    	} else if(getHeight() > heightHintLow()) {   //half size.				        	        	
    		int cellWidth = (mTotalWidth - mTotalMargin * 2) / 7;
    		int cellHeight = (mTotalHeight - mTotalMargin * 2) / 6; 
    		
    		Calendar cal = mCalStartDate[1];
    			
			float startX = mTotalMargin;
			float startY = mTotalMargin; 

			// If the bottom of the focus row falls below the view, the grid moves up so that row
			// ends at the bottom. Example: row 4 with 97 px cells ends at 485; in a 300 px view
			// startY gains 300 - 485 = -185.
			if((mFocusLineStartPos/7+1) * cellHeight > getHeight()) {
				startY += getHeight() - ((mFocusLineStartPos/7+1) * cellHeight);
			} 

			for(int row=0; row<6; row++) {
				for(int col=0; col<7; col++) {
					int nMonth = cal.get(Calendar.MONTH);
				
					float lp = startX+col*cellWidth + mTotalMargin;  
					float tp = startY+row*cellHeight + mTotalMargin;  

					if(nMonth == mMonthViewCurrentMonth[1]) {
						if(equalsDate(mCalSelected.getTime(), cal.getTime())) {
							mPaint.setColor(getResources().getColor(R.color.calender_green_v1dot5));
						} else if(equalsDate(mCalToday.getTime(), cal.getTime())) {
							mPaint.setColor(getResources().getColor(R.color.calender_gray_v1dot5));
						} else {
							mPaint.setColor(getResources().getColor(R.color.text_white));
						}
						
						RectF rc = new RectF(
								lp, 
								tp,
								lp + cellWidth, 
								tp + cellHeight
							);  							
						canvas.drawCircle(cellWidth/2+lp, cellHeight/2+tp, (rc.bottom - rc.top) / 2f, mPaint);
					}
					
					if(nMonth == mMonthViewCurrentMonth[1]) {
						mPaint.setColor(getResources().getColor(R.color.text_gray_3));
					} else {
						mPaint.setColor(getResources().getColor(R.color.light_gray));  
					}
					if(equalsDate(mCalSelected.getTime(), cal.getTime()) && nMonth == mMonthViewCurrentMonth[1]) {
						mPaint.setColor(getResources().getColor(R.color.text_white)); 
					}
					if(equalsDate(mCalToday.getTime(), cal.getTime()) && nMonth == mMonthViewCurrentMonth[1]) {
						mPaint.setColor(getResources().getColor(R.color.text_white)); 
					}
					mPaint.setTextSize(getResources().getDimension(R.dimen.text_large));

					float paddingDay = 6.5f * mTotalWidth / 1280f;
					if(cal.get(Calendar.DATE) < 10) {							
						canvas.drawText(String.valueOf(cal.getTime().getDate()),  
								lp + cellWidth/2 - 0.3f * getResources().getDimensionPixelSize(R.dimen.text_large)
								, tp + dip2px(getContext(), paddingDay) + getResources().getDimensionPixelSize(R.dimen.text_large), 
								mPaint);
					} else {
						canvas.drawText(String.valueOf(cal.getTime().getDate()),  
								lp + cellWidth/2 - 0.6f * getResources().getDimensionPixelSize(R.dimen.text_large)
								, tp + dip2px(getContext(), paddingDay) + getResources().getDimensionPixelSize(R.dimen.text_large), 
								mPaint);
					}
					
					cal.add(Calendar.DATE, 1);
				}
    		}
    		// Restores the middle page's start calendar after its 42 steps.
    		cal.add(Calendar.DATE, -42);
    	} else if(getHeight() == heightHintLow()) {  //line size.		
    		int cellWidth = (mTotalWidth - mTotalMargin * 2) / 7;
    		int cellHeight = (mTotalHeight - mTotalMargin * 2) / 6;
    		
			float startX = mTotalMargin;
			float startY = mTotalMargin;

			Calendar cal = mCalStartDate[1];
			// Moves the shared calendar to the focus row. With the 7 steps below, subtracting
			// mFocusLineStartPos + 7 after the loop returns it to the grid origin.
			cal.add(Calendar.DATE, mFocusLineStartPos);
			
			for(int col=0; col<7; col++) {
	                int nMonth = cal.get(Calendar.MONTH);
				
				float lp = startX+col*cellWidth + mTotalMargin;  

				if(nMonth == mMonthViewCurrentMonth[1]) {
					if(equalsDate(mCalSelected.getTime(), cal.getTime())) {
						mPaint.setColor(getResources().getColor(R.color.calender_green_v1dot5));
					} else if(equalsDate(mCalToday.getTime(), cal.getTime())) {
						mPaint.setColor(getResources().getColor(R.color.calender_gray_v1dot5));
					} else {
						mPaint.setColor(getResources().getColor(R.color.text_white));
					}

					RectF rc = new RectF(
							lp, 
							startY,
							lp + cellWidth, 
							startY + cellHeight
						);  							

					canvas.drawCircle(cellWidth/2+lp, cellHeight/2+startY, (rc.bottom - rc.top) / 2f, mPaint);
				}
				
				if(nMonth == mMonthViewCurrentMonth[1]) {
					mPaint.setColor(getResources().getColor(R.color.text_gray_3));
				} else {
					mPaint.setColor(getResources().getColor(R.color.light_gray));  
				}
				if(equalsDate(mCalSelected.getTime(), cal.getTime()) && nMonth == mMonthViewCurrentMonth[1]) {
					mPaint.setColor(getResources().getColor(R.color.text_white)); 
				}
				if(equalsDate(mCalToday.getTime(), cal.getTime()) && nMonth == mMonthViewCurrentMonth[1]) {
					mPaint.setColor(getResources().getColor(R.color.text_white)); 

				}
				mPaint.setTextSize(getResources().getDimension(R.dimen.text_large));
				
				float paddingDay = 6.5f * mTotalWidth / 1280f;
				if(cal.get(Calendar.DATE) < 10) {
					canvas.drawText(String.valueOf(cal.getTime().getDate()),  
							lp + cellWidth/2 - 0.3f * getResources().getDimensionPixelSize(R.dimen.text_large)
							, startY + dip2px(getContext(), paddingDay) + getResources().getDimensionPixelSize(R.dimen.text_large), 
							mPaint); 
				} else {
					canvas.drawText(String.valueOf(cal.getTime().getDate()),  
							lp + cellWidth/2 - 0.6f * getResources().getDimensionPixelSize(R.dimen.text_large)
							, startY + dip2px(getContext(), paddingDay) + getResources().getDimensionPixelSize(R.dimen.text_large), 
							mPaint); 
				}

				cal.add(Calendar.DATE, 1);
			}
			cal.add(Calendar.DATE, 0 - mFocusLineStartPos - 7);
    	}
	}  
	
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	public void onLongPress(MotionEvent e) {
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return true;
	}

	public void onShowPress(MotionEvent e) {
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}

	/**
	 * While the view is shorter than full height and a callback is set, down, move and lift only
	 * ask for the full size back and consume the touch.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);  		
		
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if(getHeight() < heightHint() && updateCallBack != null) {
    				updateCallBack.restoreNormalSize();
    				return true;  
				}
				
				mPreviousX = event.getX();
				mPreviousY = event.getY();
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_OUTSIDE:
				if(getHeight() < heightHint() && updateCallBack != null) {
    				updateCallBack.restoreNormalSize();
    				return true;  
				}
				// Check if pixel is strong enough to process auto flash end
				int iTarget = 0; // Target position in auto flash end
				// A swipe completes toward the drag side if it lasted under 2 s, moved more than
				// 120 px sideways, and moved more sideways than vertically. Example: a 0.5 s drag
				// of -200 px in x and 40 px in y targets -mTotalWidth, the next month.
				if ( event.getEventTime() - event.getDownTime() < 2000 && 
						Math.abs(mStartPosX) > 120  
						&& Math.abs(mStartPosX) > Math.abs(mStartPosY))
				{
					if( mStartPosX < 0 )
					{
						// Fling left
						mMoveDirect = 1;  //from right to left
						iTarget = -mTotalWidth;
					}else
					{
						// Fling right
						mMoveDirect = -1;  //from left to right
						iTarget = mTotalWidth;
					}
				}else
				{
					// Slower drags complete only past half a page; shorter ones slide back to 0
					// with mMoveDirect 0.
					if ( Math.abs(mStartPosX) > mTotalWidth / 2 )
					{ 
						if( mStartPosX < 0 )
	                	{
							mMoveDirect = 1;  //from right to left
	                		iTarget = -mTotalWidth;
	                	}else
	                	{
	                		mMoveDirect = -1;  //from left to right
	                		iTarget = mTotalWidth;
	                	}
					}
					else
					{
						//Retreat
						mMoveDirect = 0;
						iTarget = 0;
					}
				}
				// When a full page of distance remains, the months swap at once and the offsets
				// are zeroed; any shorter distance is animated by MoveFlash toward iTarget.
				int iDistance = (int) Math.abs(iTarget - mStartPosX);
				if ( iDistance >= mTotalWidth )
				{
					if( mMoveDirect == 1 )
	                {
	                	MoveDateRight();
	                }else if( mMoveDirect == -1 ) {
	                	MoveDateLeft();
	                }
					
					mStartPosX = 0;
					mStartPosY = 0;
				}else {
					MoveFlash(iTarget);
				}
				
				// A tap means a lift, not a cancel, after a total drag under 30 px each way and no
				// single move step of 100 px or more.
				if(event.getAction() != MotionEvent.ACTION_CANCEL && Math.abs(mStartPosX) < 30 && Math.abs(mStartPosY) < 30 
						&& mMaxMoveX < 100 && mMaxMoveY < 100) {  //treat a small move as a tap on a day
					int cellWidth = (mTotalWidth - mTotalMargin * 2) / 7;
		    		int cellHeight = (mTotalHeight - mTotalMargin * 2) / 6;
		    		
		    		// The cell index is column + row * 7 from the touch point. Example: with
		    		// 147x97 px cells and a 4 px margin, a touch at (300, 210) gives 296/147 = 2
		    		// and 206/97 = 2, so 2 + 14 = 16.
		    		int offSet = (int)(event.getX() - mTotalMargin) / cellWidth + (int)(event.getY() - mTotalMargin) / cellHeight *7; 

		    		// Temporarily moves the middle page's origin to the tapped cell, and only the
		    		// middle page is ever hit. Filler days from neighbouring months are ignored,
		    		// and the subtraction after the check restores the origin.
		    		mCalStartDate[1].add(Calendar.DAY_OF_MONTH, offSet);  	
		    		if(mCalStartDate[1].get(Calendar.MONTH) == mMonthViewCurrentMonth[1]) {
		    			mCalSelected.set(mCalStartDate[1].get(Calendar.YEAR), mCalStartDate[1].get(Calendar.MONTH), mCalStartDate[1].get(Calendar.DAY_OF_MONTH));
		    			updateFocusLineStartPos();
		    			
		    			if(updateCallBack != null) 
		    				updateCallBack.calenderSelectDayChange();
					}
		    		mCalStartDate[1].add(Calendar.DAY_OF_MONTH, 0 - offSet);
		    	}
		    	
				// Clears the per-step tracking before the next gesture.
				mMaxMoveX = -1;
				mMaxMoveY = -1;	
				mPreviousX = 0;
				mPreviousY = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				if(getHeight() < heightHint() && updateCallBack != null) {
    				updateCallBack.restoreNormalSize();
    				return true;  
				}
				
				// Records the largest per-event jump on each axis, which the tap test on lift
				// uses.
				if(Math.abs(event.getX()-mPreviousX) > mMaxMoveX)
					mMaxMoveX = Math.abs(event.getX()-mPreviousX);
				if(Math.abs(event.getY()-mPreviousY) > mMaxMoveY)
					mMaxMoveY = Math.abs(event.getY()-mPreviousY);

				// The x offset follows the finger and is clamped to one page either way, so at
				// most a neighbouring page is fully shown; y is summed without a bound.
				mStartPosX += (event.getX() - mPreviousX);
				
				if (mStartPosX < (0 - mTotalWidth))
				{
					mStartPosX = 0 - mTotalWidth; 
				}else if (mStartPosX > mTotalWidth)
				{
					mStartPosX = mTotalWidth;
				}
				mStartPosY += (event.getY() - mPreviousY);
				mPreviousX = event.getX();
				mPreviousY = event.getY();
				invalidate();
				break;				
		}
		// The gesture detector's onDown returns true, so a down that gets here is reported as
		// handled and the rest of the gesture keeps arriving.
		return mGestureDetector.onTouchEvent(event); 
	}
	
	/**
	 * Sets today and the selection to the current moment and rebuilds the previous, current and
	 * next month pages from now.
	 */
	public void resetToday() {
		mCalToday = Calendar.getInstance();
		mCalSelected = Calendar.getInstance();
				
		for(int i=0; i<3; i++) {
			mCalStartDate[i] = Calendar.getInstance();
			mCalStartDate[i].add(Calendar.MONTH, i - 1);
			UpdateStartDateForMonth(i);
		}

		if(updateCallBack != null) {
			updateCallBack.calenderMonthChange();
			updateCallBack.calenderSelectDayChange();
		}
	}

	/**
	 * Returns 0 for the same calendar day whatever the time. Otherwise it returns the sign of
	 * Calendar.compareTo: negative if the selection is earlier than today, positive if later.
	 */
	public int selectCmpToday() {
		int days = 0;
		if(mCalSelected.get(Calendar.YEAR) == mCalToday.get(Calendar.YEAR) 
				&& mCalSelected.get(Calendar.MONTH) == mCalToday.get(Calendar.MONTH)
				&& mCalSelected.get(Calendar.DAY_OF_MONTH) == mCalToday.get(Calendar.DAY_OF_MONTH)) {
			days = 0;
		} else {
			days = mCalSelected.compareTo(mCalToday);
		}
		return days;
	}
	
	public void setUpdateCallback(CalendarUpdateCallback updateCallBack) {
		this.updateCallBack = updateCallBack;
	}
	
	public void updateFocusLineStartPos() {
		
		long selectedTime = mCalSelected.getTimeInMillis();
		
		long startTime = mCalStartDate[1].getTimeInMillis();
		
		// Counts whole days from the middle page origin to the selection, adds one and rounds down
		// to a multiple of 7. Example: 10 days gives (10 + 1) / 7 * 7 = 7, the start of row 1.
		mFocusLineStartPos = (int)((selectedTime - startTime) / 1000 / 3600 / 24 + 1)/7*7;
		
	}
}
