/*
 * Receives the result of loading a problem's detail. On success it clears the adapter, parses the
 * detail, sets the bottom panel, refreshes the content list and sets the idle status. On failure
 * it shows an error status with a retry message.
 */
package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodAssistant.consult.ProblemDetail;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.Common.View.ListViewStatus;
import comm.cchong.HeartRatePro.R;

class FragmentLoadCallback implements OperationCallback
{
    final ProblemDetailActivity361 activity;

    FragmentLoadCallback(ProblemDetailActivity361 activity)
    {
        this.activity = activity;
    }

    @Override
    public void operationExecutedFailed(Operation op, Exception e)
    {
        this.activity.mCommonListView.setStatus(ListViewStatus.ERROR, R.string.listview_load_data_failed_and_retry);
        // The refresh is completed on both paths, so the list never stays in its refreshing state.
        this.activity.mCommonListView.getListView().onRefreshComplete();
    }

    @Override
    public void operationExecutedSuccess(Operation op, OperationResult rsp)
    {
        ProblemDetail problem = (ProblemDetail)rsp.getData();
        // A success that carries no ProblemDetail goes to the failure path, which leaves the
        // adapter uncleared and shows the error.
        if (problem != null)
        {
            this.activity.mAdapter.clear();
            this.activity.parseProblemDetail(problem);
            this.activity.setBottomPanel();
            this.activity.updateContentList();
            this.activity.mCommonListView.setStatus(ListViewStatus.IDLE);
            this.activity.mCommonListView.getListView().onRefreshComplete();
        }
        else
            operationExecutedFailed(op, null);
    }
}
