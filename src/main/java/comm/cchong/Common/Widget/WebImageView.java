package comm.cchong.Common.Widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.config.ServerConfig;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.net.request.FileDownloadRequest;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.Common.Utility.DownloadDirectories;
import comm.cchong.Common.image.ImageStore;
import comm.cchong.Common.image.WebImage;

/**
 * An image view that shows a picture from the web: the default picture until the download ends,
 * and still when it fails. Downloaded pictures are kept (ImageStore), so a picture is fetched once.
 */
public class WebImageView extends ImageView {
	private int mDefaultResId;
	private String mUrl;

	public WebImageView(Context context) {
		super(context);
	}

	public WebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNeedEncrypt(boolean needEncrypt) {
	}

	public void setDefaultResourceId(int resId) {
		mDefaultResId = resId;
	}

	public void setImageURL(final String url, Context context) {
		mUrl = url;
		if (mDefaultResId != 0) setImageResource(mDefaultResId);
		if (TextUtils.isEmpty(url)) return;
		DisplayMetrics screen = getResources().getDisplayMetrics();
		String path = DownloadDirectories.getImageFile(ServerConfig.getLocalMediaFileName(url)).getPath();
		new OperationSender(context).sendOperation(new FileDownloadRequest(url, path, 1, ImageStore.getInstance(), new WebImage(url),
				screen.widthPixels, screen.heightPixels, new OperationCallback() {
					@Override
					public void operationExecutedSuccess(Operation operation, OperationResult result) {
						// A later setImageURL wins over a slower earlier download.
						if (result.getData() != null && url.equals(mUrl)) setImageBitmap((Bitmap) result.getData());
					}

					@Override
					public void operationExecutedFailed(Operation operation, Exception exception) {
					}
				}));
	}
}
