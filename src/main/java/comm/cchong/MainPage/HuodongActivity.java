/*
 * Event popup filled from four intent extras. The title and the picture each open a web page
 * screen, and then every choice, including close, finishes the popup.
 */
package comm.cchong.MainPage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HeartRatePro.R;

/**
 * The event popup: the event's title and picture. The picture leads to its own link (or else the
 * event page), the title to the event page.
 */
@ContentView(id = R.layout.activity_huodong)
public class HuodongActivity extends CCSupportActivity {
	/**
	 * Each field starts as an empty string, and the annotation names the intent extra that fills
	 * it.
	 */
	@IntentArgs(key = "huodong_img")
	String mImage = "";
	/**
	 * When this is empty, a tap on the picture falls back to mUrl.
	 */
	@IntentArgs(key = "huodong_imgURL")
	String mImageTarget = "";
	@IntentArgs(key = "huodong_url")
	String mUrl = "";
	@IntentArgs(key = "huodong_title")
	String mTitle = "";
	@ViewBinding(id = R.id.huodong_title)
	TextView mTitleView;
	@ViewBinding(id = R.id.huodong_image)
	WebImageView mImageView;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		// The same title goes to the title bar and to the popup's text.
		setTitle(mTitle);
		mTitleView.setText(mTitle);
		mImageView.setImageURL(mImage, this);
		mTitleView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				open(mUrl);
			}
		});
		mImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// TextUtils.isEmpty is true for both null and "", so either value sends the tap to
				// the event page.
				open(TextUtils.isEmpty(mImageTarget) ? mUrl : mImageTarget);
			}
		});
		findViewById(R.id.huodong_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Passes the url under "z5" and the title under "z6", then finishes, so back skips the popup.
	 */
	void open(String url) {
		NV.o(this, CommonWebViewActivity40.class, "z5", url, "z6", mTitle);
		finish();
	}
}
