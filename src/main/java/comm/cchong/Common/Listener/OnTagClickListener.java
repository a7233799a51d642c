package comm.cchong.Common.Listener;

/**
 * Told of a tapped link in a text: its URL and the text it stands on.
 */
public interface OnTagClickListener {
	void onClickUrl(String url, String content);
}
