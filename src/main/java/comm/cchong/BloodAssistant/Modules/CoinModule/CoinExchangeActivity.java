/*
 * Requests the exchange list on create. setExchangeList shows a reply's total coins and its gifts
 * in an adapter that gets this activity. doExchange sends an exchange by gift id while a blocking
 * message shows.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HeartRatePro.R;

/**
 * The gifts that coins buy, with the user's balance; a gift is exchanged by its id.
 */
@ContentView(id = R.layout.activity_coin_exchange)
public class CoinExchangeActivity extends CCSupportActivity {

	@ViewBinding(id = R.id.coinexchange_tv_total)
	TextView totalView;
	@ViewBinding(id = R.id.coinexchange_lv_gifts)
	ListView giftListView;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		setTitle(getString(R.string.coinexchange_title));
		new OperationSender(this).sendOperation(new ExchangeListRequest(new ExchangeListCallback(this)));
	}

	void setExchangeList(ExchangeListResult result) {
		totalView.setText(String.valueOf(result.totalCoin));
		// The adapter gets this activity both as its context and as a second argument. Each call
		// replaces the previous adapter.
		giftListView.setAdapter(new CoinExchangeAdapter(this, this, result.exchanges));
	}

	void doExchange(ExchangeGift item) {
		// Its callback is an ExchangeListCallback, the same type that the first load uses.
		new OperationSender(this).sendBlockOperation(this, new ExchangeByIdRequest(item.id,
				new ExchangeListCallback(this)), getString(R.string.coinexchange_exchanging));
	}
}
