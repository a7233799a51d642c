/*
 * Tracks which app packages are installed and keeps two lists of package names that are stored in
 * preferences as semicolon-joined strings. The constructor scans the PackageManager once into a
 * set, then loads both stored lists into memory. Each add or remove method rewrites the stored
 * string and then calls the matching search method. That reload keeps the in-memory list the same
 * as what was just stored. All lookups read only the in-memory copies, so a package installed
 * after construction is known only once addInstalledPackage or packageInstalled records it.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// 跟踪已安装的应用。
public class InstalledAppsTracker {
	/**
	 * Filled by the constructor's scan and grown by addInstalledPackage; no method here removes
	 * entries, so an uninstalled package keeps reporting as installed.
	 */
	protected Set<String> mInstalledPackages = new HashSet<String>();
	/**
	 * In-memory copy of the string stored under KEY_INSTALL_NOT_GOLDED; only
	 * searchInstalledNotGoldedApps rebuilds it.
	 */
	private ArrayList<String> mInstalledNotGolded=new ArrayList<String>();
	private ArrayList<String> mInstalledNotOpened=new ArrayList<String>();
	static final String PREF_NAME="comm.cchong.comm.cchong.Common.Modules.CoinModule.DownloadApps";
	static final String KEY_INSTALL_NOT_GOLDED="comm.cchong.comm.cchong.Common.Modules.CoinModule.DownloadApps.INSTALLED_NOT_GOLDED";
	static final String KEY_INSTALL_NOT_OPENED="comm.cchong.comm.cchong.Common.Modules.CoinModule.DownloadApps.INSTALLED_NOT_OPENED";
	
	public boolean isPackageInstalled(String packageName) {
		return mInstalledPackages.contains(packageName);
	}
	
	/**
	 * Linear scan calling equals on each stored entry, so a null packageName returns false instead
	 * of throwing.
	 */
	public boolean isInstalledNotGolded(String packageName){
		for (String string : mInstalledNotGolded) {
			if(string.equals(packageName))
				return true;
		}
		return false;
	}
	
	public boolean isInstalledNotOpened(String packageName){
		for (String string : mInstalledNotOpened) {
			if(string.equals(packageName))
				return true;
		}

		return false;
	}

	public void addInstalledPackage(String packageName) {
		mInstalledPackages.add(packageName);
	}
	
	public void packageInstalled(String appPackageName) {
		addInstalledPackage(appPackageName);
	}

	/**
	 * Adds every package the PackageManager reports; because the set ignores duplicates, a
	 * repeated scan adds nothing new.
	 */
	public void explorePackages(Context context) {
		// 扫描已安装的APP
		PackageManager pm = context.getPackageManager();
		List<ApplicationInfo> allPackages = pm
				.getInstalledApplications(PackageManager.GET_META_DATA);

		for (ApplicationInfo applicationInfo : allPackages) {
			addInstalledPackage(applicationInfo.packageName);
		}
	}
	
	/**
	 * Scans first, then loads both stored lists, so every lookup method has data as soon as the
	 * object exists.
	 */
	public InstalledAppsTracker(Context ctx) {
		explorePackages(ctx);
		searchInstalledNotGoldedApps(ctx);
		searchInstalledNotOpenedApps(ctx);
	}
	
	/**
	 * The new name goes first and earlier entries follow with any copy of it dropped, e.g. stored
	 * "a;b" plus "b" becomes "b;a"; packageName must be non-null when the stored string is
	 * non-empty, since equals is called on it.
	 */
	public void addInstalledNotGoldedApps(Context ctx,String packageName){
		String apps=PreferenceUtils.getFrom(ctx, PREF_NAME, KEY_INSTALL_NOT_GOLDED,"");
		ArrayList<String> appList=new ArrayList<String>();
		appList.add(packageName);
		if(!TextUtils.isEmpty(apps)){
			String[] addApps=TextUtils.split(apps, ";");
			for (String string : addApps) {
				if(!packageName.equals(string))
					appList.add(string);
			}
		}
		PreferenceUtils.setTo(ctx, PREF_NAME, KEY_INSTALL_NOT_GOLDED,TextUtils.join(";", appList));
		// Reloads from storage so isInstalledNotGolded sees the change right away.
		searchInstalledNotGoldedApps(ctx);
	} 
	
	public void addInstalledNotOpenedApps(Context ctx,String packageName){
		String apps=PreferenceUtils.getFrom(ctx, PREF_NAME, KEY_INSTALL_NOT_OPENED,"");
		ArrayList<String> appList=new ArrayList<String>();
		appList.add(packageName);
		if(!TextUtils.isEmpty(apps)){
			String[] addApps=TextUtils.split(apps, ";");
			for (String string : addApps) {
				if(!packageName.equals(string))
					appList.add(string);
			}
		}
		PreferenceUtils.setTo(ctx, PREF_NAME, KEY_INSTALL_NOT_OPENED,TextUtils.join(";", appList));
		searchInstalledNotOpenedApps(ctx);
	} 
	
	/**
	 * Drops every copy of the name, e.g. "a;b;a" minus "a" stores "b"; removing the last entry
	 * stores "", which the search method reads as an empty list.
	 */
	public void removeInstalledNotGoldedApps(Context ctx,String packageName){
		String apps=PreferenceUtils.getFrom(ctx, PREF_NAME, KEY_INSTALL_NOT_GOLDED,"");
		ArrayList<String> appList=new ArrayList<String>();
		if(!TextUtils.isEmpty(apps)){
			String[] addApps=TextUtils.split(apps, ";");
			for (String string : addApps) {
				if(!packageName.equals(string))
					appList.add(string);
			}
		}
		PreferenceUtils.setTo(ctx, PREF_NAME, KEY_INSTALL_NOT_GOLDED,TextUtils.join(";", appList));
		searchInstalledNotGoldedApps(ctx);
	}
	
	public void removeInstalledNotOpenedApps(Context ctx,String packageName){
		String apps=PreferenceUtils.getFrom(ctx, PREF_NAME, KEY_INSTALL_NOT_OPENED,"");
		ArrayList<String> appList=new ArrayList<String>();
		if(!TextUtils.isEmpty(apps)){
			String[] addApps=TextUtils.split(apps, ";");
			for (String string : addApps) {
				if(!packageName.equals(string))
					appList.add(string);
			}
		}
		PreferenceUtils.setTo(ctx, PREF_NAME, KEY_INSTALL_NOT_OPENED,TextUtils.join(";", appList));
		searchInstalledNotOpenedApps(ctx);
	} 
	
	/**
	 * Clears first, so an empty stored string leaves an empty list rather than stale entries.
	 */
	public void searchInstalledNotGoldedApps(Context ctx){
		String apps=PreferenceUtils.getFrom(ctx, PREF_NAME, KEY_INSTALL_NOT_GOLDED,"");
		mInstalledNotGolded.clear();
		if(!TextUtils.isEmpty(apps)){
			String[] addApps=TextUtils.split(apps, ";");
			for (String string : addApps) {				
				mInstalledNotGolded.add(string);
			}
		}
	}
	
	/**
	 * Same reload as the not-golded list, for the string stored under KEY_INSTALL_NOT_OPENED.
	 */
	public void searchInstalledNotOpenedApps(Context ctx){
		String apps=PreferenceUtils.getFrom(ctx, PREF_NAME, KEY_INSTALL_NOT_OPENED,"");
		mInstalledNotOpened.clear();
		if(!TextUtils.isEmpty(apps)){
			String[] addApps=TextUtils.split(apps, ";");
			for (String string : addApps) {				
				mInstalledNotOpened.add(string);
			}
		}
	}
}
