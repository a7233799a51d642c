package comm.cchong.Measure;

import android.view.View;

/**
 * Unlike the Weixin listeners, this one shares without any app check.
 */
class WeiboShareClickListener implements View.OnClickListener{
    WeiboShareClickListener(FastMeasureResultFragment f){
        f0 = f;
    }

    private final FastMeasureResultFragment f0;
    @Override
    public void onClick(View v) {
        f0.checkAndShare(f0.mWeiboPlatform);
    }
}
