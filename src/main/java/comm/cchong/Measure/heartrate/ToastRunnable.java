/*
 * Shows a share-result toast through ShareResultCallback's activity: the given message, or the
 * generic share-failed text when the message is null or empty.
 */
package comm.cchong.Measure.heartrate;

import android.text.TextUtils;

import comm.cchong.HeartRatePro.R;

class ToastRunnable implements Runnable {
    final ShareResultCallback owner;
    final String message;

    ToastRunnable(ShareResultCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(message)) {
            owner.activity.showToast(owner.activity.getString(R.string.share_failed));
        } else {
            owner.activity.showToast(message);
        }
    }
}
