/*
 * Shows one forum's topics and posts new ones: the list is loaded on create through a
 * BBSListLoader, and a post sends a BBSPostRequest whose reply goes to that same loader, which
 * reads it as a topic list and refills the adapter from it.
 */
package comm.cchong.BBS;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HeartRatePro.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A forum: its topics ("forum_id", titled "forum_name"), and a new topic posted by the logged-in user.
 */
@ContentView(id = R.layout.activity_bbs_forum)
public class BBSForumAcitivity extends CCSupportNetworkActivity {
	/**
	 * Intent arguments; when they are absent the forum is 1 and the title is empty.
	 */
	@IntentArgs(key = "forum_id")
	int mForumId = 1;
	@IntentArgs(key = "forum_name")
	String mForumName = "";
	@ViewBinding(id = R.id.bbs_topics)
	ListView mTopics;
	@ViewBinding(id = R.id.bbs_new_topic)
	EditText mNewTopic;
	BBSListLoader mLoader;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		setTitle(mForumName);
		ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(this, android.R.layout.simple_list_item_1, new ArrayList<Object>());
		mTopics.setAdapter(adapter);
		// There are no head rows, so after each load every row is a topic from the reply.
		mLoader = new BBSListLoader(this, adapter, Collections.emptyList());
		mLoader.load("/api/bbs/topics/?forum_id=" + mForumId);
		findViewById(R.id.bbs_post).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				post();
			}
		});
	}

	/**
	 * A post needs a stored user name. A title that is empty after trimming sends nothing and
	 * shows nothing. The field is cleared before the request goes out, so the text is gone
	 * whatever the reply.
	 */
	void post() {
		String username = BloodApp.getInstance().getCCUser().Username;
		String title = mNewTopic.getText().toString().trim();
		if (TextUtils.isEmpty(username)) {
			showToast(R.string.bbs_login_first);
		} else if (!title.isEmpty()) {
			mNewTopic.setText("");
			new OperationSender(this).sendOperation(new BBSPostRequest(mForumId, username, title, mLoader));
		}
	}
}
