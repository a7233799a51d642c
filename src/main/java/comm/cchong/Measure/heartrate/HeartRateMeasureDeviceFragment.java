package comm.cchong.Measure.heartrate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import comm.cchong.HeartRatePro.R;

/**
 * The tab for a separate heart-rate device; no such device can be reached here, so it shows how
 * to connect one.
 */
public class HeartRateMeasureDeviceFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_heart_rate_device, container, false);
    }
}
