package widget;

import android.content.Context;

import java.util.List;

import adapter.R;
import app.adapter.AbstractTextAdapter;

/**
 * A wheel adapter over a list of labels whose list can be swapped (the income date picker's
 * years and months).
 */
public class AudioAuxHolder extends AbstractTextAdapter {
    private List<String> items;

    public AudioAuxHolder(Context context, List<String> items) {
        super(context, R.layout.wheel_text_item, R.id.wheel_item_text);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getItemTitle(int index) {
        return items.get(index);
    }

    /** The label at index, or null past the list. */
    public String getItemText(int index) {
        return index >= 0 && index < getCount() ? items.get(index) : null;
    }

    /** Shows items instead of the list shown so far. */
    public void setItems(List<String> items) {
        this.items = items;
        notifyDataChangedEvent();
    }
}
