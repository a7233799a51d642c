/*
 * Shows or hides the interactive-count warning as the input field gains or loses focus. The soft
 * keyboard opens together with the warning, and both are hidden on blur.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;

import comm.cchong.Common.Utility.KeyboardUtil;

class FocusChangeListener implements View.OnFocusChangeListener {
    final MineProblemDetailActivity361 activity;

    FocusChangeListener(MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // When mInteractiveCount is 0 or below, focus changes neither show the warning nor touch
        // the keyboard.
        if (activity.mInteractiveCount > 0) {
            String warning = String.format(activity.mInteractiveString);
            if (hasFocus) {
                activity.showWarningInfo(warning, activity.mDrawableMark);
                KeyboardUtil.showSoftKeyBoard(activity, v);
            } else {
                activity.mAlertTextView.setVisibility(View.GONE);
                KeyboardUtil.hideSoftInput(activity);
            }
        }
    }
}
