/*
 * Vision history screen whose layout comes from the ContentView annotation; at creation it sets
 * the title and gives both history entries click listeners built around this activity.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;

/**
 * The vision history: entries to the charts of the colour-blindness and the acuity results.
 */
@ContentView(id = R.layout.activity_vision_exe_history)
public class VisionExeHistory extends CCSupportActivity {
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(getString(R.string.cc_vision_exe_history_title));
		// Both ids must exist in that layout, or findViewById returns null and setting the
		// listener throws.
		findViewById(R.id.history_semang).setOnClickListener(new SemangHistoryClickListener(this));
		findViewById(R.id.history_seruo).setOnClickListener(new SeruoHistoryClickListener(this));
	}
}
