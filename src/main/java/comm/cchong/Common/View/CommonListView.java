package comm.cchong.Common.View;

import android.view.View;
import android.widget.TextView;

/**
 * A list with the line above it that tells when it is loading or failed to load.
 */
public class CommonListView {
	private final RefreshableListView mListView;
	private final TextView mStatusView;

	public CommonListView(RefreshableListView listView, TextView statusView) {
		mListView = listView;
		mStatusView = statusView;
	}

	public RefreshableListView getListView() {
		return mListView;
	}

	public void setStatus(ListViewStatus status) {
		mStatusView.setVisibility(status == ListViewStatus.IDLE ? View.GONE : View.VISIBLE);
	}

	public void setStatus(ListViewStatus status, int textId) {
		mStatusView.setText(textId);
		setStatus(status);
	}
}
