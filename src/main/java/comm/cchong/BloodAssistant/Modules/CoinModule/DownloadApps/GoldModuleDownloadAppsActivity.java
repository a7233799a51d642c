/*
 * Hosts the app list fragment and, in a second container, the loading fragment, which the list
 * fragment later finds by tag.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;

/**
 * Apps for coins: holds the app list and, over it, the loading view.
 */
@ContentView(id = R.layout.activity_gold_download_apps)
public class GoldModuleDownloadAppsActivity extends CCSupportActivity {
    /**
     * Shared with GoldModuleDownloadAppsFragment.getLoadingFragment, which looks the loading view
     * up by this tag.
     */
    static final String TAG_LOADING = "loading";

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        setTitle(getString(R.string.download_apps_title));
        // Fragments are added only on first creation; after recreation the fragment manager
        // restores them, so adding them again would duplicate them.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.download_apps_list_container, new GoldModuleDownloadAppsFragment())
                    .add(R.id.download_apps_loading_container, new LoadingFragment(), TAG_LOADING)
                    .commit();
        }
    }
}
