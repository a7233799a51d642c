package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Screen off puts the step counter to sleep (heartbeat sampling); screen on makes it listen again.
 */
class ScreenReceiver extends BroadcastReceiver {
    private final PedometerService mService;

    ScreenReceiver(PedometerService service) {
        mService = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            mService.setSleepy();
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            mService.setActive();
        }
    }
}
