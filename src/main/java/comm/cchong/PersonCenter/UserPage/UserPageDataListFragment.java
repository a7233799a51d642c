package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.widget.ArrayAdapter;

import comm.cchong.BloodAssistant.Network.BaseOperationListener;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.network.OperationSender;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * A family member's measure records, as the server keeps them under their username: one row a
 * record, with its day, time, kind and value.
 */
public class UserPageDataListFragment extends ListFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>()));
	}

	@SuppressWarnings("unchecked")
	public void initData(final String username) {
		new OperationSender(getActivity()).sendOperation(new ApiRequest(new BaseOperationListener(getActivity()) {
			@Override
			public void operationExecutedSuccess(Operation operation, OperationResult result) {
				ArrayAdapter<String> adapter = (ArrayAdapter<String>) getListAdapter();
				adapter.clear();
				for (String row : (ArrayList<String>) result.getData()) {
					adapter.add(row);
				}
			}
		}) {
			@Override
			public String buildUrlQuery() {
				return "/api/record/list/?username=" + URLEncoder.encode(username);
			}

			@Override
			protected OperationResult parseResponseString(Context context, String response) {
				ArrayList<String> rows = new ArrayList<String>();
				JSONArray records;
				try {
					records = new JSONArray(response);
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
				for (int i = 0; i < records.length(); i++) {
					JSONObject r = records.optJSONObject(i);
					rows.add(r.optString("day") + " " + r.optString("time") + "  " + r.optString("type") + ": " + r.optString("value"));
				}
				return new OperationResult(rows);
			}
		});
	}
}
