/*
 * Draws one downloadable app as a list row. The icon, name, reward, description and rules come
 * from the DownloadAppInfo. The action button's text, background, size and visibility are chosen
 * from the app's gold-taken flag and status. The button carries the app as its tag and passes
 * clicks to the AppClickListener through DownloadButtonClickListener. Progress numbers given to
 * updateViews become either a whole percentage or a K/M/G byte count on the button.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Utils.ViewBinder;
import comm.cchong.HeartRatePro.R;

/**
 * Binds one DownloadAppInfo row. A single instance is rebound to different row views through
 * acquireView.
 */
public class DownloadAppViewHolder extends G7ViewHolder<DownloadAppInfo> {
    /**
     * ViewBinder fills these fields from whichever row view was last bound, so they always point
     * into that one row.
     */
    @ViewBinding(id = R.id.download_app_roundimageview_icon)
    protected WebImageView mIconView;
    @ViewBinding(id = R.id.download_app_textview_name)
    protected TextView mNameView;
    @ViewBinding(id = R.id.download_app_textview_gold)
    protected TextView mGoldView;
    @ViewBinding(id = R.id.download_app_textview_desc)
    protected TextView mDescView;
    @ViewBinding(id = R.id.download_app_textview_download)
    protected TextView mDownloadBtn;
    @ViewBinding(id = R.id.download_app_view_divider)
    protected View mDivider;
    @ViewBinding(id = R.id.download_app_textview_already_taken)
    protected View mGoldTakenView;
    /**
     * The hint area, shown only while the app is expanded.
     */
    @ViewBinding(id = R.id.cell_gold_download_linearlayout_text)
    protected View mHintLayout;
    @ViewBinding(id = R.id.download_app_textview_rules)
    protected TextView mRulesView;
    protected Context mContext;
    /**
     * Receives download-button clicks. DownloadButtonClickListener reads this field directly, and
     * when it is null clicks do nothing.
     */
    AppClickListener mClickAppListener;

    /**
     * The context is passed to the icon view when loading the icon image.
     */
    public DownloadAppViewHolder(Context cxt, AppClickListener listener) {
        mContext = cxt;
        mClickAppListener = listener;
    }

