/*
 * Tests the annotation-driven setup of the base activity. The layout, the bound view field and the
 * intent-extra field are all filled before onContinueCreate runs, and the created screen becomes
 * BloodApp's top-most activity. A subclass without its own ContentView still gets its parent's
 * layout.
 */
package comm.cchong.Common.BaseActivity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HeartRatePro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CCSupportActivityTest {
	/**
	 * Copies the bound view and the intent argument inside onContinueCreate, so the test sees what
	 * was filled by that moment.
	 */
	@ContentView(id = R.layout.cc_action_bar)
	public static class Screen extends CCSupportNetworkActivity {
		@ViewBinding(id = R.id.cc_actionbar_title) private TextView mTitle;
		/**
		 * Starts empty, and the username extra replaces it; the test expects amy.
		 */
		@IntentArgs(key = "username") private String mUserName = "";
		TextView boundAtContinue;
		String argAtContinue;

		@Override
		protected void onContinueCreate(Bundle savedInstanceState) {
			boundAtContinue = mTitle;
			argAtContinue = mUserName;
		}
	}

	/**
	 * Declares no ContentView, so its layout and bindings must come from Screen's annotations.
	 */
	public static class SubScreen extends Screen {
	}

	@Test
	public void createAppliesAnnotationsBeforeContinueAndTracksTopScreen() {
		Intent intent = new Intent().putExtra("username", "amy");
		Screen screen = Robolectric.buildActivity(Screen.class, intent).setup().get();
		assertNotNull(screen.boundAtContinue);
		assertEquals("amy", screen.argAtContinue);
		assertSame(screen, BloodApp.topMostActivity);
		assertNotNull(BloodApp.getInstance());
	}

	@Test
	public void aSubclassWithoutItsOwnLayoutTakesItsParents() {
		assertNotNull(Robolectric.buildActivity(SubScreen.class).setup().get().boundAtContinue);
	}
}
