/*
 * Recycles cell views. getView inflates layoutId only when it has no convertView, and the new
 * BannerNotifyModel tags itself onto that view, so a recycled view's tag gives its holder back.
 * Each call then lets convert bind the item at that position.
 */
package i8;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** A grid/list adapter of one cell layout; subclasses bind each item in convert. */
public abstract class FilterAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final List<T> data;
    private final int layoutId;

    public FilterAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    public abstract void convert(BannerNotifyModel holder, T item, int index);

    @Override
    public int getCount() {
        // Null data shows no cells.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cell is inflated against the parent for its layout params but not attached, because
        // the list view adds the returned view itself.
        BannerNotifyModel holder = convertView == null
                ? new BannerNotifyModel(LayoutInflater.from(context).inflate(layoutId, parent, false))
                : (BannerNotifyModel) convertView.getTag();
        convert(holder, getItem(position), position);
        return holder.itemView;
    }
}
