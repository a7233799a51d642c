/*
 * Builds the long-press menu for a conversation item: a copy button for text posts (content type
 * 49), plus resend and delete buttons for removable posts. ContentOperationClickListener handles
 * the clicks by matching these same button titles.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;
import android.widget.AdapterView;

import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.Common.Dialog.ChoiceDialogFragment;
import comm.cchong.HeartRatePro.R;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MineProblemDetailActivity361 activity;

    ItemLongClickListener(MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The position counts list header views, so the header count is subtracted first; any item
        // that is not a ProblemPost opens no menu.
        Object obj = parent.getItemAtPosition(position - activity.mCommonListView.getListView().getHeaderViewsCount());
        if (obj instanceof ProblemPost) {
            ChoiceDialogFragment dialog = new ChoiceDialogFragment();
            ProblemPost item = (ProblemPost) obj;
            //................复制问题................
            if (item.getContentType() == 49)
                dialog.addButton(R.drawable.myproblem_dialog_icon_copy, activity.getString(R.string.myproblem_copy));
            //...............重发，或删除问题................
            if (item.removable()) {
                dialog.addButton(R.drawable.myproblem_dialog_icon_resend, activity.getString(R.string.myproblem_resend));
                dialog.addButton(R.drawable.myproblem_dialog_icon_delete, activity.getString(R.string.cc_data_delete));
            }
            // A post that is neither text nor removable gets no menu at all.
            if (dialog.getButtonTitles().size() == 0) return false;
            dialog.setOnButtonClickListener(new ContentOperationClickListener(this, item, dialog));
            dialog.setTitle(activity.getString(R.string.myproblem_msg_operation));
            activity.showDialog(dialog, "");
        }
        // false is returned even after the menu is shown, so the long click is reported as
        // unconsumed.
        return false;
    }
}
