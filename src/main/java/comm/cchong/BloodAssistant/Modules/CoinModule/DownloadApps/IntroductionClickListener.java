/*
 * A click listener that calls the fragment's gotoIntroduction, whichever view it is set on.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.view.View;

class IntroductionClickListener implements View.OnClickListener {
    final GoldModuleDownloadAppsFragment fragment;

    IntroductionClickListener(GoldModuleDownloadAppsFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {
        fragment.gotoIntroduction();
    }
}
