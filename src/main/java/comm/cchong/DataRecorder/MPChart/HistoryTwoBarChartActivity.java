package comm.cchong.DataRecorder.MPChart;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;

/**
 * History of the records of the type in the extra "type", titled with "type_name", the two numbers of each record
 * as two bars named by "unit_left" and "unit_right".
 */
public class HistoryTwoBarChartActivity extends CCSupportActivity {

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		RecordChartView.showHistory(this, RecordChartView.TWO_BAR);
	}
}
