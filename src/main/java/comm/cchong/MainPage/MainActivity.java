package comm.cchong.MainPage;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.BasePageActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;

/**
 * The main screen: the five tabs (measure, data, health plan, forum, user center).
 */
@ContentView(id = R.layout.activity_main)
public class MainActivity extends BasePageActivity {

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
	}
}
