/*
 * Builds the forum tab's list with the news entry at its head and the forums fetched from the
 * server after it. A tap on a forum row opens BBSForumAcitivity with that forum's id and title,
 * and a tap on any other row opens the news list.
 */
package comm.cchong.BBS;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import comm.cchong.BBS.News.NewsListActivity;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HeartRatePro.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The forum tab: the news, then the forums from the server; a row opens its screen.
 */
public class BBSIndexFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = (ListView) inflater.inflate(R.layout.fragment_tab_list, container, false);
		final String news = getString(R.string.tab_bar_forum_news_long);
		ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<Object>());
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Object row = parent.getItemAtPosition(position);
				if (row instanceof BBSItem) {
					NV.o(getActivity(), BBSForumAcitivity.class, "forum_id", ((BBSItem) row).id, "forum_name", ((BBSItem) row).title);
				} else {
					// The only row that is not a BBSItem is the news string, which also becomes
					// the news screen's title.
					NV.o(getActivity(), NewsListActivity.class, "d5", news);
				}
			}
		});
		// This is added now so the news row shows before the reply arrives. The loader's head
		// holds the same string, so it is put back at the top when the list is refilled.
		adapter.add(news);
		new BBSListLoader(getActivity(), adapter, Collections.<Object>singletonList(news)).load("/api/bbs/forums/");
		return list;
	}
}
