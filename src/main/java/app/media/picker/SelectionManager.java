/*
 * Holds process-wide picker state in one lazily created instance: the selected images and videos,
 * the loaded folder list with the index of the folder on show, and the registered selection
 * listeners. The loaders store folders here through setFolders, and the current-folder getters
 * read through folderIndex. selectImage and selectVideo change the selection lists and then notify
 * each listener; the notify methods do nothing until addListener has created the listener list.
 * Most public methods first call PatchDispatcher.dispatch and skip their own body when its result
 * reports isSupported.
 */
package app.media.picker;

import com.bx.imagepicker.imagepick.ImagePicker;
import com.bx.imagepicker.imagepick.data.model.MediaFolder;
import com.bx.imagepicker.imagepick.data.model.image.ImageItem;
import com.bx.imagepicker.imagepick.data.model.video.VideoItem;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 选中项管理器，应用内图片选取模块内共享数据
 */
public class SelectionManager {
    public ArrayList<ImageItem> selectedImages;
    public ArrayList<VideoItem> selectedVideos;
    /**
     * Set by whichever loader finished last; the image and video loaders both write this one
     * field.
     */
    public List<MediaFolder> folders;
    /**
     * Not bounds-checked when set; getCurrentImages and getCurrentVideos fall back to an empty
     * list when it is at or past the end, and it must not be negative.
     */
    public int folderIndex = 0;
    public List<SelectionListener> listeners;

    /**
     * The JVM initialises INSTANCE on first access to InstanceHolder, so the single instance is
     * created lazily and only once.
     */
    public static class InstanceHolder {
        public static final SelectionManager INSTANCE;

        static {
            AppMethodBeat.i(142159);
            INSTANCE = new SelectionManager();
            AppMethodBeat.o(142159);
        }

        public static SelectionManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Private so the holder's instance is the only one; folders and listeners stay null until
     * first set.
     */
    private SelectionManager() {
        AppMethodBeat.i(142165);
        selectedImages = new ArrayList<>();
        selectedVideos = new ArrayList<>();
        AppMethodBeat.o(142165);
    }

