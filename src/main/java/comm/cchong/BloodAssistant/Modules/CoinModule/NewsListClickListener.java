/*
 * On click, reports use of the news module to MyTaskActivity with ModuleTypes.NEWS first. It then
 * calls NV.o with the news list activity class, d5 and the long news tab title.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.view.View;

import comm.cchong.BBS.News.NewsListActivity;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HeartRatePro.R;

class NewsListClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    NewsListClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
		activity.reportUsage(ModuleTypes.NEWS);
        NV.o(activity, NewsListActivity.class, "d5",
                activity.getString(R.string.tab_bar_forum_news_long));
    }
}
