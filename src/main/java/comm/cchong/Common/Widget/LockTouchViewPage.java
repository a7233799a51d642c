package comm.cchong.Common.Widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose pages don't move under the finger (a measure on one page must not be swiped
 * away); its tab headers change the page.
 */
public class LockTouchViewPage extends ViewPager {
    public LockTouchViewPage(Context context) {
        super(context);
    }

    public LockTouchViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
