package picker.builder;

import android.content.Context;

import picker.view.OptionsPicker;
import ui.callback.IndexedViewCallback;

/**
 * Builds an OptionsPicker whose confirm goes to the given callback. Its wheels carry the ids
 * R.id.lux_picker_options1..3 (the values app.lux.ViewIds holds).
 */
public class PickerBuilder {

    private static final int[] WHEEL_IDS = {0x7f0a0715, 0x7f0a0716, 0x7f0a0717};

    private final Context context;
    private final IndexedViewCallback callback;

    public PickerBuilder(Context context, IndexedViewCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public <T> OptionsPicker<T> build() {
        return new OptionsPicker<>(context, WHEEL_IDS, callback);
    }
}
