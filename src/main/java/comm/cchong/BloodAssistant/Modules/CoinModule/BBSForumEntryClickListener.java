/*
 * Click handler for a forum entry: it passes BBSForumAcitivity, a one-based "forum_id" and the
 * forum tab title as "forum_name" to NV.o.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.view.View;

import comm.cchong.BBS.BBSForumAcitivity;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HeartRatePro.R;

class BBSForumEntryClickListener implements View.OnClickListener {

	final MyTaskActivity activity;
	final int forumIndex;

	BBSForumEntryClickListener(MyTaskActivity act, int index) {
		activity = act;
		forumIndex = index;
	}

	@Override
	public void onClick(View v) {
		// The stored index is zero-based and shifted by one here, so index 1 sends forum_id 2.
		NV.o(activity, BBSForumAcitivity.class, "forum_id", forumIndex + 1, 
				"forum_name", activity.getString(R.string.tab_bar_forum_forum));
	}

}
