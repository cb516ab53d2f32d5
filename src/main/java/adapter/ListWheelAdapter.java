/*
 * Serves a string list to a text wheel, with each string as one row's title.
 */
package adapter;

import android.content.Context;

import java.util.List;

import app.adapter.AbstractTextAdapter;

/**
 * A wheel adapter over a list of strings, one row each.
 */
public class ListWheelAdapter extends AbstractTextAdapter {
    private final List<String> items;

    public ListWheelAdapter(Context context, List<String> items) {
        super(context, R.layout.wheel_text_item, R.id.wheel_item_text);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the wheel shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getItemTitle(int index) {
        // index must lie between 0 and getCount() minus one.
        return items.get(index);
    }
}
