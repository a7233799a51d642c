/*
 * Forwards a click on a gift row's exchange button to GiftAdapter.onExchangeClicked. It passes
 * along the gift that was captured when the row was bound.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.view.View;

class ExchangeClickListener implements View.OnClickListener {
    final GiftAdapter adapter;
    final ExchangeGift item;

    ExchangeClickListener(GiftAdapter adapter, ExchangeGift item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.onExchangeClicked(item);
    }
}
