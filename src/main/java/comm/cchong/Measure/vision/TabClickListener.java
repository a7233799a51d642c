package comm.cchong.Measure.vision;

import android.view.View;

/**
 * A tab head's tag holds its index: the pager moves there and the heads are coloured at once.
 */
class TabClickListener implements View.OnClickListener {
	final VisionMeasureActivity activity;

	TabClickListener(VisionMeasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mViewPager.setCurrentItem((Integer) v.getTag());
		activity.onPageSelected((Integer) v.getTag());
	}
}
