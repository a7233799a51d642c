/*
 * Handles a click on a view of WelcomeActivity. It marks the click on the activity, finishes it,
 * passes the activity's next class to NV.o and sets mbNVGoto, then opens the URL in a way chosen
 * by the action string.
 */
package comm.cchong.MainPage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;

class AdClickListener implements View.OnClickListener {
	private final String action;
	private final String url;
	final WelcomeActivity activity;

	AdClickListener(WelcomeActivity activity, String action, String url) {
		this.activity = activity;
		this.action = action;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		this.activity.mbClick = true;
		this.activity.finish();
		NV.o(this.activity, this.activity.getNextActivityClass());
		this.activity.mbNVGoto = true;
		// An "ad" action opens the parsed URL with whatever app handles ACTION_VIEW. A null or
		// unknown action takes the last branch, which also passes "z6" with an empty string.
		if ("ad".equals(action)) {
			Intent adIntent = new Intent(Intent.ACTION_VIEW);
			adIntent.setData(Uri.parse(url));
			this.activity.startActivity(adIntent);
		} else if ("huodong".equals(action)) {
			NV.o(this.activity, CommonWebViewActivity40.class, "z5",
					url);
		} else {
			NV.o(this.activity, CommonWebViewActivity40.class, "z5",
					url, "z6", "");
		}
	}
}
