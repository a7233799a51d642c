/*
 * Handles the reply to the app-list request. A reply with data hides the loading view, merges the
 * received list into the fragment and redraws it. A reply without data goes down the same path as
 * a failed request, which shows an error message and icon in the loading view.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.content.Context;

import comm.cchong.BloodAssistant.Network.BaseOperationListener;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.HeartRatePro.R;

class AppListLoadCallback extends BaseOperationListener {
    final GoldModuleDownloadAppsFragment fragment;

    AppListLoadCallback(GoldModuleDownloadAppsFragment f, Context cxt) {
        super(cxt);
        fragment = f;
    }

    @Override
    public void operationExecutedSuccess(Operation oper, OperationResult result) {
        // A null result or null data counts as a failure and is passed on with a null exception.
        if (result != null && result.getData() != null) {
            fragment.getLoadingFragment().hide();
            // The cast assumes the operation always produces an AppListResponse.
            AppListResponse response = (AppListResponse) result.getData();
            fragment.mergeData(response);
            fragment.updateViews();
        } else
            operationExecutedFailed(oper, null);
    }

    @Override
    public void operationExecutedFailed(Operation oper, Exception ex) {
        // The base listener's failure handling runs before the error is shown.
        super.operationExecutedFailed(oper, ex);

        fragment.getLoadingFragment().showError(fragment.getString(R.string.searchresult_fail_content), R.drawable.fail_icon);
    }
}
