/*
 * Completes a daily refresh for DailyRequestManager. On success it stamps the server data with
 * today's date, passes the version fields to VersionInfo and replaces the cached file. On failure
 * it adds one to the cached attempt count, saves it, and schedules another try only while the
 * count is below 5; for example, the fifth failure raises the count to 5 and stops retrying.
 */
package comm.cchong.BloodAssistant.reminder;

import android.content.Context;

import comm.cchong.BloodAssistant.consult.ClinicHomeData;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.Common.Utility.TimeUtil;

final class RefreshCallback implements OperationCallback {

	final DailyRequestManager manager;
	final Context context;

	RefreshCallback(DailyRequestManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	@Override
	public void operationExecutedFailed(Operation operation, Exception exception) {
		ClinicHomeData data = manager.getLocalData();
		data.addRefreshTimes();
		manager.setLocalData(data);
		if (data.getRefreshTimes() < 5)
			manager.scheduleRetry(context);
	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		ClinicHomeData data = (ClinicHomeData) result.getData();
		data.setRefreshedDate(TimeUtil.getTodayInt());
		VersionInfo.getInstance(context).setNewVersion(data.getNewVersion(), data.getNewUpdates());
		manager.setLocalData(data);
	}

}
