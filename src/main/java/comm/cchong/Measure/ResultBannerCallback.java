/*
 * Acts as the OperationCallback of a banner request. On success the reply's data is read as a
 * UrlResult, and when it has an image address that image is loaded into the given WebImageView and
 * the view is made visible.
 */
package comm.cchong.Measure;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.MainPage.UrlResult;

/**
 * Shows the banner the server gives for a result screen; with none, or on a failure, the banner
 * stays hidden.
 */
public class ResultBannerCallback implements OperationCallback {
    final WebImageView mWebImage;
    final Context mContext;

    public ResultBannerCallback(WebImageView webImage, Context context) {
        this.mWebImage = webImage;
        this.mContext = context;
    }

    @Override
    public void operationExecutedSuccess(Operation operation, OperationResult result) {
        UrlResult banner = (UrlResult) result.getData();
        // An empty or null image address leaves the view as it was.
        if (!TextUtils.isEmpty(banner.image)) {
            mWebImage.setImageURL(banner.image, mContext);
            mWebImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failed request changes nothing, so the banner keeps whatever visibility it already had.
     */
    @Override
    public void operationExecutedFailed(Operation operation, Exception error) {
    }
}
