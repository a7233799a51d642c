package comm.cchong.Measure;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;

/**
 * The web page screen that the measure tab opens with the url in "l_url".
 */
public class WebViewActivity extends CommonWebViewActivity40 {
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		String url = getIntent().getStringExtra("l_url");
		if (url != null) mUrl = url;
		super.onContinueCreate(savedInstanceState);
	}
}
