/*
 * Screen listing a user's data: it sets the tab's title, looks up the list fragment declared in
 * its layout and hands it the username from the launching intent.
 */
package comm.cchong.PersonCenter.UserPage;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.HeartRatePro.R;

/**
 * 家人数据的列表界面. 
 */
@ContentView(id = R.layout.activity_family_data_list)
public class UserPageDataListActivity extends CCSupportNetworkActivity {

	/**
	 * Filled from the intent's "username" extra and passed on to the fragment.
	 */
	@IntentArgs(key="username") 
	private String mUserName = "";

	UserPageDataListFragment fragment = null;
	
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		
		setTitle(getString(R.string.cc_user_page_tab_2));
		
		// The fragment comes from the layout, not a transaction.
		fragment = (UserPageDataListFragment)getSupportFragmentManager().findFragmentById(R.id.list_detail_fragment);
		fragment.initData(mUserName);
	}
}
