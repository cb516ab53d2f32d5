/*
 * Holds picker settings in one shared instance created by SingletonHolder: getDefault returns it
 * as is, and getInstance resets it to defaults first. Most methods first call
 * PatchDispatcher.dispatch, and when the result isSupported they return that result, or for reset
 * simply return, instead of running their own code. The only*Selected and is*Only checks report
 * whether filtering is on and the mime types are limited to GIF, image or video.
 */
package picker;

import com.bx.imagepicker.imagepick.imagepicker.helper.MimeType;
import com.bx.imagepicker.imagepick.imagepicker.helper.SelectStyle;
import com.bx.imagepicker.imagepick.imagepicker.helper.SelectTab;
import com.bx.imagepicker.imagepick.imagepicker.model.Album;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.List;
import java.util.Set;

import engine.DefaultImageEngine;
import engine.ImageEngine;
import filter.Filter;

public class PickerConfig {
    public SelectTab tab;

    public Set<MimeType> mimeTypes;
    public boolean captureEnabled;
    public boolean filterEnabled;
    public int maxSelectable;
    public int columnCount;
    public List<Filter> filters;

    public boolean originalEnabled;
    public StringPair imageEngine;

    public boolean showSingleMediaType;
    /**
     * reset does not touch currentAlbum or maxVideoDuration, so they keep their values across
     * getInstance calls.
     */
    public Album currentAlbum;
    public int maxVideoDuration;

    public int gridColumns;
    public float thumbnailScale;

    public ImageEngine imageLoader;

    /**
     * Each call resets the one shared instance to defaults and returns it. Any other holder of
     * that same object sees the reset too.
     */
    public static PickerConfig getInstance() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], null, true, 3860, 1);
        if (patchResult.isSupported) {
            return (PickerConfig) patchResult.result;
        }
        AppMethodBeat.i(142546);
        PickerConfig instance = getDefault();
        instance.reset();
        AppMethodBeat.o(142546);
        return instance;
    }

    public static PickerConfig getDefault() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], null, true, 3860, 0);
        if (patchResult.isSupported) {
            return (PickerConfig) patchResult.result;
        }
        AppMethodBeat.i(142544);
        // SingletonHolder builds the instance when the holder class is first initialised, which
        // the JVM does once and thread-safely.
        PickerConfig instance = SingletonHolder.getInstance();
        AppMethodBeat.o(142544);
        return instance;
    }

    /**
     * Only tab and imageLoader are set here, and the other fields keep Java defaults until reset
     * runs. So getDefault before any getInstance reports maxSelectable 0 and captureEnabled false.
     */
    public PickerConfig() {
        AppMethodBeat.i(142542);
        setStyle(SelectStyle.NORMAL);
        setTab(SelectTab.ALL_MEDIA);
        this.imageLoader = new DefaultImageEngine();
        AppMethodBeat.o(142542);
    }

    public boolean onlyGifSelected() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 3860, 6);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        AppMethodBeat.i(142555);
        boolean z = false;
        // equals requires exactly the GIF set, while the image and video checks below accept any
        // subset through containsAll.
        if (filterEnabled && MimeType.ofGif().equals(mimeTypes)) {
            z = true;
        }
        AppMethodBeat.o(142555);
        return z;
    }

    /**
     * Tests the passed set instead of the field, but it still depends on the field filterEnabled.
     */
    public boolean isGifOnly(Set<MimeType> mimeTypes) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{mimeTypes}, this, false, 3860, 10);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        AppMethodBeat.i(142560);
        boolean equals = filterEnabled && MimeType.ofGif().equals(mimeTypes);
        AppMethodBeat.o(142560);
        return equals;
    }

    public boolean onlyImageSelected() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 3860, 4);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        AppMethodBeat.i(142552);
        boolean z = false;
        // Example: with filterEnabled true and an empty mimeTypes, containsAll returns true, so
        // both onlyImageSelected and onlyVideoSelected return true. After reset, filterEnabled is
        // false, so the null mimeTypes is never read.
        if (filterEnabled && MimeType.ofImage().containsAll(mimeTypes)) {
            z = true;
        }
        AppMethodBeat.o(142552);
        return z;
    }

    public boolean isImageOnly(Set<MimeType> mimeTypes) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{mimeTypes}, this, false, 3860, 7);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        AppMethodBeat.i(142557);
        boolean z = false;
        if (filterEnabled && MimeType.ofImage().containsAll(mimeTypes)) {
            z = true;
        }
        AppMethodBeat.o(142557);
        return z;
    }

    public boolean onlyVideoSelected() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 3860, 5);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        AppMethodBeat.i(142553);
        boolean z = false;
        if (filterEnabled && MimeType.ofVideo().containsAll(mimeTypes)) {
            z = true;
        }
        AppMethodBeat.o(142553);
        return z;
    }

    public boolean isVideoOnly(Set<MimeType> mimeTypes) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{mimeTypes}, this, false, 3860, 9);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        AppMethodBeat.i(142559);
        boolean z = false;
        if (filterEnabled && MimeType.ofVideo().containsAll(mimeTypes)) {
            z = true;
        }
        AppMethodBeat.o(142559);
        return z;
    }

    /**
     * Defaults: all-media tab, capture on, filter off, one selectable item, one column, a grid of
     * 3 at thumbnail scale 0.5, a new DefaultImageEngine, and a single media type shown.
     * mimeTypes, filters and imageEngine are set to null.
     */
    public final void reset() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3860, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(142548);
        SelectStyle style = SelectStyle.NORMAL;
        this.tab = SelectTab.ALL_MEDIA;
        this.mimeTypes = null;
        this.captureEnabled = true;
        this.filterEnabled = false;
        this.maxSelectable = 1;
        this.filters = null;
        this.columnCount = 1;
        this.originalEnabled = false;
        this.imageEngine = null;
        this.gridColumns = 3;
        this.thumbnailScale = 0.5f;
        this.imageLoader = new DefaultImageEngine();
        this.showSingleMediaType = true;
        AppMethodBeat.o(142548);
    }

    public boolean isSelectable() {
        return true;
    }

    public void setStyle(SelectStyle style) {

    }

    public void setTab(SelectTab tab) {
        this.tab = tab;
    }

    public static final class SingletonHolder {
        public static final PickerConfig INSTANCE;

        static {
            AppMethodBeat.i(142537);
            INSTANCE = new PickerConfig();
            AppMethodBeat.o(142537);
        }

        public static PickerConfig getInstance() {
            return INSTANCE;
        }
    }
}
