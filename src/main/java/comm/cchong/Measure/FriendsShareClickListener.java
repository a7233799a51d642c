/*
 * Shares through the fragment's mFriendsPlatform after the same WeixinPlatform.isWXAppSupported
 * check as the Weixin button; when support is missing, only the no_weixin_app toast appears.
 */
package comm.cchong.Measure;

import android.view.View;

import comm.cchong.Common.Utility.SNSUtils.WeixinPlatform;
import comm.cchong.HeartRatePro.R;

class FriendsShareClickListener implements View.OnClickListener{
    FriendsShareClickListener(FastMeasureResultFragment f){
        fragment = f;
    }

    private final FastMeasureResultFragment fragment;
    @Override
    public void onClick(View v) {
        if (!WeixinPlatform.isWXAppSupported(fragment.getActivity())) {
            fragment.showToast(fragment.getString(R.string.no_weixin_app));
        } else {
            fragment.checkAndShare(fragment.mFriendsPlatform);
        }
    }
}
