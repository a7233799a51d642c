package comm.cchong.BloodAssistant.reminder;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.network.OperationSender;

/**
 * The user's favorites on the server: a problem is favored, or no longer, and the listener is told
 * the outcome under the problem's id.
 */
public class FavorManager {
	private static FavorManager sInstance;

	public static synchronized FavorManager getInstance() {
		if (sInstance == null) {
			sInstance = new FavorManager();
		}
		return sInstance;
	}

	public void favorProblem(Context context, final String problemId, final boolean favor, FavorListener listener) {
		new OperationSender(context).sendOperation(new ApiRequest(new FavorCallback(this, listener, problemId)) {
			@Override
			public String buildUrlQuery() {
				return "/api/problem/" + problemId + "/favor/?favor=" + (favor ? 1 : 0);
			}
		});
	}
}
