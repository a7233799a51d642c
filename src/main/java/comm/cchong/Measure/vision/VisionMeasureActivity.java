/*
 * Hosts five vision tabs in a lockable ViewPager with a hand-built strip of tab buttons.
 * onContinueCreate must build mTabs first, then size mTabButtons from it, then call initView,
 * which fills the buttons. Page changes restyle the buttons and switch clickability on the
 * fragment at adapter position 1. Every touch event reaching the activity is also passed to
 * registered listeners.
 */
package comm.cchong.Measure.vision;

import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.BloodAssistant.consult.MeasureItem;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Widget.LockTouchViewPage;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HeartRatePro.R;

import java.util.ArrayList;

@ContentView(id = R.layout.fragment_measure_tab2)
public class VisionMeasureActivity extends CCSupportNetworkActivity implements  OnPageChangeListener{

	@ViewBinding(id = R.id.measure_viewpager)
	protected LockTouchViewPage mViewPager;
	protected ArrayList<MeasureItem> mTabs;
	private TextView[] mTabButtons = null;
	private int mSelIdx = -1;


	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);

		initTitleTabs();
		mTabButtons = new TextView[mTabs.size()];

		setTitle(getResources().getString(R.string.cc_measure_vision_title));
		getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_cardio_base_shuoming), new ShuomingClickListener(this));
		getCCSupportActionBar().setNaviImgBtn(R.drawable.icon_video, new VideoClickListener(this));

		initView();
	}



	private void initTitleTabs() {
		mTabs = new ArrayList<MeasureItem>();
		mTabs.add(new MeasureItem(STR_TAB_1,  getResources().getString(R.string.cc_measure_vision_tab_1)));
		mTabs.add(new MeasureItem(STR_TAB_2,  getResources().getString(R.string.cc_measure_vision_tab_2)));
		mTabs.add(new MeasureItem(STR_TAB_3,  getResources().getString(R.string.cc_measure_vision_tab_3)));
		mTabs.add(new MeasureItem(STR_TAB_4,  getResources().getString(R.string.cc_measure_vision_tab_4)));
		mTabs.add(new MeasureItem(STR_TAB_5,  getResources().getString(R.string.cc_measure_vision_tab_5)));
	}

	/**
	 * Returning false keeps the base activity from using its default action bar.
	 */
	protected boolean useDefaultActionBar() {
		return false;
	}

	/**
	 * Listeners are kept in registration order and all receive each event; a listener registered
	 * twice is called twice until removed twice.
	 */
	private ArrayList<TouchListener> onTouchListeners = new ArrayList<TouchListener>(10);

	public void registerMyOnTouchListener(TouchListener onTouchListener) {
		onTouchListeners.add(onTouchListener);
	}

	public void unregisterMyOnTouchListener(TouchListener onTouchListener) {
		onTouchListeners.remove(onTouchListener);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Listeners only observe events; their results do not change normal dispatch.
		for(TouchListener listener : onTouchListeners) {
			listener.onTouch(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 初始化
	 */
	protected void initView() {
		TabPagerAdapter adapter = new TabPagerAdapter(this, this.getSupportFragmentManager());
		adapter.setTabs(mTabs);
		mViewPager.setAdapter(adapter);
		mViewPager.setOnPageChangeListener(this);


		LinearLayout tabs_layout = (LinearLayout) findViewById(R.id.msg_tabs_layout_tabs);

		// Each tab gets an equal-weight button whose tag holds its index, so the shared click
		// listener can tell them apart.
		for (int i = 0; i < mTabs.size(); i++) {

			TextView tv = (TextView) getLayoutInflater().inflate(R.layout.view_tab_head_second, null);
			LinearLayout.LayoutParams param_title = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			param_title.weight = 1;
			tv.setText(mTabs.get(i).getName());
			tv.setLayoutParams(param_title);

			tabs_layout.addView(tv);
			mTabButtons[i] = tv;
			tv.setTag(i);
			tv.setOnClickListener(mTabClickListener);
		}
		// Styles the first tab directly, since setting the adapter does not report the initial
		// page.
		onPageSelected(0);

		int tabID = getIntent().getIntExtra("tabID", 0);
		// Only tab IDs 0 to 3 move the pager; any other value leaves the first page.
		if (tabID >= 0 && tabID < 4) {
			mViewPager.setCurrentItem(tabID);
		}
	}


	/**
	 * 分别代表顶部的五个tab
	 */
	private final String STR_TAB_1 = "VISION_TABLE";
	private final String STR_TAB_2 = "VISION_VALUE";
	private final String STR_TAB_3 = "VISION_SEMANG";
	private final String STR_TAB_4 = "VISION_SANGUANG";
	private final String STR_TAB_5 = "VISION_COLOR_GAME";

	private View.OnClickListener mTabClickListener = new TabClickListener(this);

	@Override
	public void onPageScrolled(int position, float positionOffset,
							   int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {

		// The selected tab turns white and is disabled so it cannot be clicked again; the others
		// take the pressed-background colour and are enabled.
		for (int i = 0; i < mTabButtons.length; i++) {
			if (position == i) {
				mTabButtons[i].setTextColor(getResources().getColor(android.R.color.white));
				mTabButtons[i].setEnabled(false);
			} else {
				mTabButtons[i].setTextColor(getResources().getColor(R.color.listview_pressed_bkg));
				mTabButtons[i].setEnabled(true);
			}
		}


		// Requires adapter position 1 to hold a VisionValueFragment, or the cast throws; that
		// fragment is clickable only while its page is shown.
		VisionValueFragment fragment= (VisionValueFragment) ((TabPagerAdapter) mViewPager.getAdapter()).getItem(1);
		if(position == 1) {
			fragment.setClickable(true);
		} else {
			fragment.setClickable(false);
		}


		mSelIdx = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
