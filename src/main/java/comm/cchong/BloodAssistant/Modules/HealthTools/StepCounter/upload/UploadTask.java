/*
 * A Runnable that uploads one DataRecord. The run method builds a RecordUploadOperation labelled
 * "stepCounter" from the record and the controller's callback, then hands it to a new
 * OperationSender bound to the stored context.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.upload;

import android.content.Context;

import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.DataRecorder.operation.RecordUploadOperation;
import comm.cchong.DataRecorder.record.DataRecord;

class UploadTask implements Runnable {
    final Context context;
    final PedometerManager controller;
    final DataRecord record;

    UploadTask(PedometerManager controller, DataRecord record, Context context) {
        super();
        this.controller = controller;
        this.record = record;
        this.context = context;
    }

    @Override
    public void run() {
        // The callback is read from the controller when run executes, not when the task is built,
        // so a callback set in between is the one used.
        final RecordUploadOperation operation = new RecordUploadOperation("stepCounter", this.record, this.controller.callback);
        new OperationSender(this.context).sendOperation(operation);
    }
}
