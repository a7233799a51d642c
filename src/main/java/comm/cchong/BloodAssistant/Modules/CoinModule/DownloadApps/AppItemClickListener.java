/*
 * Expands or collapses an app row's hint area when the row is clicked. Before expanding the
 * clicked app, it collapses whichever item the fragment reports as expanded. Each changed row is
 * redrawn by rebinding the fragment's one shared view holder to that row's view and then updating
 * it.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.view.View;

class AppItemClickListener implements View.OnClickListener {
    final DownloadAppInfo app;
    final GoldModuleDownloadAppsFragment fragment;

    AppItemClickListener(GoldModuleDownloadAppsFragment f, DownloadAppInfo info) {
        this.fragment = f;
        this.app = info;
    }

    @Override
    public void onClick(View v) {
        // Rows whose gold is already taken never expand or collapse.
        if (app.getAppStatus() == DownloadStatus.GOLD_TAKEN)
            return;

        if (app.isExpanded()) {
            app.setExpanded(false);
        } else {
            DownloadAppInfo prev = fragment.getExpandedItem();
            if (prev != null) {
                prev.setExpanded(false);
                View prevRow = fragment.findViewByPackageName(prev.getAppPackageName());
                if (prevRow != null) {
                    // The shared holder must be rebound before updateViews, or it would draw into
                    // whichever row it held last.
                    fragment.mViewHolder.acquireView(prevRow);
                    fragment.mViewHolder.updateViews(prev);
                }
            }

            app.setExpanded(true);
        }

        // A row that is not currently on screen is not found, but the expanded flag is still
        // stored on the app.
        View row = fragment.findViewByPackageName(app.getAppPackageName());
        if (row != null) {
            fragment.mViewHolder.acquireView(row);
            fragment.mViewHolder.updateViews(app);
        }
    }
}
