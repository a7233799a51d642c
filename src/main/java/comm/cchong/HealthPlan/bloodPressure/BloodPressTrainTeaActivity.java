/*
 * Shows the tea layout and titles the screen with blood_press_tea_title once the base class has
 * finished its creation steps.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;

@ContentView(id = R.layout.activity_blood_pressuare_tea)
public class BloodPressTrainTeaActivity extends CCSupportNetworkActivity {

	private boolean mInited = false;
	
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.blood_press_tea_title));
	}
	
}
