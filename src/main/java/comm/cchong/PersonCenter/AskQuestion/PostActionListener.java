/*
 * Handles the choice dialog for a post, built by PostOptionsListener. Copy puts the plain text on
 * the clipboard, and resend reposts the post. Delete drops the post from mSyncedPosts, redraws the
 * list and saves unposted problems. Cancel closes the dialog.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;

import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.Common.Dialog.ChoiceDialogFragment;
import comm.cchong.Common.Utility.Analytics;
import comm.cchong.HeartRatePro.R;

class PostActionListener implements DialogInterface.OnClickListener
{
    final PostOptionsListener owner;
    final ProblemPost post;
    final ChoiceDialogFragment dialog;

    PostActionListener(PostOptionsListener owner, ProblemPost post, ChoiceDialogFragment dialog) {
        this.owner = owner;
        this.post = post;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogSelf, int which)
    {
        String msgType = "text";

        // Content type only picks the analytics label: 49 gives text, 119 gives audio, 67 gives
        // pic, and any other value gives assess. The starting "text" value is always overwritten.
        if (this.post.getContentType() == 49)
            msgType = "text";
        else if (this.post.getContentType() == 119)
            msgType = "audio";
        else if (this.post.getContentType() == 67)
            msgType = "pic";
        else
            msgType = "assess";

        // The action is matched by comparing the chosen button's title with localized strings, so
        // a title matching none of them does nothing.
        String actiontype = this.dialog.getButtonTitles().get(which);
        if (actiontype.equals(this.owner.activity.getString(R.string.myproblem_copy)))
        {
            ClipboardManager cmb = (ClipboardManager)this.owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(this.owner.activity.getPlainContent(this.post));
        }
        else if (actiontype.equals(this.owner.activity.getString(R.string.myproblem_resend)))
        {
            this.owner.activity.repost(this.post);
            Analytics.logFlurry("AskContentResend", "msg_type", msgType, "op", "resend");
        }
        else if (actiontype.equals(this.owner.activity.getString(R.string.cc_data_delete)))
        {
            // The post is removed from mSyncedPosts before updateContentList and saveUnpostProblem
            // run.
            this.owner.activity.mSyncedPosts.remove(this.post);
            this.owner.activity.updateContentList();
            this.owner.activity.saveUnpostProblem();
            Analytics.logFlurry("AskContentResend", "msg_type", msgType, "op", "del");
        }
        else if (actiontype.equals(this.owner.activity.getString(R.string.cancel)))
        {
            dialogSelf.cancel();
        }
    }
}
