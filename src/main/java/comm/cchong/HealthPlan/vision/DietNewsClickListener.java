/*
 * On click, calls NV.o with the vision training activity, NewsListActivity as the target class,
 * the localized diet title after "d5", and the number 2 after "z0".
 */
package comm.cchong.HealthPlan.vision;

import android.view.View;

import comm.cchong.BBS.News.NewsListActivity;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HeartRatePro.R;

class DietNewsClickListener implements View.OnClickListener {

	final VisionTrainActivity activity;

	DietNewsClickListener(VisionTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NV.o(activity, NewsListActivity.class, "d5",
				activity.getString(R.string.cc_train_vision_diet), "z0", 2);
	}

}
