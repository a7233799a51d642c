package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition;

import android.support.v4.app.Fragment;

/**
 * The pedometer screen's competition tab, with the push that opened it (union id and action). The screen keeps it
 * beside the function page; while one of its cards is opened, back clips the cards first.
 */
public class PedometerCompetitionFragment extends Fragment {
    public String pushUnionId;
    public String pushAction;
    private boolean mCardOpened;

    public boolean isSelected() {
        return mCardOpened;
    }

    public void clipCards() {
        mCardOpened = false;
    }
}
