package media;

import android.os.Bundle;

import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.bx.imagepicker.imagepick.imagepicker.utils.IncapableCause;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import picker.PickerConfig;

/**
 * The items picked so far, in the order they were picked, and whether they are images or videos
 * (the two may not be mixed). The limit is PickerConfig's maxSelectable.
 */
public class SelectedMedia {
    public static final String STATE_SELECTION = "state_selection";
    public static final String STATE_COLLECTION_TYPE = "state_collection_type";

    public static final int COLLECTION_UNDEFINED = 0;
    public static final int COLLECTION_IMAGE = 1;
    public static final int COLLECTION_VIDEO = 2;

    private final Set<AlbumItem> items = new LinkedHashSet<>();
    private int collectionType = COLLECTION_UNDEFINED;

    public boolean add(AlbumItem item) {
        boolean added = items.add(item);
        if (added && collectionType == COLLECTION_UNDEFINED) {
            collectionType = item.isVideo() ? COLLECTION_VIDEO : COLLECTION_IMAGE;
        }
        return added;
    }

    public boolean remove(AlbumItem item) {
        boolean removed = items.remove(item);
        if (items.isEmpty()) {
            collectionType = COLLECTION_UNDEFINED;
        }
        return removed;
    }

    public void clear() {
        items.clear();
        collectionType = COLLECTION_UNDEFINED;
    }

    /**
     * Replaces the whole selection, e.g. with what the preview screen returns.
     */
    public void replace(List<AlbumItem> list, int collectionType) {
        items.clear();
        items.addAll(list);
        this.collectionType = items.isEmpty() ? COLLECTION_UNDEFINED : collectionType;
    }

    public void updateItems(ArrayList<AlbumItem> list, int collectionType) {
        replace(list, collectionType);
    }

    public ArrayList<AlbumItem> getItems() {
        return new ArrayList<>(items);
    }

    public List<AlbumItem> getSelectedItems() {
        return new ArrayList<>(items);
    }

    public int count() {
        return items.size();
    }

    public boolean isSelected(AlbumItem item) {
        return items.contains(item);
    }

    public boolean contains(AlbumItem item) {
        return isSelected(item);
    }

    public boolean maxSelectableReached() {
        return items.size() >= PickerConfig.getDefault().maxSelectable;
    }

    public boolean isFull() {
        return maxSelectableReached();
    }

    /**
     * The picked number of the item (1 for the first), or Integer.MIN_VALUE when it is not picked.
     */
    public int checkedNumOf(AlbumItem item) {
        int index = new ArrayList<>(items).indexOf(item);
        return index == -1 ? Integer.MIN_VALUE : index + 1;
    }

    /**
     * True when the item is a video and images are picked, or the other way round.
     */
    public boolean isTypeConflict(AlbumItem item) {
        return item != null
                && (collectionType == COLLECTION_IMAGE && item.isVideo()
                || collectionType == COLLECTION_VIDEO && !item.isVideo());
    }

    public boolean isMixedWith(AlbumItem item) {
        return isTypeConflict(item);
    }

    public boolean canSelectImage() {
        return collectionType != COLLECTION_VIDEO;
    }

    public boolean isWithinImageLimit(AlbumItem item) {
        return isSelected(item) || !maxSelectableReached();
    }

    public boolean canCapture() {
        return !maxSelectableReached();
    }

    /**
     * Why the item cannot be added now, or null when it can.
     */
    public IncapableCause checkIncapable(AlbumItem item) {
        if (maxSelectableReached()) {
            return new IncapableCause("最多只能选择" + PickerConfig.getDefault().maxSelectable + "个文件");
        }
        if (isTypeConflict(item)) {
            return new IncapableCause("图片和视频不能同时选择");
        }
        return null;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(STATE_SELECTION, new ArrayList<>(items));
        bundle.putInt(STATE_COLLECTION_TYPE, collectionType);
        return bundle;
    }

    public Bundle saveState() {
        return toBundle();
    }

    public void restoreState(Bundle bundle) {
        clear();
        if (bundle == null) {
            return;
        }
        List<AlbumItem> saved = bundle.getParcelableArrayList(STATE_SELECTION);
        if (saved != null) {
            replace(saved, bundle.getInt(STATE_COLLECTION_TYPE, COLLECTION_UNDEFINED));
        }
    }
}
