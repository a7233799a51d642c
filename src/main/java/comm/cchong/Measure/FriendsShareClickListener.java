package comm.cchong.Measure;

import android.view.View;

import comm.cchong.Common.Utility.SNSUtils.WeixinPlatform;
import comm.cchong.HeartRatePro.R;

/**
 * Uses mFriendsPlatform, behind the same Weixin support check, because it goes through the same
 * app.
 */
class FriendsShareClickListener implements View.OnClickListener{
    FriendsShareClickListener(FastMeasureResultFragment f){
        f0 = f;
    }

    private final FastMeasureResultFragment f0;
    @Override
    public void onClick(View v) {
        if (!WeixinPlatform.isWXAppSupported(f0.getActivity())) {
            f0.showToast(f0.getString(R.string.no_weixin_app));
        } else {
            f0.checkAndShare(f0.mFriendsPlatform);
        }
    }
}
