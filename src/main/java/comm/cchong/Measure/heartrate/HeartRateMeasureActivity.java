/*
 * Presents three measuring modes (phone, device, hand) as pages of a pager with a row of text tabs
 * above it. onContinueCreate builds the tab list, sizes the tab button array from it and sets the
 * action bar buttons. initView then attaches the adapter and creates one tab button per tab. Tab
 * clicks and page changes both go through onPageSelected, which highlights the current tab by
 * disabling it. An optional "tabID" intent extra picks the opening page.
 */
package comm.cchong.Measure.heartrate;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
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
public class HeartRateMeasureActivity extends CCSupportNetworkActivity implements ViewPager.OnPageChangeListener{
    @ViewBinding(id = R.id.measure_viewpager)
    protected LockTouchViewPage mViewPager;

    /**
     * This array is allocated in onContinueCreate from mTabs before initView fills it by index, so
     * initView must not run before that allocation.
     */
    private TextView mTabButtons[] = null;
    protected ArrayList<MeasureItem> mTabs;

    /**
     * These keys must match the keys MeasureTabAdapter uses for its fragment map, or getItem
     * returns null for that tab.
     */
    private final String STR_TAB_1 = "PHONE";
    private final String STR_TAB_2 = "DEVICE";
    private final String STR_TAB_3 = "HAND";

    protected boolean useDefaultActionBar() {
        return false;
    }

    private void initTitleTabs() {
        mTabs = new ArrayList<MeasureItem>();
        mTabs.add(new MeasureItem(STR_TAB_1, getResources().getString(R.string.cc_measure_heartrate_activity_tab_1)));
        mTabs.add(new MeasureItem(STR_TAB_2, getResources().getString(R.string.cc_measure_heartrate_activity_tab_2)));
        mTabs.add(new MeasureItem(STR_TAB_3, getResources().getString(R.string.cc_measure_heartrate_activity_tab_3)));

    }

    protected void initView(){
        MeasureTabAdapter pagerAdapter = new MeasureTabAdapter(this, getSupportFragmentManager());
        pagerAdapter.setTabs(mTabs);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOnPageChangeListener(this);

        LinearLayout layout = (LinearLayout) findViewById(R.id.msg_tabs_layout_tabs);
        // Each button carries its tab index as its tag, which the click listener casts back to an
        // Integer to pick the page.
        for (int idx = 0; idx < mTabs.size(); idx++){
            // Inflating with a null parent drops the XML layout params, so explicit params are
            // set; weight 1 on each makes the buttons share the row width equally.
            TextView head_tab_button = (TextView) getLayoutInflater().inflate(R.layout.view_tab_head_second, null);
            LinearLayout.LayoutParams tableParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            tableParams.weight = 1;

            head_tab_button.setText(mTabs.get(idx).getName());
            head_tab_button.setLayoutParams(tableParams);
            layout.addView(head_tab_button);
            mTabButtons[idx] = head_tab_button;
            head_tab_button.setTag(idx);
            head_tab_button.setOnClickListener(mOnNewsTabClickListener);
        }

        // Marks the first tab before the optional jump; setCurrentItem below fires onPageSelected
        // again through the listener when the page changes.
        onPageSelected(0);

        int tabID = getIntent().getIntExtra("tabID", 0);

        // Only 0 to 2 are accepted, one per tab; out-of-range values are ignored, and a missing
        // extra gives 0, which leaves the first page showing.
        if (tabID >= 0 && tabID < 3){
            mViewPager.setCurrentItem(tabID);
        }
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        // Keeps the screen awake for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                             WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initTitleTabs();
        // Must come before initView, which stores each tab button into this array by index.
        mTabButtons = new TextView[mTabs.size()];

        setTitle(getResources().getString(R.string.cc_measure_heartrate_title));
        getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_cardio_base_yuanli),
                new PrincipleClickListener(HeartRateMeasureActivity.this));
        getCCSupportActionBar().setNaviImgBtn(R.drawable.icon_video,
                new VideoClickListener(HeartRateMeasureActivity.this));

        initView();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Tab处理
    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    private View.OnClickListener mOnNewsTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The highlight is also refreshed directly. Together with the pager listener it may
            // run twice for one click, which only re-sets colours and enabled state.
            mViewPager.setCurrentItem((Integer) (v.getTag()));
            onPageSelected((Integer) (v.getTag()));
        }
    };

    private int mSelIdx = -1;
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The selected tab turns white and is disabled so it can't be clicked again; the others
        // get the pressed colour and stay clickable. For example, position 1 disables the middle
        // button and enables buttons 0 and 2.
        for (int idx = 0; idx < mTabButtons.length; idx++) {
            if (position == idx) {
                mTabButtons[idx].setTextColor(getResources().getColor(android.R.color.white));
                mTabButtons[idx].setEnabled(false);
            } else {
                mTabButtons[idx].setTextColor(getResources().getColor(R.color.listview_pressed_bkg));
                mTabButtons[idx].setEnabled(true);
            }
        }

        mSelIdx = position;
    }
}
