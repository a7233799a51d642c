package comm.cchong.Common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import comm.cchong.BloodAssistant.config.ServerConfig;
import comm.cchong.Common.Utility.DownloadDirectories;

import java.io.File;

/**
 * The downloaded images: bitmaps kept in memory by their file's path, and otherwise decoded from
 * the file that a web image is downloaded to (DownloadDirectories.getImageFile), scaled down to fit
 * the size asked for.
 */
public class ImageStore {
	private static ImageStore sInstance;
	private final LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	public static synchronized ImageStore getInstance() {
		if (sInstance == null) {
			sInstance = new ImageStore();
		}
		return sInstance;
	}

	/** The image's bitmap from memory, or (unless memoryOnly) from its file; null when neither has it. */
	public Bitmap getBitmap(WebImage image, int maxWidth, int maxHeight, boolean memoryOnly) {
		File file = DownloadDirectories.getImageFile(ServerConfig.getLocalMediaFileName(image.getImageURL()));
		Bitmap bitmap = mCache.get(file.getPath());
		if (bitmap != null || memoryOnly || !file.exists()) {
			return bitmap;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), options);
		options.inSampleSize = 1;
		while (options.outWidth / (options.inSampleSize * 2) >= maxWidth && options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(file.getPath(), options);
	}

	public void putBitmap(String path, Bitmap bitmap) {
		mCache.put(path, bitmap);
	}
}
