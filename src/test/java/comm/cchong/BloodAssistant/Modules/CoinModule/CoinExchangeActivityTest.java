/*
 * Checks the coin exchange screen against a stub account. With 15 coins, the first gift is
 * offered, and the second is hidden with a not-enough note. Exchanging the first gift takes the
 * balance to 5. Exchanging the second from 200 leaves 150 and marks the third gift as needing a
 * bound phone. A refused exchange from 10 keeps the shown 150 and shows the network error toast.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import static comm.cchong.BloodAssistant.Modules.CoinModule.CoinTestSupport.login;
import static comm.cchong.BloodAssistant.Modules.CoinModule.CoinTestSupport.waitUntil;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import comm.cchong.HeartRatePro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AccountArea;

@RunWith(RobolectricTestRunner.class)
public class CoinExchangeActivityTest {

	@Test
	public void exchangeLowersTheBalanceAndIsRefusedWhenCoinsAreShort() throws Exception {
		AccountArea.Account account = login();
		account.coin = 15;
		final CoinExchangeActivity a = Robolectric.buildActivity(CoinExchangeActivity.class).setup().get();
		waitUntil(() -> a.giftListView.getAdapter() != null);
		assertEquals("15", a.totalView.getText().toString());
		ListAdapter adapter = a.giftListView.getAdapter();
		View cheap = adapter.getView(0, null, a.giftListView);
		View dear = adapter.getView(1, null, a.giftListView);
		// The 15 coins cover the first gift but not the second, so only the second row hides its
		// button.
		assertEquals(View.INVISIBLE, dear.findViewById(R.id.coinexchange_btn_do_exchange).getVisibility());
		assertEquals(a.getString(R.string.coinexchange_coin_not_enough),
				((TextView) dear.findViewById(R.id.coinexchange_tv_status)).getText().toString());

		cheap.findViewById(R.id.coinexchange_btn_do_exchange).performClick();
		// The balance view changes only after the server replies, so the test polls; 15 to 5 means
		// the first gift costs 10.
		waitUntil(() -> "5".equals(a.totalView.getText().toString()));
		assertEquals(5, account.coin);

		account.coin = 200;
		a.doExchange((ExchangeGift) adapter.getItem(1));
		// 200 to 150 means the second gift costs 50.
		waitUntil(() -> "150".equals(a.totalView.getText().toString()));
		View phone = a.giftListView.getAdapter().getView(2, null, a.giftListView);
		assertEquals(a.getString(R.string.coinexchange_bind_phone_first),
				((TextView) phone.findViewById(R.id.coinexchange_tv_status)).getText().toString());
		// 10 coins is below the second gift's 50, so the exchange is refused; the screen keeps its
		// last shown balance and the account stays at 10.
		account.coin = 10;
		a.doExchange((ExchangeGift) adapter.getItem(1));
		waitUntil(() -> a.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("150", a.totalView.getText().toString());
		assertEquals(10, account.coin);
	}
}
