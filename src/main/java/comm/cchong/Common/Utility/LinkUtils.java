/*
 * Copies the text into a SpannableStringBuilder, swaps each URLSpan for a ClickableSpan over the
 * same range, and returns the copy, so the text passed in keeps its own spans.
 */
package comm.cchong.Common.Utility;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import comm.cchong.Common.Listener.OnTagClickListener;

/**
 * Turns the links of a text into ones that tell a listener of the tapped URL and its text.
 */
public class LinkUtils {
	public static CharSequence setURLSpan(Spanned text, final OnTagClickListener listener) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		for (final URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
			int start = builder.getSpanStart(span);
			int end = builder.getSpanEnd(span);
			// The linked text is read before the span is removed, while start and end still mark
			// it: a link over "here" in "see here" gives the content "here".
			final String content = builder.subSequence(start, end).toString();
			builder.removeSpan(span);
			builder.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					if (listener != null) {
						listener.onClickUrl(span.getURL(), content);
					}
				}
			}, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}
}
