/*
 * Adapter that feeds the six-pack cover flow from the list of cards it is given and keeps; count,
 * items and ids all come straight from that list, and each id equals its position.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import comm.cchong.HeartRatePro.R;

import java.util.ArrayList;

/**
 * The cover flow's cards: each shows its image and label.
 */
class SixPackCardAdapter extends BaseAdapter {
	final Context context;
	final SixPackExeActivity activity;
	final ArrayList<SixPackCard> list;

	SixPackCardAdapter(Context context, SixPackExeActivity activity, ArrayList<SixPackCard> list) {
		this.context = context;
		this.activity = activity;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new card; attachToRoot is false, so the parent only supplies layout
		// parameters and the list view adds the card itself.
		View card = LayoutInflater.from(context).inflate(R.layout.cell_six_pack_card, parent, false);
		((ImageView) card.findViewById(R.id.cc_lost_card_image)).setImageResource(list.get(position).imageId);
		((TextView) card.findViewById(R.id.cc_lost_card_text)).setText(list.get(position).label);
		return card;
	}
}
