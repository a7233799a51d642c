/*
 * Passes the local path of a picked photo to MyTaskActivity.uploadAndModifyPhoto; the Uri is not
 * used.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.net.Uri;

import comm.cchong.Common.Dialog.PhotoCompletedCallback;

class PhotoUploadCallback extends PhotoCompletedCallback {
	final MyTaskActivity activity;
	
	PhotoUploadCallback(MyTaskActivity act) {
		activity = act;
	}
	
	@Override
	protected void onSuccess(Uri photoUri, String path) {
		activity.uploadAndModifyPhoto(path);
	}
}
