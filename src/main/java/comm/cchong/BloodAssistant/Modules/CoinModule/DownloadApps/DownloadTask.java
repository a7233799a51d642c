/*
 * A plain record of one queued download: its title, link, package, progress and state, plus a weak
 * reference to its running operation.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import comm.cchong.BloodAssistant.Network.Operation;

import java.lang.ref.WeakReference;

class DownloadTask {
    public String title;
    public String url;
    public String packageName;
    public int progress;
    public int state;
    public WeakReference<Operation> operationRef;
}
