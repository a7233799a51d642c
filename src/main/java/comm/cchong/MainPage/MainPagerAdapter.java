/*
 * Supplies MainActivity's view pager with one fragment per tab. The constructor builds five
 * fragments keyed by a type string, and each position maps to a fragment through the type of the
 * TabItem at that position. The health-plan fragment class depends on whether the app language is
 * Chinese. setTabItems must be called before the pager asks for a count or an item.
 */
package comm.cchong.MainPage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import comm.cchong.BBS.BBSIndexFragment;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Tab.TabItem;
import comm.cchong.DataRecorder.DataRecorderFragment;
import comm.cchong.HealthPlan.HealthPlanFragment;
import comm.cchong.HealthPlan.HealthPlanFragment2;
import comm.cchong.Measure.MeasureMenuFragment;
import comm.cchong.PersonCenter.UserCenterFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class MainPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Keys must match the TabItem.getType() values; a type with no entry makes getItem return
	 * null.
	 */
	public Map<String, Fragment> fragments;
	private ArrayList<TabItem> tabItems;
	final MainActivity activity;

	public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
		fragments = new HashMap<String, Fragment>();
		this.fragments.put("measure", new MeasureMenuFragment());
		this.fragments.put("data", new DataRecorderFragment());

		// 判断语言
		if (BloodApp.getInstance().isLanguageCN()) {
			this.fragments.put("healthplan", new HealthPlanFragment());
		} else {
			this.fragments.put("healthplan", new HealthPlanFragment2());
		}

		this.fragments.put("forum", new BBSIndexFragment());		
		this.fragments.put("usercenter", new UserCenterFragment());
	}
	

	public void setTabItems(ArrayList<TabItem> tabItems) {
		this.tabItems = tabItems;
	}

	@Override
	public int getCount() {
		// Throws NullPointerException if setTabItems has not been called yet.
		return tabItems.size();
	}


	@Override
	public Fragment getItem(int position) {
		// Fragments are created once in the constructor, so two tab items of the same type get the
		// same instance.
		return fragments.get(tabItems.get(position).getType());
	}

}
