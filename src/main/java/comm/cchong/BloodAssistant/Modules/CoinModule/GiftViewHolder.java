/*
 * Holds the widgets of one gift row, with each field tagged by its layout id. GiftAdapter passes a
 * new instance to ViewBinder.bindView after inflating a row and keeps it as the row's tag.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.widget.CheckBox;
import android.widget.TextView;

import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HeartRatePro.R;

class GiftViewHolder {
    @ViewBinding(id = R.id.coinexchange_cb_dot)
    CheckBox checkBox;

    @ViewBinding(id = R.id.coinexchange_tv_name)
    TextView nameView;

    @ViewBinding(id = R.id.coinexchange_tv_coin_num)
    TextView coinNumView;

    @ViewBinding(id = R.id.coinexchange_btn_do_exchange)
    TextView exchangeButton;

    @ViewBinding(id = R.id.coinexchange_tv_status)
    TextView statusView;
}
