/*
 * Saves a heart rate picked by hand. On click it reads the fragment's gallery selection, stores it
 * under "heartRate" tagged as a hand reading, shows a toast, and opens HeartrateResultActivity
 * with the rate in the "rate" extra.
 */
package comm.cchong.Measure.heartrate;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.HeartRatePro.R;

class HandMeasureClickListener implements View.OnClickListener {
    final HeartRateMeasureHandFragment fragment;

    HandMeasureClickListener(HeartRateMeasureHandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Gallery position 0 maps to MIN_RATE, so the rate is the position plus MIN_RATE;
        // position 40 gives MIN_RATE + 40.
        int rate = fragment.mGallery.getSelectedItemPosition() + HeartRateMeasureHandFragment.MIN_RATE;
        // The rate is stored as a decimal string under the same key the phone measuring callbacks
        // write to.
        CoinGainChecker.writeDataWithExtra(fragment.getActivity(), "heartRate", "" + rate, "type:hand;");
        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
        Intent i = new Intent(fragment.getActivity(), HeartrateResultActivity.class);
        // HeartrateResultActivity reads this int extra and falls back to 0 when it is absent.
        i.putExtra("rate", rate);
        fragment.startActivity(i);
    }
}
