/*
 * Built once per screen from its activity. The constructor installs the bar's custom view, looks
 * up its title, back, button and container views by id and keeps them, and the setters change
 * those views later. A lookup comes back null when the layout lacks that id, and the setter for
 * that view then does nothing.
 */
package comm.cchong.Common.View;

import android.app.ActionBar;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import comm.cchong.HeartRatePro.R;

/**
 * The title bar of a screen: the action bar's custom view (R.layout.cc_action_bar unless the screen
 * set its own with the same ids), with a back button, a title and a button on the right.
 */
public class CCSupportActionBar {
	private final Activity mActivity;
	private View mBarView;
	private TextView mTitle;
	private View mBackBtn;
	private Button mNaviBtn;
	private ImageButton mNaviImgBtn;
	private ViewGroup mCustomContainer;

	public CCSupportActionBar(Activity activity) {
		mActivity = activity;
		ActionBar bar = activity.getActionBar();
		// Without an action bar every view field stays null, so isViewInited returns false and
		// each setter returns without effect.
		if (bar == null) return;
		// A custom view the screen set earlier keeps its place; only a bar without one gets the
		// default layout.
		if (bar.getCustomView() == null) {
			bar.setCustomView(LayoutInflater.from(activity).inflate(R.layout.cc_action_bar, null),
					new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
		}
		// The platform title and home icon are hidden so that the custom view alone shows the
		// title.
		bar.setDisplayShowCustomEnabled(true);
		bar.setDisplayShowTitleEnabled(false);
		bar.setDisplayShowHomeEnabled(false);
		mBarView = bar.getCustomView();
		mTitle = (TextView) mBarView.findViewById(R.id.cc_actionbar_title);
		mBackBtn = mBarView.findViewById(R.id.cc_actionbar_back);
		mNaviBtn = (Button) mBarView.findViewById(R.id.cc_actionbar_navi_btn);
		mNaviImgBtn = (ImageButton) mBarView.findViewById(R.id.cc_actionbar_navi_img);
		mCustomContainer = (ViewGroup) mBarView.findViewById(R.id.cc_actionbar_custom);
		if (mBackBtn != null) {
			// By default back closes the screen; setBackBtnListener replaces this listener.
			mBackBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mActivity.finish();
				}
			});
		}
		// The bar starts with the activity's title; setTitle or setCustomView can change it later.
		setTitle(String.valueOf(activity.getTitle()));
	}

	public boolean isViewInited() {
		return mTitle != null;
	}

	/** Puts the view in the bar's middle, in place of the title. */
	public void setCustomView(View view) {
		if (mCustomContainer == null || view == null) return;
		mCustomContainer.removeAllViews();
		mCustomContainer.addView(view);
		// The title is hidden rather than removed, and no setter here makes it visible again.
		mTitle.setVisibility(View.GONE);
	}

	public void showBackBtn(boolean show) {
		if (mBackBtn != null) mBackBtn.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void setTitle(String title) {
		if (mTitle != null) mTitle.setText(title);
	}

	public void setBackBtnListener(View.OnClickListener listener) {
		if (mBackBtn != null) mBackBtn.setOnClickListener(listener);
	}

	public void setNaviBtn(String text, View.OnClickListener listener) {
		if (mNaviBtn == null) return;
		mNaviBtn.setText(text);
		mNaviBtn.setOnClickListener(listener);
		mNaviBtn.setVisibility(View.VISIBLE);
	}

	public void setNaviImgBtn(int resId, View.OnClickListener listener) {
		if (mNaviImgBtn == null) return;
		mNaviImgBtn.setImageResource(resId);
		mNaviImgBtn.setOnClickListener(listener);
		mNaviImgBtn.setVisibility(View.VISIBLE);
	}
}
