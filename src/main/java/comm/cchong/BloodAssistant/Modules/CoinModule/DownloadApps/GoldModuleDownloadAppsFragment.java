/*
 * Fetches the app list, works out each app's state on this device, and lets the user move each app
 * from download through install and open to claiming its coins. Row clicks reach helpers such as
 * startDownload and pauseDownload, which send intents to AppDownloadService, and installApp,
 * openPackage and takeGold, which start the installer, launch the app or send the claim. Two
 * receivers feed changes back: the system's package-added broadcast and the service's local
 * download broadcasts. Both are registered in onActivityCreated and unregistered in onDestroy.
 * State changes redraw only the affected on-screen row through refreshRow; notifyDataSetChanged
 * rebinds every row.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.HeartRatePro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The apps that give coins, each row with its state button: download, pause, install, open, take
 * the coins. One row is expanded at a time, showing the app's rules.
 */
public class GoldModuleDownloadAppsFragment extends Fragment {
    /**
     * Matches AppDownloadService.ACTION_PROGRESS; DownloadStateReceiver strips it to get the
     * suffix, for example FINISH.
     */
    static final String ACTION_PREFIX = "comm.cchong.Common.Modules.CoinModule.DownloadApps.";

    /**
     * Starts empty, so the list has no rows until mergeData replaces it with the server's list.
     */
    List<DownloadAppInfo> mApps = new ArrayList<DownloadAppInfo>();
    InstalledAppsTracker mAppManager;
    /**
     * One holder serves every row, so it must be pointed at a row with acquireView before each
     * use.
     */
    DownloadAppViewHolder mViewHolder;
    ListView mListView;
    final AppsAdapter mAdapter = new AppsAdapter();
    final PackageInstalledReceiver mInstalledReceiver = new PackageInstalledReceiver(this);
    final DownloadStateReceiver mDownloadReceiver = new DownloadStateReceiver();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gold_download_apps, container, false);
        mListView = (ListView) view.findViewById(R.id.download_apps_listview);
        mListView.setAdapter(mAdapter);
        view.findViewById(R.id.download_apps_introduction).setOnClickListener(new IntroductionClickListener(this));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAppManager = new InstalledAppsTracker(getAppContext());
        mViewHolder = new DownloadAppViewHolder(getActivity(), new GoldAppClickHandler(this));

        IntentFilter installed = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package-added broadcasts carry package-scheme data, and a filter with no data scheme
        // would match none of them.
        installed.addDataScheme("package");
        getActivity().registerReceiver(mInstalledReceiver, installed);
        IntentFilter download = new IntentFilter();
        // Four suffixes are listed; the service's sendProgress uses the PROGRESS one.
        for (String action : new String[] { "START", "PROGRESS", "FINISH", "FAIL" }) {
            download.addAction(ACTION_PREFIX + action);
        }
        LocalBroadcastManager.getInstance(getAppContext()).registerReceiver(mDownloadReceiver, download);

        // The list is fetched again each time the activity is created.
        new OperationSender(getActivity()).sendOperation(new AppListRequest(new AppListLoadCallback(this, getActivity())));
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(mInstalledReceiver);
        LocalBroadcastManager.getInstance(getAppContext()).unregisterReceiver(mDownloadReceiver);
        super.onDestroy();
    }

    Context getAppContext() {
        return getActivity().getApplicationContext();
    }

    LoadingFragment getLoadingFragment() {
        // Found in the manager this fragment is in, under the tag the activity gave it.
        return (LoadingFragment) getFragmentManager().findFragmentByTag(GoldModuleDownloadAppsActivity.TAG_LOADING);
    }

    /**
     * Takes the server's list, each app's state worked out from this device: installed through
     * this list (then opened or not), installed before, queued or downloaded.
     */
    void mergeData(AppListResponse response) {
        // The order of the checks sets priority: tracked installs come before the plain installed
        // check, so an app installed through this list shows as INSTALLED or OPENED rather than
        // OTHER_INSTALLED. A queued task also wins over a file that already exists. An app that
        // matches no branch keeps the status it was parsed with.
        mApps = response.mApps;
        for (DownloadAppInfo app : mApps) {
            String pkg = app.getAppPackageName();
            DownloadTask task = AppDownloadService.findTask(pkg);
            if (mAppManager.isInstalledNotOpened(pkg)) {
                app.setAppStatus(DownloadStatus.INSTALLED);
            } else if (mAppManager.isInstalledNotGolded(pkg)) {
                app.setAppStatus(DownloadStatus.OPENED);
            } else if (mAppManager.isPackageInstalled(pkg)) {
                app.setAppStatus(DownloadStatus.OTHER_INSTALLED);
            } else if (task != null) {
                // Only a started head has operationRef set, so the tasks behind it show as
                // WAITING.
                app.setAppStatus(task.operationRef == null ? DownloadStatus.WAITING : DownloadStatus.DOWNLOADING);
            } else if (new File(AppDownloadService.getFilePath(pkg)).exists()) {
                app.setAppStatus(DownloadStatus.DOWNLOADED);
                app.setDestFile(AppDownloadService.getFilePath(pkg));
            }
        }
    }

    void updateViews() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first expanded app, or null when none is expanded.
     */
    DownloadAppInfo getExpandedItem() {
        for (DownloadAppInfo app : mApps) {
            if (app.isExpanded()) {
                return app;
            }
        }
        return null;
    }

    /**
     * Returns null for a package that is not in the list, and the download receiver then ignores
     * its broadcast.
     */
    DownloadAppInfo findApp(String packageName) {
        for (DownloadAppInfo app : mApps) {
            if (app.getAppPackageName().equals(packageName)) {
                return app;
            }
        }
        return null;
    }

    /**
     * The row on screen that shows the app, or null when it is scrolled away; refreshRow redraws it
     * (with the download's progress when known) only when it is on screen.
     */
    View findViewByPackageName(String packageName) {
        for (int i = 0; i < mListView.getChildCount(); i++) {
            View row = mListView.getChildAt(i);
            // Each row's app is read back from the tag on its download text view; rows with no tag
            // are skipped.
            DownloadAppInfo app = (DownloadAppInfo) row.findViewById(R.id.download_app_textview_download).getTag();
            if (app != null && app.getAppPackageName().equals(packageName)) {
                return row;
            }
        }
        return null;
    }

    /**
     * cur and max of -1 are the defaults for broadcasts without progress. For example, cur 512
     * with max -1 still takes the progress branch, while -1 and -1 takes the plain redraw.
     */
    void refreshRow(DownloadAppInfo app, int cur, int max) {
        View row = findViewByPackageName(app.getAppPackageName());
        if (row != null) {
            mViewHolder.acquireView(row);
            if (cur == -1 && max == -1) {
                mViewHolder.updateViews(app);
            } else {
                mViewHolder.updateViews(app, cur, max);
            }
        }
    }

    /**
     * Shown as WAITING and redrawn before the service answers; the pkg, url and title extras are
     * the ones onStartCommand reads.
     */
    void startDownload(DownloadAppInfo app) {
        app.setAppStatus(DownloadStatus.WAITING);
        refreshRow(app, -1, -1);
        Intent intent = new Intent(getActivity(), AppDownloadService.class);
        intent.putExtra("pkg", app.getAppPackageName());
        intent.putExtra("url", app.getAppURL());
        intent.putExtra("title", app.getAppName());
        getActivity().startService(intent);
    }

    void pauseDownload(DownloadAppInfo app) {
        // VALID is the start-again state, the same one a failed download returns to.
        app.setAppStatus(DownloadStatus.VALID);
        refreshRow(app, -1, -1);
        Intent intent = new Intent(getActivity(), AppDownloadService.class);
        intent.putExtra("pkg", app.getAppPackageName());
        intent.putExtra("pause", true);
        getActivity().startService(intent);
    }

    void installApp(DownloadAppInfo app) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(app.getDestFile())), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    void openPackage(DownloadAppInfo app) {
        // Null when the package has no launch intent, for example when it is not installed, and
        // then nothing happens.
        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(app.getAppPackageName());
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Moves the package from the tracker's not-opened set to its not-golded set, so a later
     * mergeData also gives OPENED.
     */
    void setAppAsOpened(DownloadAppInfo app) {
        app.setAppStatus(DownloadStatus.OPENED);
        mAppManager.removeInstalledNotOpenedApps(getAppContext(), app.getAppPackageName());
        mAppManager.addInstalledNotGoldedApps(getAppContext(), app.getAppPackageName());
        refreshRow(app, -1, -1);
    }

    /**
     * TakeGoldCallback calls setAppGoldTaken when the server accepts the claim.
     */
    void takeGold(DownloadAppInfo app) {
        new OperationSender(getActivity()).sendOperation(new TakeGoldRequest(app.getAppPackageName(), new TakeGoldCallback(this, app)));
    }

    void setAppGoldTaken(DownloadAppInfo app) {
        app.setGoldTaken(true);
        app.setExpanded(false);
        // Once the package leaves the tracker's set, a later mergeData finds it only as installed
        // and gives OTHER_INSTALLED.
        mAppManager.removeInstalledNotGoldedApps(getAppContext(), app.getAppPackageName());
        refreshRow(app, -1, -1);
    }

    void gotoIntroduction() {
        new DownloadAppHintDialogFragment().show(getFragmentManager(), "download_app_hint");
    }

    /**
     * Rows drawn by the one view holder, rebound to each row view.
     */
    class AppsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mApps.size();
        }

        @Override
        public Object getItem(int position) {
            return mApps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DownloadAppInfo app = mApps.get(position);
            if (convertView == null) {
                // Inflates only when no recycled row view is given; otherwise the recycled view is
                // rebound.
                convertView = LayoutInflater.from(getActivity()).inflate(mViewHolder.getViewLayout(app), parent, false);
            }
            mViewHolder.acquireView(convertView);
            mViewHolder.setData(getActivity(), app);
            // Every row but the last has a divider; with 3 apps, positions 0 and 1 get one.
            mViewHolder.showDivider(position < mApps.size() - 1);
            // A new listener on each bind, so a recycled row's click goes to the app it now shows.
            convertView.setOnClickListener(new AppItemClickListener(GoldModuleDownloadAppsFragment.this, app));
            return convertView;
        }
    }

    /**
     * Turns the download service's broadcasts into the app's state: downloading, downloaded, or
     * back to download when it failed.
     */
    class DownloadStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadAppInfo app = findApp(intent.getStringExtra("pkg"));
            if (app == null) {
                return;
            }
            String action = intent.getAction().substring(ACTION_PREFIX.length());
            if (action.equals("FINISH")) {
                app.setAppStatus(DownloadStatus.DOWNLOADED);
                app.setDestFile(intent.getStringExtra("path"));
            } else if (action.equals("FAIL")) {
                app.setAppStatus(DownloadStatus.VALID);
            } else {
                // START and PROGRESS both land here.
                app.setAppStatus(DownloadStatus.DOWNLOADING);
            }
            // Broadcasts without cur or max extras give -1 and -1, which means a plain redraw.
            refreshRow(app, intent.getIntExtra("cur", -1), intent.getIntExtra("max", -1));
        }
    }
}
