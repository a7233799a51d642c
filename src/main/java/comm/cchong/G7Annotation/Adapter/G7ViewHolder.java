package comm.cchong.G7Annotation.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import comm.cchong.G7Annotation.Utils.ViewBinder;

/**
 * A row holder: getView inflates the row from getViewLayout, binds the @ViewBinding fields with
 * ViewBinder, then setData fills them from the item.
 */
public abstract class G7ViewHolder<T> {

    public abstract int getViewLayout(T item);

    protected abstract void setData(Context context, T item);

    /** Reuses convertView when this holder bound it; otherwise inflates and binds a new row. */
    public View getView(Context context, T item, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null || view.getTag() != this) {
            view = LayoutInflater.from(context).inflate(getViewLayout(item), parent, false);
            view.setTag(this);
            ViewBinder.bindView(view, this);
        }
        setData(context, item);
        return view;
    }
}
