package comm.cchong.MainPage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Rating.AppRater;
import comm.cchong.BloodAssistant.net.CheckVersionOperation;
import comm.cchong.BloodAssistant.net.api.JsonObjectRequest;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.Common.Dialog.AlertDialogFragment;
import comm.cchong.Data.Model.CCUser;
import comm.cchong.PersonCenter.Account.Login.UserLoginRequest;
import comm.cchong.PersonCenter.Message.MsgStatusResult;

import comm.cchong.BloodAssistant.Tab.TabBar;
import comm.cchong.BloodAssistant.Tab.TabItem;
import comm.cchong.Common.BaseActivity.BasePageActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HeartRatePro.R;

import java.util.ArrayList;

/**
 * The main screen: the five tabs (measure, data, health plan, forum, user center); the "f0" extra
 * picks the tab shown. At its start it logs the stored account in again (then shows whether
 * messages wait), checks for a forced upgrade, shows the current event, and asks for a rating.
 */
@ContentView(id = R.layout.activity_main)
public class MainActivity extends BasePageActivity {
	@ViewBinding(id = R.id.main_pager)
	ViewPager mPager;
	@ViewBinding(id = R.id.main_tab_bar)
	TabBar mTabBar;
	MainPagerAdapter mAdapter;
	OperationSender mSender;

	static final String HUODONG_URL = "http://www.app-backend.example/api/do_huodong.php?Action=getHuodong";
	static final String MSG_STATUS_URL = "http://www.app-backend.example/api/do.php?Action=MsgStatus&username=";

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

		mSender = new OperationSender(this);
		CCUser user = BloodApp.getInstance().getCCUser();
		if (!TextUtils.isEmpty(user.Username)) {
			mSender.sendOperation(new UserLoginRequest(user.Username, user.Password, new MainLoginListener(this, this, user.Password)));
		}
		// The Chinese prompt for Chinese users, as the health plan tab is chosen.
		mSender.sendOperation(new CheckVersionOperation(BloodApp.getInstance().isLanguageCN()
				? new MainActivity2UpdateListener(this) : new MainUpdateListener(this)));
		mSender.sendOperation(new JsonObjectRequest(HUODONG_URL, HuodongInfo.class, new MainHuodongListener(this)));
		if (AppRater.appLaunched(this)) {
			showDialog(new AlertDialogFragment().setTitle(getString(R.string.rate_title)).setMessage(getString(R.string.rate_message))
					.setButtons(getString(R.string.rate_now), getString(R.string.rate_later))
					.setOnButtonClickListener(new MainRateDialogListener(this)), "rate");
		}
	}

	/** Asks whether messages wait for the user; the answer shows or hides the user center's badge. */
	void updateMsgStatus(CCUser user) {
		mSender.sendOperation(new JsonObjectRequest(MSG_STATUS_URL + Uri.encode(user.Username), MsgStatusResult.class,
				new MainActivity2NewMsgListener(this, user)));
	}

	@Override
	protected void onDestroy() {
		mSender.destroy();
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		mPager.setCurrentItem(intent.getIntExtra("f0", mPager.getCurrentItem()), false);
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
