/*
 * Handles a version-check response. It records the forced version with AppVersionUpdateRecorder.
 * When a forced version is given and the running version compares lower, it shows an upgrade
 * dialog whose buttons go to MainUpdateButtonListener. Failure callbacks do nothing.
 */
package comm.cchong.MainPage;

import android.text.TextUtils;

import comm.cchong.BloodApp.AppVersionUtil;
import comm.cchong.BloodAssistant.net.VersionCheckResult;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.Common.Dialog.AlertDialogFragment;
import comm.cchong.Measure.AppVersionUpdateRecorder;

class MainUpdateListener implements OperationCallback {
	final MainActivity activity;

	MainUpdateListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void operationExecutedFailed(Operation operation, Exception error) {
	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		try {
			VersionCheckResult apiRes = (VersionCheckResult) result.getData();
			// Kept for the functions that a forced upgrade closes (AppVersionUpdateRecorder).
			AppVersionUpdateRecorder.getInstance(activity).setForceVersion(apiRes.force_version);
			// A null or empty forced version is still recorded above, but no dialog is shown.
			if (!TextUtils.isEmpty(apiRes.force_version)) {
				String current_version = AppVersionUtil.getShortApiVersion();
				String force_version = apiRes.force_version;
				String latest_version = apiRes.latest_version;

				// Versions compare part by part as numbers: "3.1.2" is before "3.2.0" and "1.9" before
				// "1.10", which shows the dialog. Non-numeric text throws and is caught, so nothing is shown.
				if (AppVersionUtil.compare(current_version, force_version) < 0) {
					// Without a msg from the response, the text uses a generic change line; with
					// one, the response's msg replaces it.
					String msg = "Latest Version:" + latest_version + "\n Modify: Add New Feature.";
					if (!TextUtils.isEmpty(apiRes.msg)) {
						msg = "Latest Version:" + latest_version + "\n Modify: " + apiRes.msg;
					}
					// The button listener receives this object rather than the activity itself.
					this.activity.showDialog(new AlertDialogFragment().setTitle("Upgrade tips").setMessage(msg).setButtons("Upgrade Now", "Next Time").setOnButtonClickListener(
							new MainUpdateButtonListener(this)), "");
				}
			}
		} catch (Exception e) {
			// A wrong data type or null data ends here with only a stack trace, and no dialog is
			// shown.
			e.printStackTrace();
		}
	}

}
