/*
 * Button listener that holds its tone number n, from 1 to 5, and asks the listening screen to play
 * that tone.
 */
package comm.cchong.HealthPlan.listen;

import android.view.View;

/**
 * Plays tone n of the listening training.
 */
class ToneClickListener implements View.OnClickListener {
    final ListenTrainActivity activity;
    final int n;

    ToneClickListener(ListenTrainActivity activity, int n) {
        this.activity = activity;
        this.n = n;
    }

    @Override
    public void onClick(View v) {
        activity.playTone(n);
    }
}
