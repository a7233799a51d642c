package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter;

import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;

/**
 * Follows the pedometer app's download: Downloading while it runs; Finish and the install offer when the file came,
 * Init again when it failed or was cancelled; the service then stops.
 */
class PedometerDownloadCallback implements G7HttpRequestCallback {
    private final PedometerDownloadService mService;

    PedometerDownloadCallback(PedometerDownloadService service) {
        mService = service;
    }

    @Override
    public void onRequestStart() {
        mService.setDownloadStatus(DownloadStatus.Downloading);
    }

    @Override
    public void onRequestProgress(Integer... progress) {
    }

    @Override
    public void onRequestReturn(G7HttpResponse response) {
        if (response.isSuccess()) {
            mService.setDownloadStatus(DownloadStatus.Finish);
            PedometerDownloadService.installDownloadApp(mService);
        } else {
            mService.setDownloadStatus(DownloadStatus.Init);
        }
        mService.stopSelf();
    }

    @Override
    public void onRequestCancelled(G7HttpResponse response) {
        mService.setDownloadStatus(DownloadStatus.Init);
        mService.stopSelf();
    }
}
