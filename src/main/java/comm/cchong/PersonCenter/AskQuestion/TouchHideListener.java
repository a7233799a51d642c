/*
 * On any touch of the view it is attached to, clears focus from the input field, hides the alert
 * text and closes the soft keyboard.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.MotionEvent;
import android.view.View;

import comm.cchong.Common.Utility.KeyboardUtil;

class TouchHideListener implements View.OnTouchListener {
    final MineProblemDetailActivity361 activity;

    TouchHideListener(MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.mEditText.clearFocus();
        activity.mAlertTextView.setVisibility(View.GONE);
        KeyboardUtil.hideSoftInput(activity);
        // Returning false leaves the touch unconsumed, so the view still handles the event itself.
        return false;
    }
}
