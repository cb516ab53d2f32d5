package loader;

import android.content.Context;
import android.os.Bundle;

import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.bx.imagepicker.imagepick.imagepicker.utils.IncapableCause;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import album.picker.PickerConfig;

/**
 * The pictures picked so far in the album picker, in the order they were picked, and whether they
 * are images or videos. Handed between the picker's screens as a bundle (state_selection,
 * state_collection_type); the limit is PickerConfig's maxSelectable.
 */
public class QueryArgsBuilder {
    public static final String STATE_SELECTION = "state_selection";
    public static final String STATE_COLLECTION_TYPE = "state_collection_type";
    /** The argument holding the selection a picker screen starts with. */
    public static final String EXTRA_DEFAULT_BUNDLE = "extra_default_bundle";

    public static final int COLLECTION_UNDEFINED = 0;
    public static final int COLLECTION_IMAGE = 1;
    public static final int COLLECTION_VIDEO = 2;

    private final Context context;
    private final Set<AlbumItem> items = new LinkedHashSet<>();
    private int collectionType = COLLECTION_UNDEFINED;

    public QueryArgsBuilder(Context context) {
        this.context = context;
    }

    /** Restores a saved selection; null starts empty. */
    public void onCreate(Bundle saved) {
        items.clear();
        collectionType = COLLECTION_UNDEFINED;
        if (saved == null) {
            return;
        }
        List<AlbumItem> list = saved.getParcelableArrayList(STATE_SELECTION);
        if (list != null) {
            setSelection(new ArrayList<>(list), saved.getInt(STATE_COLLECTION_TYPE, COLLECTION_UNDEFINED));
        }
    }

    /** Starts from the selection a screen's arguments carry under extra_default_bundle. */
    public void parseArguments(Bundle args) {
        onCreate(args == null ? null : args.getBundle(EXTRA_DEFAULT_BUNDLE));
    }

    public void setDefaultSelection(List<AlbumItem> selection) {
        setSelection(new ArrayList<>(selection), COLLECTION_UNDEFINED);
    }

    public void setSelection(ArrayList<AlbumItem> selection, int type) {
        items.clear();
        items.addAll(selection);
        collectionType = type;
        if (collectionType == COLLECTION_UNDEFINED && !items.isEmpty()) {
            collectionType = items.iterator().next().isVideo() ? COLLECTION_VIDEO : COLLECTION_IMAGE;
        }
    }

    public Bundle getDataWithBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(STATE_SELECTION, new ArrayList<>(items));
        bundle.putInt(STATE_COLLECTION_TYPE, collectionType);
        return bundle;
    }

    public Bundle getSelectedItemList() {
        return getDataWithBundle();
    }

    public List<AlbumItem> getSelectedItems() {
        return new ArrayList<>(items);
    }

    public List<String> getSelectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (AlbumItem item : items) {
            paths.add(item.getFilePath());
        }
        return paths;
    }

    public int getSelectedCount() {
        return items.size();
    }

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

    public boolean isSelected(AlbumItem item) {
        return items.contains(item);
    }

    public boolean maxSelectableReached() {
        return items.size() >= PickerConfig.getInstance().maxSelectable;
    }

    public boolean isSelectionFull() {
        return maxSelectableReached();
    }

    /** An item can be taken (or kept) when it is picked already or the limit is not reached. */
    public boolean isSelectable(AlbumItem item) {
        return isSelected(item) || !maxSelectableReached();
    }

    /** The picked number of the item (1 for the first), or Integer.MIN_VALUE when not picked. */
    public int checkedNumOf(AlbumItem item) {
        int index = new ArrayList<>(items).indexOf(item);
        return index == -1 ? Integer.MIN_VALUE : index + 1;
    }

    /** Why the item cannot be added now (limit reached, or images and videos mixed), or null. */
    public IncapableCause checkIncapable(AlbumItem item) {
        if (maxSelectableReached()) {
            return new IncapableCause(context.getString(res.ResourceIds2.max_select_image_count, PickerConfig.getInstance().maxSelectable));
        }
        if (collectionType == COLLECTION_IMAGE && item.isVideo() || collectionType == COLLECTION_VIDEO && !item.isVideo()) {
            return new IncapableCause("图片和视频不能同时选择");
        }
        return null;
    }
}
