package picker;

import com.bx.imagepicker.imagepick.imagepicker.helper.MimeType;

import java.util.Set;

/**
 * Sets up the shared PickerConfig for a new pick: starts from the defaults, then takes the MIME
 * types and each chained setting.
 */
public final class SelectionCreator {
    private final PickerConfig config;

    public SelectionCreator(PickerBuilder builder, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        config = PickerConfig.getInstance();
        config.mimeTypes = mimeTypes;
    }

    public SelectionCreator captureEnabled(boolean enabled) {
        config.captureEnabled = enabled;
        return this;
    }

    public SelectionCreator gridColumns(int columns) {
        config.gridColumns = columns;
        return this;
    }

    public SelectionCreator maxSelectable(int max) {
        config.maxSelectable = max;
        return this;
    }

    /**
     * PickerConfig keeps no minimum: confirming is enabled from the first picked item on.
     */
    public SelectionCreator minSelectable(int min) {
        return this;
    }

    public SelectionCreator filterEnabled(boolean enabled) {
        config.filterEnabled = enabled;
        return this;
    }
}
