package comm.cchong.Measure.vision;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;

/**
 * The visual-acuity test on its own screen: the result is stored as "visonSeruo", then the screen
 * closes, unless it was opened with "finishFlg" false.
 */
@ContentView(id = R.layout.activity_vision_value)
public class VisionValueActivity extends CCSupportNetworkActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.cc_measure_vision_tab_2));
        ((VisionValueFragment) getSupportFragmentManager().findFragmentById(R.id.fragment)).setCb(
                new TabSyncCallback(this, "visonSeruo") {
                    @Override
                    public void syncResult(int value, int period, String record) {
                        super.syncResult(value, period, record);
                        if (getIntent().getBooleanExtra("finishFlg", true)) {
                            finish();
                        }
                    }
                });
    }
}
