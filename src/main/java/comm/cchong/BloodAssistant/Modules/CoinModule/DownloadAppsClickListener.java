/*
 * Passes the adapter's context, request code 807 and GoldModuleDownloadAppsActivity to NV.or.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.app.Activity;
import android.view.View;

import comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps.GoldModuleDownloadAppsActivity;
import comm.cchong.G7Annotation.Navigator.NV;

/**
 * 下载任务的点击listener
 */
class DownloadAppsClickListener implements View.OnClickListener {

	final TaskListAdapter adapter;
	
	DownloadAppsClickListener(TaskListAdapter a) {
		adapter = a;
	}
	
	@Override
	public void onClick(View v) {
		// The cast needs the adapter to have been built with an Activity; any other Context throws
		// ClassCastException here.
		NV.or((Activity)adapter.context, 807, GoldModuleDownloadAppsActivity.class);
	}

}
