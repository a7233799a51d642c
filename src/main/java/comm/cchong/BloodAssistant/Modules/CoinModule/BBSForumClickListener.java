/*
 * Click handler for one forum: it passes the activity, BBSForumAcitivity, a one-based "forum_id"
 * and the forum tab title as "forum_name" to NV.o.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.view.View;

import comm.cchong.BBS.BBSForumAcitivity;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HeartRatePro.R;

class BBSForumClickListener implements View.OnClickListener {
	
	final int forumIndex;

	final MyTaskActivity activity;
	
	BBSForumClickListener(MyTaskActivity act, int index) {
		activity = act;
		forumIndex = index;
	}
	
	@Override
	public void onClick(View v) {
		// forumIndex counts from zero and forum_id from one, so index 0 sends forum_id 1 and index
		// 2 sends forum_id 3.
		NV.o(activity, BBSForumAcitivity.class, "forum_id", forumIndex + 1, 
				"forum_name", activity.getString(R.string.tab_bar_forum_forum));
	}

}
