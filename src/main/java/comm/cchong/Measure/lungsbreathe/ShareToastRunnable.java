/*
 * Shows the given message as a toast on the owner's activity, falling back to the share-failed
 * string when the message is null or empty.
 */
package comm.cchong.Measure.lungsbreathe;

import android.text.TextUtils;

import comm.cchong.HeartRatePro.R;

class ShareToastRunnable implements Runnable {
    final ShareResultCallback owner;
    final String message;

    ShareToastRunnable(ShareResultCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        if ((TextUtils.isEmpty(this.message))) {
            owner.activity.showToast(owner.activity.getString(R.string.share_failed));
        } else {
            owner.activity.showToast(this.message);
        }
    }
}
