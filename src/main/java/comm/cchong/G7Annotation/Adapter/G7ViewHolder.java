package comm.cchong.G7Annotation.Adapter;

import android.content.Context;

/**
 * A row holder: its @ViewBinding fields are bound with ViewBinder on the row inflated from
 * getViewLayout, then setData fills them from the item.
 */
public abstract class G7ViewHolder<T> {

    public abstract int getViewLayout(T item);

    protected abstract void setData(Context context, T item);
}
