package comm.cchong.DataRecorder;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.DataRecorder.MPChart.RecordChartView;
import comm.cchong.HeartRatePro.R;

/**
 * The trend: for each measured type that has records, its values over time as a line.
 */
public class DataGrapActivity extends CCSupportActivity {

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		setTitle(getString(R.string.data_trend));
		LinearLayout page = RecordChartView.newPage(this);
		for (int i = 0; i < DataRecorderFragment.TYPES.length; i++) {
			if (!CoinGainChecker.getInstance(this).getItemsByType(DataRecorderFragment.TYPES[i]).isEmpty()) {
				RecordChartView.addLegend(page, getString(DataRecorderFragment.TYPE_NAMES[i]), R.color.text_gray_3);
				RecordChartView.addChart(page, RecordChartView.LINE, DataRecorderFragment.TYPES[i]);
			}
		}
		if (page.getChildCount() == 0) {
			RecordChartView.addLegend(page, getString(R.string.data_no_history), R.color.light_gray);
		}
		ScrollView scroll = new ScrollView(this);
		scroll.setFillViewport(true);
		scroll.addView(page);
		setContentView(scroll);
	}
}