    public static SelectionManager getInstance() {
        // Static dispatch with no target object; a supported result is returned instead of the
        // holder's instance.
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], null, true, 3833, 0);
        if (dispatch.isSupported) {
            return (SelectionManager) dispatch.result;
        }
        AppMethodBeat.i(142167);
        SelectionManager selectionManager = InstanceHolder.getInstance();
        AppMethodBeat.o(142167);
        return selectionManager;
    }

    /**
     * 选中图片所做的操作
     */
    public void selectImage(ImageItem imageItem, boolean selected) {
        if (PatchDispatcher.dispatch(new Object[]{imageItem, new Boolean(selected)}, this, false, 3833, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(142172);
        // Selecting an item already in the list returns early with no notification, so duplicates
        // are not added and listeners hear of each selection once; a null item is not added, but
        // listeners are still notified with null.
        if (selected) {
            if (selectedImages.contains(imageItem)) {
                AppMethodBeat.o(142172);
                return;
            } else if (imageItem != null) {
                // 空对象不加入选中列表
                selectedImages.add(imageItem);
            }
        } else {
            // Deselecting removes one occurrence if present and notifies even when the item was
            // not selected.
            selectedImages.remove(imageItem);
        }
        notifyImageSelection(imageItem, selected);
        AppMethodBeat.o(142172);
    }

    /**
     * 选中视频所做的操作
     */
    public void selectVideo(VideoItem videoItem, boolean selected) {
        if (PatchDispatcher.dispatch(new Object[]{videoItem, new Boolean(selected)}, this, false, 3833, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(142177);
        // videoItem must be non-null because its duration is read first; a video whose duration
        // ImagePicker rejects is neither added nor removed, and no listener is notified.
        if (!ImagePicker.getInstance().isDurationAllowed(videoItem.duration)) {
            AppMethodBeat.o(142177);
            return;
        }
        if (selected) {
            if (selectedVideos.contains(videoItem)) {
                AppMethodBeat.o(142177);
                return;
            }
            selectedVideos.add(videoItem);
        } else {
            selectedVideos.remove(videoItem);
        }
        notifyVideoSelection(videoItem, selected);
        AppMethodBeat.o(142177);
    }

    /**
     * 获取当前文件夹的图片
     */
    public ArrayList<ImageItem> getCurrentImages() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 3833, 1);
        if (dispatch.isSupported) {
            return (ArrayList) dispatch.result;
        }
        AppMethodBeat.i(142169);
        // Returns a fresh empty list rather than null when nothing is loaded or the index is at or
        // past the end, e.g. two folders with folderIndex 2.
        if (folders == null || folderIndex >= folders.size()) {
            ArrayList<ImageItem> arrayList = new ArrayList<>();
            AppMethodBeat.o(142169);
            return arrayList;
        }
        // The folder's own list is returned, so changing it changes the loaded folder.
        ArrayList<ImageItem> arrayList2 = folders.get(folderIndex).imageItems;
        AppMethodBeat.o(142169);
        return arrayList2;
    }

    /**
     * 获取当前文件夹的视频
     */
    public ArrayList<VideoItem> getCurrentVideos() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 3833, 2);
        if (dispatch.isSupported) {
            return (ArrayList) dispatch.result;
        }
        AppMethodBeat.i(142170);
        if (folders == null || folderIndex >= folders.size()) {
            ArrayList<VideoItem> arrayList = new ArrayList<>();
            AppMethodBeat.o(142170);
            return arrayList;
        }
        // For folders filled by ImageFolderLoader this reads videoItems, which that loader does
        // not set.
        ArrayList<VideoItem> arrayList2 = folders.get(folderIndex).videoItems;
        AppMethodBeat.o(142170);
        return arrayList2;
    }

    public List<MediaFolder> getFolders() {
        return folders;
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }

    public ArrayList< VideoItem > getSelectedVideos() {
        return selectedVideos;
    }

    public boolean isImageSelected(ImageItem item) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{item}, this, false, 3833, 3);
        if (dispatch.isSupported) {
            return ((Boolean) dispatch.result).booleanValue();
        }
        AppMethodBeat.i(142171);
        // contains compares with ImageItem's equals, not by identity.
        boolean contains = selectedImages.contains(item);
        AppMethodBeat.o(142171);
        return contains;
    }

    public final void notifyImageSelection(ImageItem imageItem, boolean selected) {
        if (PatchDispatcher.dispatch(new Object[]{imageItem, new Boolean(selected)}, this, false, 3833, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(142179);
        if (listeners == null) {
            AppMethodBeat.o(142179);
            return;
        }
        // Listeners are called in registration order on the caller's thread; a listener must not
        // add or remove listeners during the call, because the list is iterated directly.
        for (SelectionListener listener : listeners) {
            listener.onImageSelectionChanged(imageItem, selected);
        }
        AppMethodBeat.o(142179);
    }

    /**
     * Tells each listener that an item changed without touching the selection lists; nothing
     * happens when no listener was ever added.
     */
    public void notifyImageUpdated(ImageItem imageItem) {
        if (PatchDispatcher.dispatch(new Object[]{imageItem}, this, false, 3833, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(142192);
        if (listeners != null) {
            for (SelectionListener listener : listeners) {
                listener.onImageUpdated(imageItem);
            }
        }
        AppMethodBeat.o(142192);
    }

    public final void notifyVideoSelection(VideoItem videoItem, boolean selected) {
        if (PatchDispatcher.dispatch(new Object[]{videoItem, new Boolean(selected)}, this, false, 3833, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(142180);
        if (listeners == null) {
            AppMethodBeat.o(142180);
            return;
        }
        for (SelectionListener listener : listeners) {
            listener.onVideoSelectionChanged(videoItem, selected);
        }
        AppMethodBeat.o(142180);
    }

    public void setFolderIndex(int index) {

        this.folderIndex = index;
    }

    public void setFolders(List<MediaFolder> folders) {
        // Keeps the caller's list by reference, so a loader's later clear and refill of its
        // folders field shows up here.
        this.folders = folders;

    }

    public void addListener(SelectionListener selectionListener) {
        if (PatchDispatcher.dispatch(new Object[]{selectionListener}, this, false, 3833, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(142187);
        // The list is created on first registration; adding the same listener twice makes it
        // notified twice.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(selectionListener);
        AppMethodBeat.o(142187);
    }

    public void removeListener(SelectionListener selectionListener) {
        if (PatchDispatcher.dispatch(new Object[]{selectionListener}, this, false, 3833, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(142188);
        if (listeners == null) {
            AppMethodBeat.o(142188);
            return;
        }
        // Removes one registration; the list is kept even when it becomes empty.
        listeners.remove(selectionListener);
        AppMethodBeat.o(142188);
    }

    /**
     * 选中状态变化监听
     */
    public interface SelectionListener {
        void onImageSelectionChanged(ImageItem imageItem, boolean selected);

        void onVideoSelectionChanged(VideoItem videoItem, boolean selected);

        void onImageUpdated(ImageItem imageItem);
    }

}
