package comm.cchong.Measure.listening;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.MainPage.UrlResult;

/**
 * Shows the banner the server gives for this result screen; with none, or on a failure, the
 * banner stays hidden.
 */
class AdLoadListener implements OperationCallback {
    final ListenMeasureResultActivity activity;

    AdLoadListener(ListenMeasureResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void operationExecutedSuccess(Operation operation, OperationResult result) {
        UrlResult banner = (UrlResult) result.getData();
        if (!TextUtils.isEmpty(banner.image)) {
            activity.mWebImage.setImageURL(banner.image, activity);
            activity.mWebImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void operationExecutedFailed(Operation operation, Exception error) {
    }
}
