package comm.cchong.BloodAssistant.reminder;

/** Told when data fetched from the server arrives, or of the error. */
public interface RemoteDataCallback {
	void onGetRemoteDataFinish(Object data, Exception error);
}
