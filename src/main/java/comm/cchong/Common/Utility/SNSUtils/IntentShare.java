package comm.cchong.Common.Utility.SNSUtils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import comm.cchong.HeartRatePro.R;

/**
 * Shares text to one app through the system's send intent; an app that is not installed gives a
 * toast and false.
 */
public class IntentShare implements ShareTarget {
	protected final Activity mActivity;
	private final ComponentName mComponent;
	private final String mPackage;
	protected final String mSubject;
	protected final String mText;

	/** To an app by package name (the social apps), or, with component, to that exact activity. */
	public IntentShare(Activity activity, String packageName, ComponentName component, String subject, String text) {
		mActivity = activity;
		mPackage = packageName;
		mComponent = component;
		mSubject = subject;
		mText = text;
	}

	static boolean isInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	public void share() {
		send();
	}

	protected boolean send() {
		if (mComponent == null && !isInstalled(mActivity, mPackage)) {
			Toast.makeText(mActivity, R.string.sns_app_missing, Toast.LENGTH_SHORT).show();
			return false;
		}
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, mSubject).putExtra(Intent.EXTRA_TEXT, mText);
		if (mComponent != null) intent.setComponent(mComponent);
		else intent.setPackage(mPackage);
		mActivity.startActivity(intent);
		return true;
	}
}
