/*
 * Caches the server's daily home-screen data (ClinicHomeData) in a local file and serves its
 * fields through getters, using built-in defaults for empty lists and for the price text.
 * getRemoteData sends a DailyRequestOperation only when forced or when shouldUpdate allows it.
 * RefreshCallback then either saves the result or counts the failed attempt and calls
 * scheduleRetry to try again five minutes later. Each getter re-reads the file through
 * getLocalData, so new values show as soon as a refresh is saved.
 */
package comm.cchong.BloodAssistant.reminder;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.consult.ClinicDefaults;
import comm.cchong.BloodAssistant.consult.ClinicHomeData;
import comm.cchong.BloodAssistant.consult.ClinicInfo;
import comm.cchong.BloodAssistant.consult.MeasureItem;
import comm.cchong.BloodAssistant.consult.Survey;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.BloodAssistant.net.DailyRequestOperation;
import comm.cchong.Common.Utility.TimeUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class DailyRequestManager extends LocalDataManager<ClinicHomeData> {

	private static DailyRequestManager sManager = null;

	public DailyRequestManager() {

	}

	/**
	 * Creates one shared instance on first use; the public constructor can still make other
	 * instances, and they read and write the same data file.
	 */
	public static DailyRequestManager getInstance() {
		if (sManager == null)
			sManager = new DailyRequestManager();

		return sManager;
	}

	/**
	 * Runs RetryRunnable on a new thread, which posts RetryTask to the main looper. RetryTask
	 * calls the non-forced getRemoteData, so the retry must still pass shouldUpdate.
	 */
	final void scheduleRetry(Context context) {
		Runnable retry = new RetryRunnable(this, context);
		Thread thread = new Thread(retry);
		thread.start();
	}

	/**
	 * True when nothing is cached, or when the last refresh was before today and fewer than 5
	 * attempts are counted. For example, data refreshed yesterday with 2 counted attempts gives
	 * true, and with 5 gives false. The context argument is not read.
	 */
	private boolean shouldUpdate(Context context) {
		ClinicHomeData data = getLocalData();
		if (data != null) {
			if (data.getRefreshedDate() < TimeUtil.getTodayInt() && data.getRefreshTimes() < 5)
				return true;
			return false;
		} else
			return true;
	}

	/**
	 * Skips the shouldUpdate check, so the request goes out even when today's data is already
	 * cached.
	 */
	public void forceUpdate(Context context) {
		getRemoteData(context, null, true);
	}

	public String getAskWelcomeInfo() {
		ClinicHomeData data = getLocalData();
		return data.getAskWelcomeInfo();
	}

	public String getClinicDisclaimerInfo() {
		ClinicHomeData data = getLocalData();
		return data.getClinicDisclaimerInfo();
	}

	/**
	 * Searches getClinicList, so it also finds clinics from ClinicDefaults when nothing is cached;
	 * returns null when no id matches.
	 */
	public ClinicInfo getClinicInfo(int clinicId) {
		ArrayList<ClinicInfo> clinicList = getClinicList();
		if (clinicList != null) {
			for (ClinicInfo info : clinicList) {
				if (info.getClinicId() == clinicId)
					return info;
			}
		}

		return null;
	}

	/**
	 * A null or empty cached list is replaced by ClinicDefaults.getDefaultClinic().
	 */
	public ArrayList<ClinicInfo> getClinicList() {
		ArrayList<ClinicInfo> list = getLocalData().getClinicList();
		if (list == null || list.size() == 0) {
			return ClinicDefaults.getDefaultClinic();
		} else {
			return list;
		}
	}

	public String getContactNumber() {
		ClinicHomeData data = getLocalData();
		return data.getContactNumber();
	}

	@Override
	protected String getDataFileName() {
		return "DailyRequestManager";
	}

	public String getHealthInfoNoDiseaseInfo() {
		ClinicHomeData data = getLocalData();
		return data.getHealthInfoNoDiseaseInfo();
	}

	public String getIdeaPrice() {
		ClinicHomeData data = getLocalData();
		String ideaPrice = data.getIdeaPrice();
		// Fixed display text replaces a null or empty server value.
		if (TextUtils.isEmpty(ideaPrice))
			ideaPrice = "82.5%用户选择";
		return ideaPrice;
	}

	public String getNewUpdates() {
		ClinicHomeData data = getLocalData();
		return data.getNewUpdates();
	}

	public String getNewVersion() {
		ClinicHomeData data = getLocalData();
		return data.getNewVersion();
	}

	public ArrayList<MeasureItem> getNewsTabList() {
		ArrayList<MeasureItem> list = getLocalData().getNewsTabList();
		if (list == null || list.size() == 0) {
			return ClinicDefaults.getDefaultNewsTabList();
		} else {
			return list;
		}
	}

	public int getProblemPrice() {
		ClinicHomeData data = getLocalData();
		return data.getProblemPrice();
	}

	public String getRefundHint() {
		ClinicHomeData data = getLocalData();
		return data.getRefundHint();
	}

	@Override
	public void getRemoteData(Context context, RemoteDataCallback listener) {
		getRemoteData(context, listener, false);
	}

	/**
	 * The listener is not passed on; the outcome is handled only by RefreshCallback, which writes
	 * to the data file.
	 */
	public void getRemoteData(Context context, RemoteDataCallback listener, boolean forceUpdate) {
		if (forceUpdate || shouldUpdate(context)) {
			OperationSender sender = getScheduler(context);
			OperationCallback callback = new RefreshCallback(this, context);
			sender.sendOperation(new DailyRequestOperation(callback));
		}
	}

	public String getSimilarProblemHint() {
		ClinicHomeData data = getLocalData();
		return data.getSimilarProblemHint();
	}

	public Survey getSurvey() {
		ClinicHomeData data = getLocalData();
		return data.getSurvey();
	}

	public String getSymptomDescInfo() {
		ClinicHomeData data = getLocalData();
		return data.getSymptomDescInfo();
	}

	@Override
	protected ClinicHomeData localDataFromString(String dataString) {
		ClinicHomeData data = null;
		try {
			JSONObject object = new JSONObject(dataString);
			// Any exception while parsing yields an empty ClinicHomeData instead of null.
			data = (ClinicHomeData) new ClinicHomeData().fromJSONObject(object);
		} catch (Exception e) {
			e.printStackTrace();
			data = new ClinicHomeData();
		}

		return data;
	}

	@Override
	protected String localDataToString(ClinicHomeData data) {
		// Must produce JSON text that localDataFromString can parse, since the file round-trips
		// through these two methods.
		return data.toString();
	}

}
