/*
 * Flattens titled groups into one row list, with titles wrapped in a private marker so they can be
 * told apart from items. getCount, getItem, getItemViewType and getView all read that same list
 * and branch on the marker. Each addGroup appends at the end and refreshes the list.
 */
package comm.cchong.G7Annotation.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of titled groups: each group with a non-empty title shows a title row, then its items.
 * Subclasses draw the rows in getTitleView and getItemView.
 */
public abstract class GroupedAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Holds items and Title markers in display order. Wrapping titles keeps a title distinct even
     * when T is itself String.
     */
    private final List<Object> mRows = new ArrayList<Object>();

    /** A title row in mRows. */
    private static final class Title {
        final String text;
        Title(String text) { this.text = text; }
    }

    public GroupedAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return mContext;
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    public void clear() {
        mRows.clear();
        notifyDataSetChanged();
    }

    public void addGroup(String title, List<T> items) {
        // A null or empty title adds no row, so addGroup("", [a, b]) adds just two item rows.
        if (!TextUtils.isEmpty(title)) mRows.add(new Title(title));
        if (items != null) mRows.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mRows.size();
    }

    /** The item at a row, or the title text at a title row. */
    @Override
    public Object getItem(int position) {
        Object row = mRows.get(position);
        return row instanceof Title ? ((Title) row).text : row;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 is a title and 1 is an item, matching the two types above, so a recycled convertView
        // comes only from a row of the same kind. A position past the end gives 1.
        return position < mRows.size() && mRows.get(position) instanceof Title ? 0 : 1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object row = mRows.get(position);
        if (row instanceof Title) return getTitleView(((Title) row).text, convertView, parent);
        // The cast holds because only addGroup puts non-Title rows here, each taken from a
        // List<T>.
        return getItemView((T) row, convertView, parent);
    }

    protected View getTitleView(String title, View convertView, ViewGroup parent) {
        return null;
    }

    public abstract View getItemView(T item, View convertView, ViewGroup parent);
}
