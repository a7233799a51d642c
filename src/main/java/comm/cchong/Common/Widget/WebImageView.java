package comm.cchong.Common.Widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * An image view that shows a picture from the web: the default picture until the download ends,
 * and still when it fails.
 */
public class WebImageView extends ImageView {
	private int mDefaultResId;
	private String mUrl;
	private boolean mNeedEncrypt;

	public WebImageView(Context context) {
		super(context);
	}

	public WebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Whether the image URL is to be signed; the server stand-in serves its images unsigned, so it is kept only. */
	public void setNeedEncrypt(boolean needEncrypt) {
		mNeedEncrypt = needEncrypt;
	}

	public void setDefaultResourceId(int resId) {
		mDefaultResId = resId;
	}

	public void setImageURL(final String url, Context context) {
		mUrl = url;
		if (mDefaultResId != 0) setImageResource(mDefaultResId);
		if (TextUtils.isEmpty(url)) return;
		new Thread() {
			@Override
			public void run() {
				try (InputStream in = new URL(url).openStream()) {
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					if (bitmap == null) return;
					post(new Runnable() {
						@Override
						public void run() {
							// A later setImageURL wins over a slower earlier download.
							if (url.equals(mUrl)) setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
				}
			}
		}.start();
	}
}
