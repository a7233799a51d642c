package comm.cchong.Common.image;

import android.graphics.Bitmap;

/**
 * An image on the web: its URL, and the bitmap once it is loaded.
 */
public class WebImage {
	private final String mImageURL;
	private Bitmap mImage;

	public WebImage(String imageURL) {
		mImageURL = imageURL;
	}

	public String getImageURL() {
		return mImageURL;
	}

	public void setImage(Bitmap image) {
		mImage = image;
	}
}
