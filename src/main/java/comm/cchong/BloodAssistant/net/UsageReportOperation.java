/*
 * Reports use of a named entry for a device to /pub/usage through the query string; the reply is
 * not parsed, so parseResponseString returns null.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

public class UsageReportOperation extends ApiRequest{
	private String mEntryName;
	private String mDeviceID;
	
	public UsageReportOperation(String deviceID, String entryname, OperationCallback callback) {
		super(callback);
		this.mEntryName = entryname;
		this.mDeviceID = deviceID;
	}

	@Override
	public String buildUrlQuery() {
		// Example: device d1 and entry home give /pub/usage?deviceID=d1&entity=home.
		return "/pub/usage?deviceID="+mDeviceID+"&entity="+mEntryName;
	}

	@Override
	protected OperationResult parseResponseString(Context ctx, String string) {
		return null;
	}
}
