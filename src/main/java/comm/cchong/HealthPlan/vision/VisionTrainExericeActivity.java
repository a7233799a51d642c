/*
 * Eye exercise that keeps the base frame's countdown and two-second timer, and only supplies its
 * show animation and its daily flag.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * Eye exercise: the ball circles round, for the eyes to roll with it.
 */
public class VisionTrainExericeActivity extends VisionExerciseActivity {
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		// The pivot is the middle of the parent, so a ball away from that point circles round it.
		mAnimationShow = new RotateAnimation(0, 360, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
		mAnimationShow.setDuration(1000);
		// One reversed repeat gives a turn forward, then back, taking 2000 ms, the same as the
		// timer's period.
		mAnimationShow.setRepeatCount(1);
		mAnimationShow.setRepeatMode(Animation.REVERSE);
	}

	@Override
	String flagKey() {
		return "visionTrain9";
	}
}
