package comm.cchong.MainPage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import comm.cchong.BloodAssistant.Tab.TabBar;
import comm.cchong.BloodAssistant.Tab.TabItem;
import comm.cchong.Common.BaseActivity.BasePageActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HeartRatePro.R;

import java.util.ArrayList;

/**
 * The main screen: the five tabs (measure, data, health plan, forum, user center); the "f0" extra
 * picks the tab shown.
 */
@ContentView(id = R.layout.activity_main)
public class MainActivity extends BasePageActivity {
	@ViewBinding(id = R.id.main_pager)
	ViewPager mPager;
	@ViewBinding(id = R.id.main_tab_bar)
	TabBar mTabBar;
	MainPagerAdapter mAdapter;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		final ArrayList<TabItem> tabs = new ArrayList<TabItem>();
		tabs.add(new TabItem("measure", getString(R.string.tab_measure)));
		tabs.add(new TabItem("data", getString(R.string.tab_data)));
		tabs.add(new TabItem("healthplan", getString(R.string.tab_healthplan)));
		tabs.add(new TabItem("forum", getString(R.string.tab_forum)));
		tabs.add(new TabItem("usercenter", getString(R.string.tab_bar_user_center)));
		mAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
		mAdapter.setTabItems(tabs);
		mPager.setAdapter(mAdapter);
		mTabBar.setTabs(tabs, mPager);
		mPager.setCurrentItem(getIntent().getIntExtra("f0", 0));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		mPager.setCurrentItem(intent.getIntExtra("f0", mPager.getCurrentItem()));
	}

	/** Builds the views of the tabs again, so that they show what changed. */
	@Override
	protected void updateAllFragments() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		for (Fragment fragment : mAdapter.fragments.values()) {
			if (fragment.isAdded()) transaction.detach(fragment).attach(fragment);
		}
		transaction.commitAllowingStateLoss();
	}
}
