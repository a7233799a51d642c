/*
 * On click from the vision exercise history screen, calls NV.o with HistoryBubbleChartActivity,
 * the string "visionSemang" after "type", and the localized semang label after "type_name".
 */
package comm.cchong.HealthPlan.vision;

import android.view.View;

import comm.cchong.DataRecorder.MPChart.HistoryBubbleChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HeartRatePro.R;

class SemangHistoryClickListener implements View.OnClickListener {

	final VisionExeHistory history;

	SemangHistoryClickListener(VisionExeHistory history) {
		this.history = history;
	}

	@Override
	public void onClick(View v) {
		NV.o(history, HistoryBubbleChartActivity.class, "type",
				"visionSemang", "type_name",
				history.getString(R.string.cc_data_vision_semang));
	}

}
