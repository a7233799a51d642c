/*
 * Lets the user pick one of three mood tests. Each button shows that test's fragment in the
 * content area, wired to an EmotionResultCallback for the same test key, which fills in and
 * reveals the result text once the test is submitted.
 */
package comm.cchong.Measure;

import android.os.Bundle;
import android.view.View;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;

/**
 * The mood tests of the measure menu: each button runs its test, whose score is stored under the
 * test's key and shown here.
 */
@ContentView(id = R.layout.activity_emotion_display)
public class EmotionDisplayActivity extends CCSupportNetworkActivity {

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(getString(R.string.cc_measure_mood));
		findViewById(R.id.emotion_kangya).setOnClickListener(new TestClickListener(EmotionTestFragment.TYPE_KANGYA));
		findViewById(R.id.emotion_yiyu).setOnClickListener(new TestClickListener(EmotionTestFragment.TYPE_YIYU));
		findViewById(R.id.emotion_zibi).setOnClickListener(new TestClickListener(EmotionTestFragment.TYPE_ZIBI));
	}

	/**
	 * Hides the previous score first, since the callback shows the text again only after the new
	 * test is submitted. Replace discards any test in progress with its answers, and
	 * commitAllowingStateLoss avoids the exception a plain commit throws after the state is saved.
	 */
	void startTest(String type) {
		findViewById(R.id.emotion_result).setVisibility(View.GONE);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.emotion_content, EmotionTestFragment.newInstance(type, new EmotionResultCallback(this, type)))
				.commitAllowingStateLoss();
	}

	/**
	 * Carries the test key given at construction, so the three buttons share one listener class.
	 */
	private class TestClickListener implements View.OnClickListener {
		private final String mType;

		TestClickListener(String type) {
			mType = type;
		}

		@Override
		public void onClick(View v) {
			startTest(mType);
		}
	}
}
