/*
 * Tests that a fragment method marked BroadcastResponder is called for its own local-broadcast
 * action and not for others. It also checks that the method stops being called once the host
 * activity pauses.
 */
package comm.cchong.Common.BaseFragment;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

import comm.cchong.G7Annotation.Annotation.BroadcastResponder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CCCheckFragmentTest {
	public static class StepsFragment extends CCCheckFragment {
		int heard;

		/**
		 * Counts each delivery of its action, so the test can tell whether the responder was
		 * reached.
		 */
		@BroadcastResponder(action = "STEP_COUNTER_STEPS_CHANGED")
		public void stepCounterChanged(Context context, Intent intent) {
			heard++;
		}
	}

	@Test
	public void respondersHearTheirActionOnlyWhileResumed() {
		ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
		StepsFragment fragment = new StepsFragment();
		// The fragment is added without a container and the transaction is run at once, so it
		// follows the already resumed activity before any broadcast is sent.
		controller.get().getSupportFragmentManager().beginTransaction().add(fragment, "steps").commit();
		controller.get().getSupportFragmentManager().executePendingTransactions();
		LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(controller.get());

		// sendBroadcastSync delivers immediately, so the count can be checked without idling.
		// OTHER must leave the count unchanged.
		broadcasts.sendBroadcastSync(new Intent("STEP_COUNTER_STEPS_CHANGED"));
		broadcasts.sendBroadcastSync(new Intent("OTHER"));
		assertEquals(1, fragment.heard);

		// Once paused, the same action no longer reaches the responder and the count stays at one.
		controller.pause();
		broadcasts.sendBroadcastSync(new Intent("STEP_COUNTER_STEPS_CHANGED"));
		assertEquals(1, fragment.heard);
	}
}
