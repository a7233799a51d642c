/*
 * Caches the launch configuration (LaunchConfig) in its own data file and refreshes it on every
 * getRemoteData call, without checking the cached copy. It uses its own OperationSender, created
 * lazily from the context given to the first getInstance call, instead of the shared one in
 * LocalDataManager. The caller's listener is passed on to LaunchRequestCallback.
 */
package comm.cchong.BloodAssistant.reminder;

import android.content.Context;

import comm.cchong.BloodAssistant.consult.LaunchConfig;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.BloodAssistant.net.LaunchRequestOperation;

public class LaunchRequestManager extends LocalDataManager<LaunchConfig> {

	private static LaunchRequestManager manager = null;

	Context mContext;
	OperationSender mScheduler;
	private int mRequestCount = 0;

	public LaunchRequestManager(Context context) {
		mContext = context;
	}

	/**
	 * Later calls reuse the first instance and ignore their context argument.
	 */
	public static LaunchRequestManager getInstance(Context context) {
		if(manager == null)
			manager = new LaunchRequestManager(context);

		return manager;
	}

	private OperationSender getScheduler() {
		if(mScheduler == null)
			mScheduler = new OperationSender(mContext);
		return mScheduler;
	}

	@Override
	protected String getDataFileName() {
		return "LaunchRequestManager";
	}

	@Override
	public void getRemoteData(Context context, RemoteDataCallback listener) {
		OperationSender scheduler = getScheduler();
		OperationCallback callback = new LaunchRequestCallback(this, listener);
		Operation op = new LaunchRequestOperation(callback);
		scheduler.sendOperation(op);
	}

	@Override
	protected LaunchConfig localDataFromString(String dataString) {
		return (LaunchConfig)new LaunchConfig().fromJSONString(dataString);
	}

	@Override
	protected String localDataToString(LaunchConfig data) {
		// A null config is written as an empty file.
		if(data != null)
			return data.toString();
		else
			return "";
	}
}
