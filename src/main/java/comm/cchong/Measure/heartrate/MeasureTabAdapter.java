/*
 * Supplies the measuring pages to HeartRateMeasureActivity's pager. The constructor builds one
 * fragment per tab key up front. The phone-measuring fragment gets a TabSyncCallback and keeps its
 * own result display on. getItem looks up the fragment by the type of the tab at that position, so
 * setTabs must run before the pager asks for pages or getCount fails.
 */
package comm.cchong.Measure.heartrate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fennonex.cardioface.HeartRateFragment;

import comm.cchong.BloodAssistant.consult.MeasureItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class MeasureTabAdapter extends FragmentPagerAdapter {
    private ArrayList<MeasureItem> tabs;
    final HeartRateMeasureActivity activity;

    private Map<String, Fragment> fragments = new HashMap<String, Fragment>();

    public MeasureTabAdapter(HeartRateMeasureActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
        HeartRateFragment f = new HeartRateFragment();
        f.setCb(new TabSyncCallback(MeasureTabAdapter.this, activity));
        f.setMbShowResult(true);
        fragments.put("PHONE", f);
        fragments.put("DEVICE", new HeartRateMeasureDeviceFragment());
        fragments.put("HAND", new HeartRateMeasureHandFragment());

    }

    public void setTabs(ArrayList<MeasureItem> p_list){
        tabs = p_list;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A tab type with no key in the map yields null here.
        return fragments.get(tabs.get(position).getType());
    }
}
