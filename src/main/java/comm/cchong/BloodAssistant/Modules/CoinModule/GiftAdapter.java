/*
 * Fills a list view with ExchangeGift rows, recycling row views through a GiftViewHolder stored as
 * each view's tag. For each row it shows the name and coin price and wires the exchange button to
 * an ExchangeClickListener. It then picks the exchangeable or blocked look based on canExchange
 * and, for phone recharge gifts, on whether the user has bound a phone. Each click ends in
 * onExchangeClicked, which does nothing here; subclasses such as CoinExchangeAdapter override it.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import comm.cchong.Common.user.UserManager;
import comm.cchong.G7Annotation.Utils.ViewBinder;
import comm.cchong.HeartRatePro.R;

import java.util.ArrayList;

public class GiftAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ExchangeGift> data;

    public GiftAdapter(Context context, ArrayList<ExchangeGift> data) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    protected void onExchangeClicked(ExchangeGift item) {
        // do nothing
    }

    /**
     * Even when the server allows the exchange, a tr gift for a user with no bound phone gets the
     * blocked look. Its status text is then replaced with the bind-phone message.
     */
    private void setCanExchangeView(GiftViewHolder holder, ExchangeGift data) {
        if (ExchangeGift.TEL_RECHARGE.equals(data.type) && !UserManager.getUser(context).isHasBindPhone()) {
            // 未绑定手机
            setCanNotExchangeView(holder, data);
            holder.statusView.setText(R.string.coinexchange_bind_phone_first);
        } else {
            // 能够兑换
            holder.checkBox.setChecked(true);
            holder.exchangeButton.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Every state sets all three widgets, so a recycled row never keeps the look of its previous
     * state.
     */
    private void setCanNotExchangeView(GiftViewHolder holder, ExchangeGift data) {
        holder.checkBox.setChecked(false);
        holder.exchangeButton.setVisibility(View.INVISIBLE);
        holder.statusView.setVisibility(View.VISIBLE);
        holder.statusView.setText(R.string.coinexchange_coin_not_enough);

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GiftViewHolder holder;
        // Only a new row is inflated and bound; a recycled row reuses the holder stored in its
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cell_coinexchange_gift, null);
            holder = new GiftViewHolder();
            ViewBinder.bindView(convertView, holder);
            convertView.setTag(holder);

        } else {
            holder = (GiftViewHolder) convertView.getTag();
        }

        ExchangeGift item = (ExchangeGift) getItem(position);

        // Concatenating with an empty string turns a null name into the text null instead of
        // throwing.
        holder.nameView.setText("" + item.name);
        holder.coinNumView.setText("" + item.coinNum);
        // A new listener is created on every bind, so a recycled row's button points to the gift
        // it now shows.
        holder.exchangeButton.setOnClickListener(new ExchangeClickListener(this, item));

        if (item.canExchange) {
            setCanExchangeView(holder, item);
        } else {
            setCanNotExchangeView(holder, item);
        }
        return convertView;
    }

}
