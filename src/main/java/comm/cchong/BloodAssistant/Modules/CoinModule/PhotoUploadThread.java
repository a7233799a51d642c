/*
 * Worker thread that uploads the file at MyTaskActivity.mUploadFilePath and closes the progress
 * dialog. It then shows a failure toast, or passes the uploaded file's name to modifyPhoto.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.os.Looper;

import comm.cchong.Data.Account.FileUploader;
import comm.cchong.HeartRatePro.R;

class PhotoUploadThread extends Thread {

	final MyTaskActivity activity;
	
	PhotoUploadThread(MyTaskActivity a) {
		activity = a;
	}
	
	@Override
	public void run() {
		// Looper.prepare gives this worker thread a message queue, which Android components
		// created on it need.
		Looper.prepare();
		
		FileUploader fu = new FileUploader(activity);
		
		String result = fu.uploadFile(activity.mUploadFilePath, "http://api-host.example/api/upload.php", "");
		
		activity.dismissProgressDialog();
		
		// Any reply that contains the text "error" counts as a failure.
		if(result.contains("error")) {
			activity.showToast(R.string.upload_failed);
		} else {
			// Example: "/sdcard/pic/a.jpg" splits into "", "sdcard", "pic" and "a.jpg", so a.jpg
			// is used.
			String[] paths = activity.mUploadFilePath.split("/");
			if(paths.length >= 1) {
				String fileName = paths[paths.length - 1]; //最后一个参数就是文件名
				
				activity.modifyPhoto(fileName);
			}
		}
		
		// The work is done, so loop returns and the thread ends.
		Looper.myLooper().quit();
		Looper.loop();
	}
	
}
