package comm.cchong.HealthPlan.vision;

import android.view.View;

/**
 * Two-object exercise: the near and the far object show in turn, for the eyes to refocus.
 */
public class VisionTrainTwoObjectActivity extends VisionExerciseActivity {
	/** The near object (the cover) and the far one (the ball) take turns. */
	@Override
	void showBall() {
		View shown = mBallCover.getVisibility() == View.VISIBLE ? mBall : mBallCover;
		View hidden = shown == mBall ? mBallCover : mBall;
		hidden.setVisibility(View.INVISIBLE);
		shown.setVisibility(View.VISIBLE);
	}

	@Override
	String flagKey() {
		return "visionTrain4";
	}
}
