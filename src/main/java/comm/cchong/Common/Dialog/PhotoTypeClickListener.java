/*
 * Click handler for AddImageDialog's buttons: it dismisses first, then passes the button's tag,
 * its localized title string, to the listener if one is set.
 */
package comm.cchong.Common.Dialog;

import android.view.View;

class PhotoTypeClickListener implements android.view.View.OnClickListener
{
    final AddImageDialog dialog;

    PhotoTypeClickListener(AddImageDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
	{
		String type = (String) view.getTag();

		dialog.dismiss();

		if (dialog.mListener != null)
			dialog.mListener.onSelectPhotoType(type);
	}
}
