/*
 * A message parsed from JSON (url, title, msg and a nested AdExtraInfo) that fills a supplied view
 * in one of two layouts. renderImageAdView builds an ad from the extra info, while renderView
 * shows only msg. Each sets a click listener that forwards the message's url and title in the same
 * way.
 */
package comm.cchong.BloodAssistant.Modules.ask;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;
import comm.cchong.HeartRatePro.R;

public class AskMessage extends JSONableObject {
	@JSONDict(key = "url")
	public String url;
	@JSONDict(key = "title")
	public String title;
	@JSONDict(key = "msg")
	public String msg;
	@JSONDict(key = "extra_info")
	public AdExtraInfo extraInfo;
	
	/**
	 * Requires extraInfo to be non-null and the view to contain all five ask_ad ids. The image is
	 * requested only when its URL is non-empty; otherwise the image view keeps whatever it showed
	 * before.
	 */
	public void renderImageAdView(final Context context, View view) {
		WebImageView imageView = (WebImageView) view.findViewById(R.id.ask_ad_imageview);
		TextView titleTextView = (TextView) view.findViewById(R.id.ask_ad_textview_title);
		TextView descTextview = (TextView) view.findViewById(R.id.ask_ad_textview_desc);
		TextView leftTextview = (TextView) view.findViewById(R.id.ask_ad_textview_left);
		TextView rightTextview = (TextView) view.findViewById(R.id.ask_ad_textview_right);
		
		if (!TextUtils.isEmpty(extraInfo.image)) {
			imageView.setImageURL(extraInfo.image, context);
		}
		titleTextView.setText(extraInfo.title);
		descTextview.setText(extraInfo.desc);
		leftTextview.setText(extraInfo.info1);
		rightTextview.setText(extraInfo.info2);

		view.setOnClickListener(new AdClickListener(this, context));
	}

	public void renderView(final Context context, View view) {
		TextView msgTextView = (TextView) view.findViewById(R.id.msg);
		// Concatenating with "" means a null msg is shown as the text "null" rather than causing a
		// failure.
		msgTextView.setText("" + msg);

		view.setOnClickListener(new MessageWebClickListener(this, context));
	}
}
