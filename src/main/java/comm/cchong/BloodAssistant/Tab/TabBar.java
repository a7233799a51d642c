/*
 * Builds one equal-width cell per TabItem, each holding a title and, for the tab of type
 * "usercenter", a hidden badge. A tap switches the ViewPager, and each page change recolours the
 * titles and sets the activity title. setTabs must run first; before it, showNewMsg and hideNewMsg
 * do nothing.
 */
package comm.cchong.BloodAssistant.Tab;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.HeartRatePro.R;

import java.util.ArrayList;

/**
 * The row of tabs under the main screen's pages: a tap shows the tab's page, the shown page's tab
 * is marked, and the user center tab carries the new-message badge.
 */
public class TabBar extends LinearLayout {
	/**
	 * Titles in tab order, so index i here is page i of the pager.
	 */
	private final ArrayList<TextView> mTabs = new ArrayList<TextView>();
	private TextView mBadge;

	public TabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTabs(ArrayList<TabItem> items, final ViewPager pager) {
		for (int i = 0; i < items.size(); i++) {
			final int index = i;
			LinearLayout cell = new LinearLayout(getContext());
			cell.setGravity(Gravity.CENTER);
			cell.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// False makes the switch immediate; onPageSelected then marks the tab.
					pager.setCurrentItem(index, false);
				}
			});
			TextView title = new TextView(getContext());
			title.setText(items.get(i).getTitle());
			cell.addView(title);
			if ("usercenter".equals(items.get(i).getType())) {
				mBadge = new TextView(getContext());
				mBadge.setId(R.id.tab_new_msg);
				mBadge.setText(R.string.tab_new_msg);
				mBadge.setTextColor(Color.WHITE);
				mBadge.setBackgroundColor(Color.RED);
				mBadge.setVisibility(GONE);
				cell.addView(mBadge);
			}
			// Width 0 with weight 1 shares the bar equally; four tabs each get a quarter.
			addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			mTabs.add(title);
		}
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				select(position);
			}
		});
		// Marks the starting page now, because the listener fires only on later changes.
		select(pager.getCurrentItem());
	}

	void select(int position) {
		for (int i = 0; i < mTabs.size(); i++) {
			mTabs.get(i).setTextColor(i == position ? Color.rgb(0xC6, 0x28, 0x28) : Color.DKGRAY);
		}
		((Activity) getContext()).setTitle(mTabs.get(position).getText());
	}

	public void showNewMsg() {
		// Without a "usercenter" tab there is no badge, so this does nothing.
		if (mBadge != null) mBadge.setVisibility(VISIBLE);
	}

	public void hideNewMsg() {
		if (mBadge != null) mBadge.setVisibility(GONE);
	}
}
