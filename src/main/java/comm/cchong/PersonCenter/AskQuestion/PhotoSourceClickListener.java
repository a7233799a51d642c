/*
 * Maps the photo-source dialog choice to an action: index 0 takes a photo, index 1 selects an
 * existing one, and any other index does nothing.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.DialogInterface;

class PhotoSourceClickListener implements DialogInterface.OnClickListener
{
    final MineProblemDetailActivity361 activity;

    PhotoSourceClickListener(MineProblemDetailActivity361 activity)
    {
        this.activity=activity;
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
