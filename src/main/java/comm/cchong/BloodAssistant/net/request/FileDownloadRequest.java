/*
 * Loads an image, serving it from the ImageStore when cached and downloading it otherwise. execute
 * checks the cache first: on a hit it fakes a successful response; on a miss it deletes any stale
 * local file and downloads. readInputStream decodes the written file, sets the bitmap on the
 * WebImage and caches it. parseResponseString then reads the bitmap back from the store as the
 * result.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;
import android.graphics.Bitmap;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.config.ServerConfig;
import comm.cchong.Common.Utility.DownloadDirectories;
import comm.cchong.Common.image.ImageStore;
import comm.cchong.Common.image.WebImage;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;

import java.io.File;
import java.io.InputStream;

public class FileDownloadRequest extends DownloadRequestBase {

	protected ImageStore mImageStore;
	protected WebImage mWebImage;
	protected int mMaxWidth;
	protected int mMaxHeight;

	public FileDownloadRequest(String sURL, String path, int retry, ImageStore store, WebImage webImage, int maxWidth, int maxHeight, OperationCallback callback) {
		super(sURL, path, retry, callback);

		mImageStore = store;
		mWebImage = webImage;
		mMaxWidth = maxWidth;
		mMaxHeight = maxHeight;
	}

	@Override
	public G7HttpResponse execute() {
		G7HttpResponse rsp;
		// try load bitmap from cache
		Bitmap bitmap = mImageStore.getBitmap(mWebImage, mMaxWidth, mMaxHeight,
				false);
		// With no cached bitmap, any file already on disk under this URL's local name is removed
		// before the fresh download.
		if (bitmap == null) {
			// 缓存中没有图片，那么含有一样key的file也应该删除掉
			File downloadFile = DownloadDirectories
					.getImageFile(ServerConfig.getLocalMediaFileName(mWebImage
							.getImageURL()));
			if (downloadFile.exists()) {
				downloadFile.delete();
			}

			// 文件没找到，那么执行下载
			rsp = super.execute();
		} else {
			// 创建虚假的http response
			rsp = new G7HttpResponse();
			// The fake 200 response with empty content lets callers treat a cache hit like a
			// finished download.
			rsp.setIsSuccess(true);
			rsp.setContent("");
			rsp.setHttpCode(200);

			// 这里直接返回执行结果
			mWebImage.setImage(bitmap);
		}

		return rsp;
	}

	@Override
	protected OperationResult parseResponseString(Context context,
			String responseString) {
		
		// The bitmap is read again from the store rather than passed along, so a failed decode
		// gives a result wrapping null.
		Bitmap bitmap = mImageStore.getBitmap(mWebImage, mMaxWidth, mMaxHeight, false);
		return new OperationResult(bitmap);
	}

	@Override
	protected String readInputStream(int responseCode, String expectedCRC32OfFileSum, InputStream inputStream) {
		try {
			super.readInputStream(responseCode, expectedCRC32OfFileSum, inputStream);
			
			File downloadFile = new File(mPath);
			if (downloadFile.exists()) {
				// 如果文件下载成功,那么无论返回是多少,都按照下载成功处理
				// get the bitmap
				Bitmap bitmap = mImageStore.getBitmap(mWebImage, mMaxWidth, mMaxHeight, false);
				if (bitmap != null) {
					mWebImage.setImage(bitmap);
					
					// store the bitmap in the image cache
					mImageStore.putBitmap(mPath, bitmap);
				}
			}
		}
		catch(Exception e) {
			
		}
		
		// Any failure while downloading, decoding or caching is swallowed above, and the method
		// always returns "".
		return "";
	}
}
