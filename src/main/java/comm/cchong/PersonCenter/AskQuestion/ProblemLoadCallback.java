/*
 * Receives the result of loading a problem's detail. On success it clears the adapter, parses the
 * detail, sets the bottom panel, refreshes the list and sets the idle status. On failure it sets
 * an error status with a retry message.
 */
package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodAssistant.consult.ProblemDetail;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.Common.View.ListViewStatus;
import comm.cchong.HeartRatePro.R;

class ProblemLoadCallback implements OperationCallback
{
    final ProblemDetailActivity361 activity;

    ProblemLoadCallback(ProblemDetailActivity361 activity)
    {
        this.activity = activity;
    }

    @Override
    public void operationExecutedFailed(Operation op, Exception e)
    {
        this.activity.mCommonListView.setStatus(ListViewStatus.ERROR, R.string.listview_load_data_failed_and_retry);
        // The refresh is completed on the failure path as well as on success, so the list never
        // stays in its refreshing state.
        this.activity.mCommonListView.getListView().onRefreshComplete();
    }

    @Override
    public void operationExecutedSuccess(Operation op, OperationResult rsp)
    {
        ProblemDetail problem = (ProblemDetail)rsp.getData();
        // A success without a ProblemDetail is routed to the failure path, so the adapter is not
        // cleared.
        if (problem == null)
            operationExecutedFailed(op, null);
        else
        {
            this.activity.mAdapter.clear();
            this.activity.parseProblemDetail(problem);
            this.activity.setBottomPanel();
            this.activity.updateContentList();
            this.activity.mCommonListView.setStatus(ListViewStatus.IDLE);
            this.activity.mCommonListView.getListView().onRefreshComplete();
        }
    }
}
