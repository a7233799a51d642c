/*
 * Feeds a number-picker gallery with one item per integer from minValue to maxValue inclusive,
 * each showing position plus minValue. The selected position uses a separate selected layout whose
 * text sits in a child view; other positions use a plain TextView layout. setSelectedPosition
 * records the choice and redraws, so the highlight moves.
 */
package comm.cchong.Measure.heartrate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import comm.cchong.HeartRatePro.R;

class NumberGalleryAdapter extends BaseAdapter {
    private int selectedPosition = 0;
    private Context context;
    private LayoutInflater inflater = null;
    int maxValue = 0;
    int minValue = 0;

    /**
     * The parameters come min first, then max, the reverse of the field order.
     */
    public NumberGalleryAdapter(Context c, int minValue, int maxValue) {
        context = c;
        this.maxValue = maxValue;
        this.minValue = minValue;
    }

    /**
     * Looked up on the first getView and then reused.
     */
    private LayoutInflater getInflater() {
        if (inflater == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return inflater;
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        // refresh view
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // The range is inclusive: min 40 and max 200 give 161 items, positions 0 to 160.
        return maxValue - minValue + 1;
    }

    @Override
    public Object getItem(int position) {
        // The item is the position, not the displayed number; callers add the minimum themselves,
        // as HandMeasureClickListener does.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // create a new View for each item referenced by the Adapter
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        if (position != selectedPosition) {
            // A recycled view is reused only when its root id matches the unselected layout, so a
            // selected cell isn't cast to a plain TextView here.
            if (convertView == null || convertView.getId() != R.id.cell_age_gallery_unselected) {
                v = getInflater().inflate(R.layout.cell_age_gallery_unselected, parent, false);
            } else {
                v = convertView;
            }
            ((TextView) v).setText("" + ((position + minValue)));
        } else {
            if (convertView == null || convertView.getId() != R.id.cell_age_gallery_selected) {
                convertView = getInflater().inflate(R.layout.cell_age_gallery_selected, parent, false);
            }
            v = convertView;
            ((TextView) v.findViewById(R.id.agegallery_textview_selected))
                    .setText("" + ((position + minValue)));
        }

        return v;
    }
}
