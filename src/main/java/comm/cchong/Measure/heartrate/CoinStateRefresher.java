package comm.cchong.Measure.heartrate;

/**
 * Refreshes the coin area once the screen has settled, in case today's coin was taken meanwhile.
 */
class CoinStateRefresher implements Runnable {
    final HeartrateResultActivity activity;

    CoinStateRefresher(HeartrateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateCoinState();
    }
}
