/*
 * Builds one IntentShare per resolved app, aimed at that app's exact activity. Each entry carries
 * the subject and text from setDauInfo and is named by the app's own label.
 */
package comm.cchong.Common.Utility.SNSUtils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * The share dialog for other users: the apps on the phone that take a text.
 */
public class CChongShareDialogEn extends SNSDialogFragment {
	private String mSubject = "";
	private String mText = "";

	public void setData(Activity activity) {
		mActivity = activity;
	}

	public void setDauInfo(String title, String subject, String text) {
		mTitle = title;
		mSubject = subject;
		mText = text;
	}

	/**
	 * setData and setDauInfo must come first: the targets take mSubject and mText at this point,
	 * so a later setDauInfo does not reach them, and the labels need the activity's
	 * PackageManager.
	 */
	public void setResolveData(List<ResolveInfo> apps) {
		for (ResolveInfo app : apps) {
			ComponentName component = new ComponentName(app.activityInfo.packageName, app.activityInfo.name);
			addTarget(String.valueOf(app.loadLabel(mActivity.getPackageManager())), new IntentShare(mActivity, null, component, mSubject, mText));
		}
	}
}
