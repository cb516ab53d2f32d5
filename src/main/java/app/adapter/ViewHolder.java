package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter3.BaseViewHolder;

/**
 * Row holder of a BaseQuickAdapter: finds the row's views by id once and keeps them, with setters
 * that return the holder so calls can be chained.
 */
public class ViewHolder extends BaseViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /** Forgets the view kept for viewId (a row that re-adds its children holds new ones). */
    public void clearView(int viewId) {
        views.remove(viewId);
    }

    /** Finds the view for viewId in the row again and keeps it. */
    public void restoreView(int viewId) {
        views.put(viewId, itemView.findViewById(viewId));
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setAlpha(int viewId, float alpha) {
        getView(viewId).setAlpha(alpha);
        return this;
    }
}
