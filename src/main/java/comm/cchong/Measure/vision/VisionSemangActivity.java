/*
 * Hosts a VisionSemangFragment declared in the layout under the id fragment, titles the screen
 * with the third vision tab's name, and adds an explanation button. The fragment must exist after
 * onContinueCreate's setup, since it receives a callback bound here.
 */
package comm.cchong.Measure.vision;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;

@ContentView(id = R.layout.activity_vision_semang_direct)
public class VisionSemangActivity extends CCSupportNetworkActivity {
	private VisionSemangFragment fragment;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);

		setTitle(getResources().getString(R.string.cc_measure_vision_tab_3));
		getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_cardio_base_shuoming), new SemangShuomingListener(this));

		fragment = (VisionSemangFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
		fragment.setCb(new FragmentCallback(this));
	}
}
