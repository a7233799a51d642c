package comm.cchong.BloodAssistant.api;

import java.util.Collection;

/** Told when the uploads end: the items with their URLs, and the error that stopped them, if any. */
public interface UploadCallback {
	void onUploadReturn(Collection<UploadItem> items, Exception error);
}
