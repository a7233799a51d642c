package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * The install offer's buttons: "yes" installs the downloaded pedometer app; "no" goes on to the given screen.
 */
class InstallDialogClickListener implements DialogInterface.OnClickListener {
    private final Context mContext;
    private final Intent mIntent;

    InstallDialogClickListener(Context context, Intent intent) {
        mContext = context;
        mIntent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            PedometerDownloadService.installDownloadApp(mContext);
        } else if (mIntent != null) {
            mContext.startActivity(mIntent);
        }
    }
}
