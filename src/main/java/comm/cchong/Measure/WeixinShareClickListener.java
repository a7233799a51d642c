/*
 * Shares through the fragment's mWeixinPlatform, but first calls WeixinPlatform.isWXAppSupported;
 * when that returns false, the no_weixin_app toast is shown and nothing is shared.
 */
package comm.cchong.Measure;

import android.view.View;

import comm.cchong.Common.Utility.SNSUtils.WeixinPlatform;
import comm.cchong.HeartRatePro.R;

class WeixinShareClickListener implements  View.OnClickListener{
    WeixinShareClickListener(FastMeasureResultFragment f){
        fragment = f;
    }

    private final FastMeasureResultFragment fragment;
    @Override
    public void onClick(View v) {
        if (!WeixinPlatform.isWXAppSupported(fragment.getActivity())) {
            fragment.showToast(fragment.getString(R.string.no_weixin_app));
        } else {
            fragment.checkAndShare(fragment.mWeixinPlatform);
        }
    }
}
