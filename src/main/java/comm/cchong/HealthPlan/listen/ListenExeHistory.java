/*
 * Builds the hearing-trend page in code instead of from a layout: one legend each for low and
 * high, then a line chart of the records stored under "listen".
 */
package comm.cchong.HealthPlan.listen;

import android.os.Bundle;
import android.widget.LinearLayout;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.DataRecorder.MPChart.RecordChartView;
import comm.cchong.HeartRatePro.R;

/**
 * The hearing trend: the low and high ends of each stored hearing range over time.
 */
public class ListenExeHistory extends CCSupportActivity {

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		setTitle(getString(R.string.cc_data_listen));
		LinearLayout page = RecordChartView.newPage(this);
		RecordChartView.addLegend(page, getString(R.string.cc_low), R.color.chart_first);
		RecordChartView.addLegend(page, getString(R.string.cc_high), R.color.chart_second);
		RecordChartView.addChart(page, RecordChartView.LINE, "listen");
		setContentView(page);
	}
}
