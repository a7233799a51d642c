package comm.cchong.MainPage;

import android.text.TextUtils;

import comm.cchong.BloodApp.AppVersionUtil;
import comm.cchong.BloodAssistant.net.VersionCheckResult;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.Common.Dialog.AlertDialogFragment;
import comm.cchong.Measure.AppVersionUpdateRecorder;

class MainActivity2UpdateListener implements OperationCallback {
	final MainActivity activity;

	MainActivity2UpdateListener(MainActivity activity) {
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
			// No dialog unless force_version is non-empty.
			if (!TextUtils.isEmpty(apiRes.force_version)) {
				String current_version = AppVersionUtil.getShortApiVersion();
				String force_version = apiRes.force_version;
				String latest_version = apiRes.latest_version;

				// Dotted versions compare part by part as numbers: "2.4" is before "2.5" and "2.9" before
				// "2.10", which shows the upgrade dialog. Text that is not digits throws into the catch,
				// so nothing is shown.
				if (AppVersionUtil.compare(current_version, force_version) < 0) {
					String msg = "我们推出了" + latest_version + "新版本，进行了多处更新优化，快升级体验吧。";
					// A non-empty server msg is embedded in the Chinese text.
					if (!TextUtils.isEmpty(apiRes.msg)) {
						msg = "我们推出了" + latest_version + "新版本，进行了以下优化：\n" + apiRes.msg + "\n您已经错过多个新版本了，快升级体验吧。";
					}
					this.activity.showDialog(
							new AlertDialogFragment().setTitle("升级提示").setMessage(msg).setButtons("马上升级", "以后再说").setOnButtonClickListener(
									new MainActivity2UpdateButtonListener(this)), "");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
