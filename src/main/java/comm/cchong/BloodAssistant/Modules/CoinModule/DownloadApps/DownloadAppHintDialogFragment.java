/*
 * A title-less dialog that shows the download-app hint layout and closes from its own close
 * button.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import comm.cchong.HeartRatePro.R;

/**
 * How apps give coins: download, install, open, then take the coins.
 */
public class DownloadAppHintDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, in onCreate, because it must be in place before the dialog
        // is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.cyDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_download_app_hint, container, false);
        // The listener is given this fragment so that it can dismiss this dialog.
        view.findViewById(R.id.download_app_hint_btn_close).setOnClickListener(new HintDialogDismissListener(this));
        return view;
    }
}
