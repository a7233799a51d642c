package comm.cchong.Measure;

import android.view.View;

import comm.cchong.Common.Utility.SNSUtils.WeixinPlatform;
import comm.cchong.HeartRatePro.R;

/**
 * Shares through mWeixinPlatform only when the Weixin app is supported. Otherwise a toast is
 * shown.
 */
class WeixinShareClickListener implements  View.OnClickListener{
    WeixinShareClickListener(FastMeasureResultFragment f){
        f0 = f;
    }

    private final FastMeasureResultFragment f0;
    @Override
    public void onClick(View v) {
        if (!WeixinPlatform.isWXAppSupported(f0.getActivity())) {
            f0.showToast(f0.getString(R.string.no_weixin_app));
        } else {
            f0.checkAndShare(f0.mWeixinPlatform);
        }
    }
}
