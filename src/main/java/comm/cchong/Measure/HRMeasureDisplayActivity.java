package comm.cchong.Measure;

import comm.cchong.Measure.heartrate.HeartRateMeasureActivity;

/**
 * The measure menu's heart-rate entry: the heart-rate measure with its phone, device and hand tabs.
 */
public class HRMeasureDisplayActivity extends HeartRateMeasureActivity {
}
