/*
 * Lists the articles of one category and opens a tapped one in CommonWebViewActivity40 with its
 * url and title. The list path comes from listQuery, which subclasses override to list other kinds
 * of item on the same screen.
 */
package comm.cchong.BBS.News;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import comm.cchong.BBS.BBSItem;
import comm.cchong.BBS.BBSListLoader;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HeartRatePro.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The news of a category ("z0", all when absent), titled "d5"; an article opens as a web page.
 */
@ContentView(id = R.layout.fragment_tab_list)
public class NewsListActivity extends CCSupportNetworkActivity {
	@IntentArgs(key = "d5")
	String mTitle = "";
	@IntentArgs(key = "z0")
	int mCategory = 0;
	@ViewBinding(id = R.id.tab_list)
	ListView mList;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		setTitle(mTitle);
		ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(this, android.R.layout.simple_list_item_1, new ArrayList<Object>());
		mList.setAdapter(adapter);
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The loader has no head rows, so every row is a BBSItem and this cast holds.
				BBSItem article = (BBSItem) parent.getItemAtPosition(position);
				NV.o(NewsListActivity.this, CommonWebViewActivity40.class, "z5", article.url, "z6", article.title);
			}
		});
		// The category number is appended to the query; for example, the default 0 gives
		// "/api/news/?category=0".
		new BBSListLoader(this, adapter, Collections.emptyList()).load(listQuery() + mCategory);
	}

	/** Where the category's items are listed. */
	protected String listQuery() {
		// This ends with the parameter name because onContinueCreate appends the category straight
		// after it.
		return "/api/news/?category=";
	}
}
