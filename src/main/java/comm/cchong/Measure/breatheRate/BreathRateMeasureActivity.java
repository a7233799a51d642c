/*
 * Builds three measuring pages into a BreathRatePagerAdapter on a LockTouchViewPage, plus one
 * tab-head button per page in a row above it. Swipes and button taps both end in onPageSelected,
 * which highlights the current head and disables it. The screen is kept awake while this window is
 * shown. mTabButtons must be filled before onPageSelected first runs, which is why the initial
 * call comes after the button loop.
 */
package comm.cchong.Measure.breatheRate;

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

/**
 * Breath-rate measure with three tabs: camera ("PPG"), microphone ("VOICE") and by hand ("HAND");
 * the "tabID" extra picks the first one shown.
 */
@ContentView(id = R.layout.fragment_measure_tab2)
public class BreathRateMeasureActivity extends CCSupportNetworkActivity implements ViewPager.OnPageChangeListener {
    @ViewBinding(id = R.id.measure_viewpager)
    protected LockTouchViewPage mViewPager;

    private TextView[] mTabButtons;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        // Keeps the display awake while this window is shown, so a running measurement is not cut
        // off by the screen timeout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setTitle(getResources().getString(R.string.cc_measure_breathrate_title));

        // The list order fixes the page indexes that the buttons' tags and the tabID extra refer
        // to.
        ArrayList<MeasureItem> items = new ArrayList<MeasureItem>();
        items.add(new MeasureItem("PPG", getResources().getString(R.string.cc_measure_breathrate_activity_tab_1)));
        items.add(new MeasureItem("VOICE", getResources().getString(R.string.cc_measure_breathrate_activity_tab_2)));
        items.add(new MeasureItem("HAND", getResources().getString(R.string.cc_measure_breathrate_activity_tab_3)));

        BreathRatePagerAdapter adapter = new BreathRatePagerAdapter(this, getSupportFragmentManager());
        adapter.setItems(items);
        mViewPager.setAdapter(adapter);
        // Swipes reach onPageSelected through this listener, so the tab heads follow the pager.
        mViewPager.setOnPageChangeListener(this);

        LinearLayout layout = (LinearLayout) findViewById(R.id.msg_tabs_layout_tabs);
        // One button per item, so onPageSelected can index the array by page position.
        mTabButtons = new TextView[items.size()];
        for (int idx = 0; idx < items.size(); idx++) {
            TextView button = (TextView) getLayoutInflater().inflate(R.layout.view_tab_head_second, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // All buttons get the same weight, so they split the row evenly.
            params.weight = 1;
            button.setText(items.get(idx).getName());
            button.setLayoutParams(params);
            // The tag holds the page index that the click handler reads back.
            button.setTag(idx);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem((Integer) v.getTag());
                    // Refreshes the heads straight from the tap, besides any call the pager's
                    // listener makes.
                    onPageSelected((Integer) v.getTag());
                }
            });
            layout.addView(button);
            mTabButtons[idx] = button;
        }
        // Highlights the first head before the extra is read; mTabButtons is filled by now, which
        // onPageSelected needs.
        onPageSelected(0);

        // A missing or out-of-range value leaves the pager on page 0: tabID 2 opens the hand page,
        // while 3 or -1 is ignored.
        int tabID = getIntent().getIntExtra("tabID", 0);
        if (tabID >= 0 && tabID < items.size()) {
            mViewPager.setCurrentItem(tabID);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int idx = 0; idx < mTabButtons.length; idx++) {
            // Disabling the current head means tapping the page already shown does nothing.
            mTabButtons[idx].setTextColor(getResources().getColor(idx == position ? android.R.color.white : R.color.listview_pressed_bkg));
            mTabButtons[idx].setEnabled(idx != position);
        }
    }
}
