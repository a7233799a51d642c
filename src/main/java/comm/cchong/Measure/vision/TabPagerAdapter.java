package comm.cchong.Measure.vision;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import comm.cchong.BloodAssistant.consult.MeasureItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The vision tabs' fragments, built once and kept by the tab types of VisionMeasureActivity; each
 * test's result is stored under its record type.
 */
class TabPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<MeasureItem> tabs;
    final VisionMeasureActivity activity;
    private Map<String, Fragment> fragments = new HashMap<String, Fragment>();

    public TabPagerAdapter(VisionMeasureActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
        VisionValueFragment value = new VisionValueFragment();
        value.setCb(new TabSyncCallback(activity, "visonSeruo"));
        VisionSemangFragment semang = new VisionSemangFragment();
        semang.setCb(new TabSyncCallback(activity, "visionSemang"));
        VisionSanguangFragment sanguang = new VisionSanguangFragment();
        sanguang.setCb(new TabSyncCallback(activity, "visionSanguang"));
        VisionColorGameFragment colorGame = new VisionColorGameFragment();
        colorGame.setCb(new TabSyncCallback(activity, "visonColorGame"));
        fragments.put("VISION_TABLE", new VisionTableFragment());
        fragments.put("VISION_VALUE", value);
        fragments.put("VISION_SEMANG", semang);
        fragments.put("VISION_SANGUANG", sanguang);
        fragments.put("VISION_COLOR_GAME", colorGame);
    }

    public void setTabs(ArrayList<MeasureItem> p_list) {
        tabs = p_list;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(tabs.get(position).getType());
    }
}
