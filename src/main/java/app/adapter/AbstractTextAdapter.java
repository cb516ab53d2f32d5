/*
 * Turns text supplied by a subclass into wheel rows. Subclasses provide getCount and getItemTitle;
 * getView inflates or reuses a row and fills its text view, and the WheelViewAdapter methods
 * forward to these. Registered DataSetObservers are kept in a list made on first use, and a
 * subclass calls notifyDataChangedEvent after changing its data so that each observer's onChanged
 * runs.
 */
package app.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elralix.ui.widget.spinnerwheel.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * A wheel adapter whose rows are a text layout: a row view is inflated from itemResource (or
 * reused) and its text view, itemTextResource inside it or the row itself when 0, shows
 * getItemTitle.
 */
public abstract class AbstractTextAdapter implements WheelViewAdapter {
    protected final Context context;
    protected final LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    /**
     * Stays null until the first registerDataSetObserver call.
     */
    private List<DataSetObserver> observers;

    protected AbstractTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Takes effect on the next getView or getEmptyItem. A value of 0 means the row view itself
     * must be the TextView.
     */
    public void setTextViewResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public abstract int getCount();

    public abstract CharSequence getItemTitle(int index);

    public View getView(int index, View convertView, ViewGroup parent) {
        // An index out of range (negative, or at least getCount, e.g. 5 with 5 items) returns null
        // without calling getItemTitle.
        if (index < 0 || index >= getCount()) {
            return null;
        }
        View view = convertView != null ? convertView : inflater.inflate(itemResourceId, parent, false);
        TextView textView = getTextView(view);
        if (textView != null) {
            CharSequence text = getItemTitle(index);
            // A null title shows as empty text, so a reused row never keeps the previous row's
            // text.
            textView.setText(text == null ? "" : text);
        }
        return view;
    }

    private TextView getTextView(View view) {
        // With an id of 0 the row view must itself be a TextView. If it is not, or the id names a
        // view that is not a TextView, null comes back and the text is left untouched.
        if (itemTextResourceId == 0 && view instanceof TextView) {
            return (TextView) view;
        }
        View found = itemTextResourceId != 0 ? view.findViewById(itemTextResourceId) : null;
        return found instanceof TextView ? (TextView) found : null;
    }

    @Override
    public int getItemsCount() {
        return getCount();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        return getView(index, convertView, parent);
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // A given convertView is returned as it is, with its old text not cleared; only a freshly
        // inflated row is blanked.
        if (convertView != null) {
            return convertView;
        }
        View view = inflater.inflate(itemResourceId, parent, false);
        TextView textView = getTextView(view);
        if (textView != null) {
            textView.setText("");
        }
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (observers == null) {
            observers = new LinkedList<>();
        }
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observers != null) {
            observers.remove(observer);
        }
    }

    protected void notifyDataChangedEvent() {
        if (observers != null) {
            for (DataSetObserver observer : observers) {
                observer.onChanged();
            }
        }
    }
}
