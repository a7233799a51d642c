/*
 * Feeds the vision ViewPager: setTabs supplies the ordered MeasureItem list, and each position
 * maps through its item's type to one of the five fragments created in the constructor.
 */
package comm.cchong.Measure.vision;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import comm.cchong.BloodAssistant.consult.MeasureItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The vision tabs' fragments, built once and kept by the tab types of VisionMeasureActivity.
 */
class TabPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<MeasureItem> tabs;
	final VisionMeasureActivity activity;
	private Map<String, Fragment> fragments = new HashMap<String, Fragment>();

	public TabPagerAdapter(VisionMeasureActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
		fragments.put("VISION_TABLE", new VisionTableFragment());
		fragments.put("VISION_VALUE", new VisionValueFragment());
		fragments.put("VISION_SEMANG", new VisionSemangFragment());
		fragments.put("VISION_SANGUANG", new VisionSanguangFragment());
		fragments.put("VISION_COLOR_GAME", new VisionColorGameFragment());
	}

	/**
	 * Must run before the pager first asks for its count or items, since getCount and getItem both
	 * read tabs.
	 */
	public void setTabs(ArrayList<MeasureItem> tabs) {
		this.tabs = tabs;
	}

	@Override
	public int getCount() {
		return tabs.size();
	}

	@Override
	public Fragment getItem(int position) {
		// A tab's type must be one of the five keys put in the constructor; for example,
		// "VISION_SEMANG" returns the single VisionSemangFragment instance each time.
		return fragments.get(tabs.get(position).getType());
	}
}
