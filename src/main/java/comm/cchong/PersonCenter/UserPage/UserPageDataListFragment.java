package comm.cchong.PersonCenter.UserPage;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.widget.ArrayAdapter;

import comm.cchong.BloodAssistant.Network.BaseOperationListener;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.net.request.JsonListRequest;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.DataRecorder.record.DataRecord;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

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
		new OperationSender(getActivity()).sendOperation(new JsonListRequest("/api/record/list/?username=" + URLEncoder.encode(username),
				DataRecord.class, new BaseOperationListener(getActivity()) {
			@Override
			public void operationExecutedSuccess(Operation operation, OperationResult result) {
				ArrayAdapter<String> adapter = (ArrayAdapter<String>) getListAdapter();
				adapter.clear();
				// a reply that is no list gives none
				if (result.getData() != null) for (DataRecord r : (List<DataRecord>) result.getData()) {
					adapter.add(r.day + " " + r.time + "  " + r.type + ": " + r.value);
				}
			}
		}));
	}
}
