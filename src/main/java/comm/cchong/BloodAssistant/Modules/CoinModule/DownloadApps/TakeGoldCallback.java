/*
 * Handles the reply to a coin claim for one app and updates that app's row through the fragment it
 * was created with.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.widget.Toast;

import comm.cchong.BloodAssistant.Network.BaseOperationListener;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationResult;

/**
 * Marks the app's coins taken when the server accepts the claim, else shows its message.
 */
class TakeGoldCallback extends BaseOperationListener {
    final GoldModuleDownloadAppsFragment fragment;
    final DownloadAppInfo app;

    TakeGoldCallback(GoldModuleDownloadAppsFragment f, DownloadAppInfo a) {
        super(f.getActivity());
        fragment = f;
        app = a;
    }

    @Override
    public void operationExecutedSuccess(Operation op, OperationResult result) {
        ApiResponse response = (ApiResponse) result.getData();
        if (response.mSucc) {
            fragment.setAppGoldTaken(app);
        }
        // The server's message is shown whether or not the claim succeeded.
        Toast.makeText(fragment.getAppContext(), response.mMsg, Toast.LENGTH_SHORT).show();
    }
}
