/*
 * Opens the url from the intent in a WebView, sets the title when one is given, and on Back steps
 * through the page history before leaving the screen.
 */
package comm.cchong.Common.BaseActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HeartRatePro.R;

/**
 * Shows a web page: "z5" the url, "z6" the title, "block_image" true to leave the pictures out.
 * Links open in the same screen.
 */
@ContentView(id = R.layout.activity_common_webview)
public class CommonWebViewActivity40 extends CCSupportActivity {
	@ViewBinding(id = R.id.webview)
	protected WebView mWebView;
	/**
	 * Stays empty when the intent lacks the "z5" extra, since CCSupportActivity fills only the
	 * keys the extras contain.
	 */
	@IntentArgs(key = "z5")
	protected String mUrl = "";
	@IntentArgs(key = "z6")
	protected String mTitle = "";
	@IntentArgs(key = "block_image")
	protected boolean mBlockImage = false;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		if (!TextUtils.isEmpty(mTitle)) setTitle(mTitle);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setBlockNetworkImage(mBlockImage);
		// A plain WebViewClient keeps tapped links loading inside this view instead of handing
		// them to another app.
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.loadUrl(mUrl);
	}

	@Override
	public void onBackPressed() {
		if (mWebView.canGoBack()) mWebView.goBack();
		else super.onBackPressed();
	}
}
