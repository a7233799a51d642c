/*
 * Extends GiftAdapter so that a tap on a gift's exchange button reaches
 * CoinExchangeActivity.doExchange with that gift. GiftAdapter routes each such tap to
 * onExchangeClicked, which this class overrides.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Context;

import java.util.ArrayList;

class CoinExchangeAdapter extends GiftAdapter {
    final CoinExchangeActivity activity;

    CoinExchangeAdapter(CoinExchangeActivity activity, Context context, ArrayList<ExchangeGift> data) {
        super(context, data);
        this.activity = activity;
    }

    @Override
    protected void onExchangeClicked(ExchangeGift item) {
        activity.doExchange(item);
    }
}
