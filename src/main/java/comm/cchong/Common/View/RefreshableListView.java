package comm.cchong.Common.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that is loaded again on request; it knows whether a load is under way.
 */
public class RefreshableListView extends ListView {
	private boolean mRefreshing;

	public RefreshableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRefreshing() {
		mRefreshing = true;
	}

	public boolean isRefreshing() {
		return mRefreshing;
	}

	public void onRefreshComplete() {
		mRefreshing = false;
	}
}
