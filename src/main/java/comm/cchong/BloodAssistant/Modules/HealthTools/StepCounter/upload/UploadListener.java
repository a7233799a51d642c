/*
 * Handles the result of a network operation. On success it sends an in-process broadcast with the
 * action "CompetitionFragment" through LocalBroadcastManager, so receivers registered for that
 * action can react.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.upload;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

class UploadListener implements OperationCallback {
    final Context context;
    final PedometerManager controller;

    UploadListener(PedometerManager controller, Context context) {
        super();
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void operationExecutedFailed(final Operation operation, final Exception exception) {
    }

    @Override
    public void operationExecutedSuccess(final Operation operation, final OperationResult result) {
        // The intent carries only the action and no extras, so receivers learn that an operation
        // succeeded but not which operation or what it returned.
        final Intent intent = new Intent();
        intent.setAction("CompetitionFragment");
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    }
}
