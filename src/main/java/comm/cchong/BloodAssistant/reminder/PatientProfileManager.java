/*
 * Holds the user's patient profiles in one shared instance and fetches them from the server
 * through OperationSender. getRemoteData only hands the fetched data to its callback; the held
 * list changes only when a caller passes one to setPatientProfiles.
 */
package comm.cchong.BloodAssistant.reminder;

import android.content.Context;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.net.PatientProfileListOperation;
import comm.cchong.BloodAssistant.network.OperationSender;

import java.util.ArrayList;

/**
 * The user's patient profiles, as last fetched from the server.
 */
public class PatientProfileManager {
	private static PatientProfileManager sInstance;
	/**
	 * Starts empty, so getPatientProfiles gives an empty list, not null, before any set; it
	 * returns this list itself, not a copy.
	 */
	private ArrayList<PatientInfo> mPatientProfiles = new ArrayList<PatientInfo>();

	public static PatientProfileManager getInstance() {
		if (sInstance == null) {
			sInstance = new PatientProfileManager();
		}
		return sInstance;
	}

	public ArrayList<PatientInfo> getPatientProfiles() {
		return mPatientProfiles;
	}

	public void setPatientProfiles(ArrayList<PatientInfo> profiles) {
		mPatientProfiles = profiles;
	}

	/** Fetches the profiles; the callback gets the list, or the error. */
	public void getRemoteData(Context context, final RemoteDataCallback callback) {
		new OperationSender(context).sendOperation(new PatientProfileListOperation(new OperationCallback() {
			@Override
			public void operationExecutedSuccess(Operation operation, OperationResult result) {
				// A success with no data still reaches the callback as an error, so the callback
				// sees an error exactly when the data is null.
				callback.onGetRemoteDataFinish(result.getData(), result.getData() == null ? new Exception("no profiles") : null);
			}

			@Override
			public void operationExecutedFailed(Operation operation, Exception error) {
				// A failure that comes without an exception is given one, so on failure the error
				// is never null.
				callback.onGetRemoteDataFinish(null, error == null ? new Exception("failed") : error);
			}
		}));
	}
}