    /**
     * Divider visibility is set only through this method; updateViews never changes it.
     */
    public void showDivider(boolean show) {
        mDivider.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setData(Context cxt, DownloadAppInfo info) {
        // Besides drawing, setData stores the app as the button's tag so the click listener knows
        // which app was clicked. A new listener object is set on every bind.
        updateViews(info);
        mDownloadBtn.setTag(info);
        mDownloadBtn.setOnClickListener(new DownloadButtonClickListener(this));
    }

    public void updateViews(DownloadAppInfo info) {
        // Passing -1, -1 means there are no progress numbers. A downloading row then keeps its
        // text, except that the waiting label becomes 0%.
        updateViews(info, -1, -1);

        // Only this overload sets the hint visibility. Progress refreshes through the
        // three-argument form leave it as it was.
        mHintLayout.setVisibility(info.isExpanded() ? View.VISIBLE : View.GONE);
    }

    /**
     * cur is the number of bytes downloaded so far and max is the total, each -1 when unknown.
     */
    public void updateViews(DownloadAppInfo info, int cur, int max) {
        mIconView.setImageURL(info.getAppIcon(), mContext);
        mNameView.setText(info.getAppName());
        // For example, a reward of 50 shows as "+ 50".
        mGoldView.setText("+ " + info.getAppGold());
        mDescView.setText(info.getAppDesc());
        mRulesView.setText(info.getAppRules());

        // Order matters: taken gold hides the button whatever the status, and any status not
        // listed, VALID included, falls through to the download view. A reused row may have
        // them hidden, so they are shown first.
        mGoldView.setVisibility(View.VISIBLE);
        mDownloadBtn.setVisibility(View.VISIBLE);
        if (info.isGoldTaken()) {
            showGoldTakenView();
        } else if (info.getAppStatus() == DownloadStatus.OTHER_INSTALLED) {
            showPreviousInstalledView();
        } else if (info.getAppStatus() == DownloadStatus.OPENED) {
            showTakeGoldView();
        } else if (info.getAppStatus() == DownloadStatus.DOWNLOADED) {
            showInstallView();
        } else if (info.getAppStatus() == DownloadStatus.DOWNLOADING) {
            showDownloadingView(cur, max);
        } else if (info.getAppStatus() == DownloadStatus.WAITING) {
            showWaitingView();
        } else if (info.getAppStatus() == DownloadStatus.INSTALLED) {
            showOpenView();
        } else {
            showDownloadView();
        }
    }

    /**
     * showGoldTakenView and showPreviousInstalledView hide the gold and button views; updateViews
     * shows them again before each state.
     */
    protected void showTakeGoldView() {
        // This state uses a 12 dip text size, where every other button state uses 14.
        mGoldView.setVisibility(View.VISIBLE);
        mDownloadBtn.setVisibility(View.VISIBLE);
        mGoldTakenView.setVisibility(View.GONE);

        mDownloadBtn.setBackgroundResource(R.drawable.button_bkg_green_40);
        mDownloadBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        mDownloadBtn.setText("领取健康币");
    }

    /**
     * Replaces the reward and the button with the already-taken label.
     */
    protected void showGoldTakenView() {
        mGoldView.setVisibility(View.GONE);
        mDownloadBtn.setVisibility(View.GONE);
        mGoldTakenView.setVisibility(View.VISIBLE);
    }

    protected void showDownloadView() {
        mGoldTakenView.setVisibility(View.GONE);
        mDownloadBtn.setBackgroundResource(R.drawable.button_bkg_green_40);
        mDownloadBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mDownloadBtn.setText("下载");
    }

    protected void showDownloadingView(int cur, int max) {
        mGoldTakenView.setVisibility(View.GONE);
        mDownloadBtn.setBackgroundResource(R.drawable.button_bkg_brown);
        mDownloadBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // With no numbers, only the waiting label is switched to 0%, so a percentage already on
        // the button stays.
        if (cur == -1) {
            if (mDownloadBtn.getText().toString().equals("等待"))
                mDownloadBtn.setText("0%");
        } else {
            // With a known total, the else branch shows whole percent. cur is widened to long so
            // cur * 100 cannot overflow int; 30,000,000 of 60,000,000 bytes gives 50%.
            if (max == -1) {
                // With an unknown total, bytes are scaled by 1024 per step. 2,621,440 bytes gives
                // 2.5M, anything below 1,048,576 shows as K, and 1,073,741,824 or more shows as G.
                if (cur < (1024 * 1024))
                    mDownloadBtn.setText(String.format("%.1fK", (float) cur / 1024.0));
                else if (cur < (1024 * 1024 * 1024))
                    mDownloadBtn.setText(String.format("%.1fM", (float) cur / 1024.0 / 1024.0));
                else
                    mDownloadBtn.setText(String.format("%.1fG", (float) cur / 1024.0 / 1024.0 / 1024.0));
            } else
                mDownloadBtn.setText(String.format("%d%%", (int) (cur * 100L / max)));
        }
    }

    /**
     * Uses the same brown background as downloading. Its label is the text showDownloadingView
     * checks before switching to 0%.
     */
    protected void showWaitingView() {
        mGoldTakenView.setVisibility(View.GONE);
        mDownloadBtn.setBackgroundResource(R.drawable.button_bkg_brown);
        mDownloadBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mDownloadBtn.setText("等待");
    }

    protected void showInstallView() {
        mGoldTakenView.setVisibility(View.GONE);
        mDownloadBtn.setBackgroundResource(R.drawable.button_bkg_green_40);
        mDownloadBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mDownloadBtn.setText("安装");
    }

    protected void showOpenView() {
        mGoldTakenView.setVisibility(View.GONE);
        mDownloadBtn.setBackgroundResource(R.drawable.button_bkg_green_40);
        mDownloadBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mDownloadBtn.setText("打开");
    }

    /**
     * Hides the reward, button and taken label, and replaces the description with an
     * already-installed note. The next updateViews writes the app's description back.
     */
    protected void showPreviousInstalledView() {
        mGoldView.setVisibility(View.GONE);
        mDownloadBtn.setVisibility(View.GONE);
        mGoldTakenView.setVisibility(View.GONE);
        mDescView.setText("已安装过该应用");
    }

    /**
     * Rebinds every ViewBinding field to the given row view. Callers do this before updateViews
     * when reusing one holder for another row.
     */
    public void acquireView(View view) {
        ViewBinder.bindView(view, this);
    }

    @Override
    public int getViewLayout(DownloadAppInfo data) {
        return R.layout.cell_gold_download_app;
    }
}
