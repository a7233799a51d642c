package comm.cchong.Common.BaseActivity;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.View.CCSupportActionBar;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.FullScreen;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Utils.BroadcastBinder;
import comm.cchong.G7Annotation.Utils.ViewBinder;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Base of the app's screens. onCreate applies @FullScreen, sets the @ContentView layout, binds the
 * @ViewBinding fields, fills the @IntentArgs fields from the intent's extras, then calls
 * onContinueCreate, where each screen does its own set-up. While resumed, each @BroadcastResponder
 * method is called when a local broadcast of its action comes.
 */
public class CCSupportActivity extends FragmentActivity {
	protected CCSupportActionBar mActionBar;
	private ArrayList<BroadcastReceiver> mReceivers = new ArrayList<BroadcastReceiver>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getClass().isAnnotationPresent(FullScreen.class)) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		ContentView contentView = getClass().getAnnotation(ContentView.class);
		if (contentView != null) {
			setContentView(contentView.id());
			ViewBinder.bindView(getWindow().getDecorView(), this);
		}
		injectIntentArgs(getIntent());
		onContinueCreate(savedInstanceState);
	}

	protected void onContinueCreate(Bundle savedInstanceState) {
	}

	private void injectIntentArgs(Intent intent) {
		Bundle extras = intent == null ? null : intent.getExtras();
		if (extras == null) return;
		for (Class<?> c = getClass(); c != CCSupportActivity.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				IntentArgs args = field.getAnnotation(IntentArgs.class);
				if (args == null || !extras.containsKey(args.key())) continue;
				try {
					field.setAccessible(true);
					field.set(this, extras.get(args.key()));
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	/** The system action bar, whose custom view the title bar lives in; null on a full-screen screen. */
	public ActionBar getSupportActionBar() {
		return getActionBar();
	}

	public CCSupportActionBar getCCSupportActionBar() {
		if (mActionBar == null && getActionBar() != null) {
			mActionBar = new CCSupportActionBar(this);
		}
		return mActionBar;
	}

	public void setTitle(String title) {
		super.setTitle(title);
		if (getCCSupportActionBar() != null) {
			getCCSupportActionBar().setTitle(title);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		BloodApp.topMostActivity = this;
		mReceivers = BroadcastBinder.bind(this, this);
	}

	@Override
	protected void onPause() {
		BroadcastBinder.unbind(this, mReceivers);
		super.onPause();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	/** Shows the dialog even when a reply arrives after the screen saved its state. */
	public void showDialog(DialogFragment dialog, String tag) {
		getSupportFragmentManager().beginTransaction().add(dialog, tag).commitAllowingStateLoss();
	}

	public void dismissDialog(String tag) {
		Fragment dialog = getSupportFragmentManager().findFragmentByTag(tag);
		if (dialog instanceof DialogFragment) {
			((DialogFragment) dialog).dismiss();
		}
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void showToast(int resId) {
		showToast(getString(resId));
	}
}
