/*
 * On click, calls NV.o with the vision training activity, VideoListActivity as the target class, a
 * title joined from two localized strings with " - " after "d5", and the number 8 after "z0".
 */
package comm.cchong.HealthPlan.vision;

import android.view.View;

import comm.cchong.BBS.Video.VideoListActivity;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HeartRatePro.R;

class HealthVideoClickListener implements View.OnClickListener {

	final VisionTrainActivity activity;

	HealthVideoClickListener(VisionTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NV.o(activity, VideoListActivity.class, "d5",
				activity.getString(R.string.cc_health_video) + " - " + activity.getString(R.string.cc_health_plan_vision),
				"z0", 8);
	}

}
