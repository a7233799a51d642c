/*
 * Reports vertical drags on a scroll view to an expand listener, at most once per gesture, and
 * then lets normal scrolling run. A downward drag of more than 10 px within 15 px of the top calls
 * OnExpand; any other drag past 10 px calls OnUnexpand.
 */
package comm.cchong.DataRecorder;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ExpandScrollView extends ScrollView {

	private int mLastMotionY = -1;
	private boolean mbProcessed = false;
	
	public ExpandScrollView(Context context) {
		super(context);
	}

	public ExpandScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public boolean onTouchEvent(MotionEvent ev) {

		final int action = ev.getAction();

		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN: {
			mLastMotionY = (int) ev.getY();
			mbProcessed = false;
			
			Log.e("onInterceptTouchEvent", "mLastMotionY = " + mLastMotionY);
			break;
		}
		case MotionEvent.ACTION_MOVE: {

			int y = (int) ev.getY();
			if(mLastMotionY == -1) {  //the down went to a child, so the gesture starts here
				mLastMotionY = y;
				mbProcessed = false;
			}
			// deltaY is measured from the gesture's first point, not the previous event, so it
			// grows over the drag; a positive value means the finger moved up.
			int deltaY = mLastMotionY - y;
			Log.e("onInterceptTouchEvent", "deltaY = " + deltaY);
			Log.e("onInterceptTouchEvent", "getScrollY() = " + getScrollY());
			
			if(Math.abs(deltaY) > 10 && !mbProcessed && mListener != null) {
				if(deltaY < 0 && getScrollY() < 15) {
					mListener.OnExpand();
				}
				else {
					mListener.OnUnexpand();
				}
				// Blocks further listener calls until the next down.
				mbProcessed = true;
			}
			break;
		}

		case MotionEvent.ACTION_UP:

		case MotionEvent.ACTION_OUTSIDE:

		case MotionEvent.ACTION_CANCEL:

			mLastMotionY = -1;
			break;
		}
		return super.onTouchEvent(ev);
	}
	
	private ExpandListener mListener = null;
	public void setExpandListener(ExpandListener l) {
		mListener = l;
	}
}
