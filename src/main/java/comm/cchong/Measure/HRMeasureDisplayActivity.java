package comm.cchong.Measure;

import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;
import comm.cchong.Measure.heartrate.HeartRateMeasureActivity;

/**
 * The measure menu's heart-rate entry: the heart-rate measure with its phone, device and hand tabs.
 */
@ContentView(id = R.layout.fragment_measure_tab2)
public class HRMeasureDisplayActivity extends HeartRateMeasureActivity {
}
