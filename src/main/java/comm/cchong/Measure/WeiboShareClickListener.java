/*
 * Forwards a click to the result fragment's checkAndShare with its mWeiboPlatform; no app-support
 * check is made first.
 */
package comm.cchong.Measure;

import android.view.View;

class WeiboShareClickListener implements View.OnClickListener{
    WeiboShareClickListener(FastMeasureResultFragment f){
        fragment = f;
    }

    private final FastMeasureResultFragment fragment;
    @Override
    public void onClick(View v) {
        fragment.checkAndShare(fragment.mWeiboPlatform);
    }
}
