/*
 * Turns a two-item photo dialog choice into an action: index 0 calls takePhoto, index 1 calls
 * selectPhoto, and any other index is ignored, the same mapping PhotoSourceClickListener uses.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.DialogInterface;

class TakePhotoClickListener implements DialogInterface.OnClickListener
{
    final MineProblemDetailActivity361 activity;

    TakePhotoClickListener(MineProblemDetailActivity361 activity)
    {
        this.activity = activity;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                activity.takePhoto();
                break;
            case 1:
                activity.selectPhoto();
                break;
        }
    }
}
