/*
 * Calls CoinTaskHelper.showGoldDialog with the stored task; showCoinDialog posts it with a 500
 * delay.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

final class ShowGoldDialogTask implements Runnable {
    final CoinTask coinTask;

    ShowGoldDialogTask(CoinTask coinTask) {
        this.coinTask = coinTask;
    }

    @Override
    public void run() {
        CoinTaskHelper.showGoldDialog(coinTask);
    }
}
