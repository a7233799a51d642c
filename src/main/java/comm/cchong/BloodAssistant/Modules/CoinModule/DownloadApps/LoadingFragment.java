/*
 * A full-size loading view over a list: hide removes it once loading is done, and showError makes
 * it visible again with the spinner gone and an icon above the message.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.cchong.HeartRatePro.R;

/**
 * Covers a list while it loads; hidden when it is loaded, or showing an error with its icon.
 */
public class LoadingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    public void hide() {
        getView().setVisibility(View.GONE);
    }

    public void showError(String text, int iconId) {
        getView().setVisibility(View.VISIBLE);
        // The spinner is hidden so that only the error text and its icon show.
        getView().findViewById(R.id.loading_progress).setVisibility(View.GONE);
        TextView textView = (TextView) getView().findViewById(R.id.loading_text);
        textView.setText(text);
        // The icon is drawn above the text; the zeros leave the other sides without a drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0);
    }
}
