/*
 * Reuses the heart-rate hand fragment with breath-rate bounds and guide text. It replaces the
 * confirm action, so the picked count is written as breathRate marked as counted by hand,
 * confirmed with a toast, and shown in BreathRateResultActivity under "rate".
 */
package comm.cchong.Measure.breatheRate;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.HeartRatePro.R;
import comm.cchong.Measure.heartrate.HeartRateMeasureHandFragment;

/**
 * Breath rate counted by hand: the breaths of a minute, picked on the gallery, stored and shown.
 */
public class BreathRateMeasureHandFragment extends HeartRateMeasureHandFragment {

    /**
     * Set in the constructor, before onCreateView builds the gallery from them: 4 to 60 breaths,
     * starting at 16.
     */
    public BreathRateMeasureHandFragment() {
        mMinValue = 4;
        mMaxValue = 60;
        mDefaultValue = 16;
        mGuideText = R.string.cc_measure_breathrate_hand_guide;
    }

    @Override
    protected View.OnClickListener createOkListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery positions count from mMinValue, so position 12 gives 4 + 12 = 16
                // breaths.
                int rate = mGallery.getSelectedItemPosition() + mMinValue;
                CoinGainChecker.writeDataWithExtra(getActivity(), "breathRate", "" + rate, "type:hand;");
                Toast.makeText(getActivity(), getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
                Intent i = new Intent(getActivity(), BreathRateResultActivity.class);
                i.putExtra("rate", rate);
                startActivity(i);
            }
        };
    }
}
