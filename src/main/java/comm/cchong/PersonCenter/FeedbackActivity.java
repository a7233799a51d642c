/*
 * Shows this device's feedback thread and sends new feedback. On create it requests the thread by
 * device id, and a send click posts the trimmed text. The activity is the callback for both
 * operations and tells them apart by type. A successful send clears the field and reloads the
 * thread, so the list is filled only from the thread reply.
 */
package comm.cchong.PersonCenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import comm.cchong.BloodApp.AppVersionUtil;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.consult.ProblemDetail;
import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.BloodAssistant.net.FeedbackDetailOperation;
import comm.cchong.BloodAssistant.net.FeedbackOperation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Utility.ScreenHelper;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HeartRatePro.R;

/**
 * Feedback: the thread of what this device sent and the replies, and a field to send more. The
 * device id names the sender both ways.
 */
@ContentView(id = R.layout.activity_feedback)
public class FeedbackActivity extends CCSupportNetworkActivity implements View.OnClickListener, OperationCallback {

	@ViewBinding(id = R.id.feedback_list)
	ListView threadList;
	@ViewBinding(id = R.id.feedback_et_content)
	EditText contentEdit;

	private ArrayAdapter<String> mAdapter;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		setTitle(getString(R.string.feedback_title));
		// The adapter starts empty and is refilled whole on each thread reply.
		mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		threadList.setAdapter(mAdapter);
		findViewById(R.id.feedback_btn_send).setOnClickListener(this);
		loadThread();
	}

	private String deviceId() {
		return ScreenHelper.getInstance(this).getDeviceId();
	}

	private void loadThread() {
		new OperationSender(this).sendOperation(new FeedbackDetailOperation(deviceId(), this));
	}

	@Override
	public void onClick(View v) {
		String content = contentEdit.getText().toString().trim();
		// Whitespace-only text is trimmed to empty and sends nothing.
		if (TextUtils.isEmpty(content)) {
			showToast(R.string.feedback_empty);
			return;
		}
		// The text goes with the short API version and the device id, and this activity receives
		// both outcomes.
		new OperationSender(this).sendBlockOperation(this,
				new FeedbackOperation(content, AppVersionUtil.getShortApiVersion(), "", deviceId(), this),
				getString(R.string.feedback_sending));
	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		// Only a send reaches this branch; any other success is taken to be the thread reply.
		if (operation instanceof FeedbackOperation) {
			contentEdit.setText("");
			showToast(R.string.feedback_sent);
			loadThread();
			return;
		}
		// A null result or null data leaves the list empty after the clear.
		ProblemDetail thread = result == null ? null : (ProblemDetail) result.getData();
		mAdapter.clear();
		if (thread != null) {
			for (ProblemPost post : thread.getPostList()) {
				// A post whose user type is 67 gets the service label, and every other type gets
				// the "me" label.
				String from = getString(post.getUserType() == 67 ? R.string.feedback_from_service : R.string.feedback_from_me);
				mAdapter.add(from + ": " + post.getContent());
			}
		}
	}

	@Override
	public void operationExecutedFailed(Operation operation, Exception error) {
		// Falls back to the generic network error text when there is no error or it has no
		// message.
		showToast(error == null || error.getMessage() == null ? getString(R.string.network_error) : error.getMessage());
	}
}
