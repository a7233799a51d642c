/*
 * Hub screen for blood-pressure training: it titles the page and makes three views of its layout
 * open the exercise, tea and foot-bath screens.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HealthPlan.OpenScreenClickListener;
import comm.cchong.HeartRatePro.R;

/**
 * The blood-pressure training hub: the exercise, the tea page and the foot bath.
 */
@ContentView(id = R.layout.activity_blood_pressure_train)
public class BloodPressureTrainActivity extends CCSupportActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.cc_train_bloodpress));
        // No extras are passed, so each screen opens through NV.o with an empty parameter list.
        findViewById(R.id.bloodpress_exercise).setOnClickListener(new OpenScreenClickListener(this, BloodPressTrainExericeActivity.class));
        findViewById(R.id.bloodpress_tea).setOnClickListener(new OpenScreenClickListener(this, BloodPressTrainTeaActivity.class));
        findViewById(R.id.bloodpress_zhuyu).setOnClickListener(new OpenScreenClickListener(this, BloodPressTrainZhuyuActivity.class));
    }
}
