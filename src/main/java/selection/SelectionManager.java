package selection;

import android.content.Context;
import android.os.Bundle;

import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.bx.imagepicker.imagepick.imagepicker.utils.IncapableCause;

import java.util.ArrayList;
import java.util.List;

import media.SelectedMedia;

/**
 * The preview screen's working copy of the picked items: restored from the bundle the picker
 * passes in, and handed back as the result bundle.
 */
public class SelectionManager extends SelectedMedia {
    /**
     * The context the screen passes is not needed: the limit comes from PickerConfig.
     */
    public SelectionManager(Context context) {
    }

    public void addItem(AlbumItem item) {
        add(item);
    }

    public void removeItem(AlbumItem item) {
        remove(item);
    }

    public int getCheckedNumber(AlbumItem item) {
        return checkedNumOf(item);
    }

    public boolean isSelectionFull() {
        return maxSelectableReached();
    }

    public int getCount() {
        return count();
    }

    public IncapableCause getIncapableCause(AlbumItem item) {
        return checkIncapable(item);
    }

    public void refreshSelection(List<AlbumItem> items, int collectionType) {
        replace(new ArrayList<>(items), collectionType);
    }

    public Bundle getResultBundle() {
        return toBundle();
    }

    public void saveState(Bundle outState) {
        outState.putAll(toBundle());
    }
}
