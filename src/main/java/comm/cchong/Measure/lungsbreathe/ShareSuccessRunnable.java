/*
 * Shows the share-success toast on the activity held by its ShareResultCallback owner.
 */
package comm.cchong.Measure.lungsbreathe;

import comm.cchong.HeartRatePro.R;

class ShareSuccessRunnable implements Runnable {
    final ShareResultCallback owner;

    ShareSuccessRunnable(ShareResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showToast(owner.activity.getString(R.string.share_success));
    }
}
