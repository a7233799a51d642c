package comm.cchong.DataRecorder.MPChart;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;

/**
 * History of the records of the type in the extra "type", titled with "type_name".
 */
public class HistoryBubbleChartActivity extends CCSupportActivity {

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		RecordChartView.showHistory(this, RecordChartView.BUBBLE);
	}
}
