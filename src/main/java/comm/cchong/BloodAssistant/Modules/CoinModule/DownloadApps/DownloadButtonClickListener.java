/*
 * Passes a download-button click to the holder's AppClickListener with the app that setData stored
 * as the button's tag. The click is dropped when no listener is set.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.view.View;

class DownloadButtonClickListener implements View.OnClickListener {
    final DownloadAppViewHolder viewHolder;

    DownloadButtonClickListener(DownloadAppViewHolder vh) {
        this.viewHolder = vh;
    }

    @Override
    public void onClick(View v) {
        if (viewHolder.mClickAppListener != null)
            viewHolder.mClickAppListener.onClickApp((DownloadAppInfo) v.getTag());
    }
}
