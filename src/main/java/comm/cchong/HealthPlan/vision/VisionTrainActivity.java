/*
 * Vision training menu that keeps no state of its own; at creation it gives each entry in the
 * layout its own listener, built around this activity.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;

/**
 * The vision training menu: the nine exercises, diet articles, health videos and the training history.
 */
@ContentView(id = R.layout.activity_vision_train)
public class VisionTrainActivity extends CCSupportActivity {
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		// The title comes from a string resource, not from the manifest label.
		setTitle(getString(R.string.cc_measure_vision_goto_exe));
		// Nine exercise entries follow, in the same order as the exercise classes' flag keys, from
		// visionTrain1 for the random ball to visionTrain9 for the eye exercise.
		findViewById(R.id.random_move).setOnClickListener(new RandomBallClickListener(this));
		findViewById(R.id.up_down).setOnClickListener(new UpDownBallClickListener(this));
		findViewById(R.id.left_right).setOnClickListener(new LeftRightBallClickListener(this));
		findViewById(R.id.two_object).setOnClickListener(new TwoObjectClickListener(this));
		findViewById(R.id.circle_focus).setOnClickListener(new FocusClickListener(this));
		findViewById(R.id.blind_move).setOnClickListener(new BlindMoveClickListener(this));
		findViewById(R.id.zayan).setOnClickListener(new ZayanClickListener(this));
		findViewById(R.id.close_two_eye).setOnClickListener(new CloseTwoEyeClickListener(this));
		findViewById(R.id.yanbaojiancao).setOnClickListener(new ExericeClickListener(this));
		// The last three entries are not exercises, so they record no daily flag here.
		findViewById(R.id.vision_diet).setOnClickListener(new DietNewsClickListener(this));
		findViewById(R.id.vision_video).setOnClickListener(new HealthVideoClickListener(this));
		findViewById(R.id.fenxi).setOnClickListener(new ExeHistoryClickListener(this));
	}
}
