/*
 * Sends a JSON request for a list path. On success it replaces the adapter's contents with the
 * fixed head rows, followed by each item of the reply.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.widget.ArrayAdapter;

import comm.cchong.BloodAssistant.Network.BaseOperationListener;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.net.api.JsonObjectRequest;
import comm.cchong.BloodAssistant.network.OperationSender;

import java.util.List;

/**
 * Fills a forum screen's list from the server: the rows after the fixed ones at its head.
 */
public class BBSListLoader extends BaseOperationListener {
	private final ArrayAdapter<Object> mAdapter;
	private final List<Object> mHead;

	public BBSListLoader(Context context, ArrayAdapter<Object> adapter, List<Object> head) {
		super(context);
		mAdapter = adapter;
		mHead = head;
	}

	public void load(String query) {
		new OperationSender(context).sendOperation(new JsonObjectRequest(query, BBSItemList.class, this));
	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		BBSItemList list = (BBSItemList) result.getData();
		// Each reply replaces the whole list, so the head is added back first to stay on top. With
		// an empty head, only BBSItem rows remain.
		mAdapter.clear();
		for (Object row : mHead) mAdapter.add(row);
		for (BBSItem item : list.res) mAdapter.add(item);
	}
}
