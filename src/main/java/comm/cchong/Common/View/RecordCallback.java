package comm.cchong.Common.View;

/**
 * Told of a finished voice recording: its file and its length in seconds.
 */
public interface RecordCallback {
	void onFinishedRecord(String file, int seconds);
}
