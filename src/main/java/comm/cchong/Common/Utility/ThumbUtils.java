package comm.cchong.Common.Utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ThumbUtils {

	/**
	 * The image file decoded at the largest power-of-two reduction that still covers width x
	 * height; null when the file is no image.
	 */
	public static Bitmap getThumb(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
