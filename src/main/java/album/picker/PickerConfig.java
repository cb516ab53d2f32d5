package album.picker;

import android.os.Bundle;

import com.bx.imagepicker.imagepick.imagepicker.helper.MimeType;
import com.bx.imagepicker.imagepick.imagepicker.helper.SelectStyle;
import com.velvatra.android.luxalbum.helper.EditType;
import com.velvatra.android.luxalbum.helper.SquareRatioCropBorderType;
import com.velvatra.android.luxalbum.helper.dispatcher.PageDispatcher;
import com.velvatra.environment.EnvironmentService;

import java.util.Set;

import picker.CaptureStrategy;

/**
 * The settings of the one album picker on screen: ImagePickerBuilder writes them before the picker
 * screen starts, the screen and its grid read them. reset() brings back the defaults.
 */
public class PickerConfig {
    /** How a single pick is handed back: the item, the file path, or the item list. */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_PATH = 1;
    public static final int TYPE_ITEM_LIST = 2;

    /** The crop modes (ImagePickerBuilder.cropMode) are pick types: a crop pick is cropped first, then handed back as the item list. */
    public static final int MODE_NO_CROP = TYPE_ITEM;
    public static final int MODE_CROP = TYPE_ITEM_LIST;

    private static final PickerConfig INSTANCE = new PickerConfig();

    public Set<MimeType> mimeTypes;
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public int spanCount;
    public int itemSpacing;
    public SelectStyle selectStyle;
    public boolean showGif;
    public int maxSelectable;
    public float cropRatio;
    public PageDispatcher pageResolver;
    public Bundle defaultBundle;
    public EditType editType;
    public boolean original;
    public boolean rotate;
    public int themeColor;
    public int sendBtnDrawable;
    public int checkDrawable;
    public int sendBtnHeight;
    public int checkNumColor;
    public int nextStepColor;
    public String nextStepString;
    public boolean captureEnabled;
    public CaptureStrategy captureStrategy;
    public boolean showCropBtn;
    public Object interceptor;
    public SquareRatioCropBorderType squareRatioCropBorderType;
    public boolean videoMode;
    public boolean enableCropVideo;
    public int selectMinDuration;
    public int cropMinDuration;
    public int cropMaxDuration;
    public java.util.List<album.filter.MediaFilter> mediaFilters;
    public float thumbnailScale;
    public boolean previewEnabled;
    public boolean editEnabled;
    public com.velvatra.android.luxalbum.helper.AnimType animType;
    public int pickType;
    /** A photo is being taken; its crop result gets the new row's id. */
    public boolean pendingCapture;
    /** The media is queried by a caller outside the picker screen. */
    public boolean externalQuery;

    private PickerConfig() {
        setDefaults();
    }

    public static PickerConfig getInstance() {
        return INSTANCE;
    }

    public static void reset() {
        INSTANCE.setDefaults();
    }

    /** The check marks of the grid show the pick order. */
    public boolean isCountable() {
        return selectStyle == SelectStyle.COUNTABLE;
    }

    private void setDefaults() {
        mimeTypes = MimeType.ofImage();
        mediaTypeExclusive = true;
        showSingleMediaType = false;
        spanCount = 4;
        itemSpacing = 0;
        selectStyle = SelectStyle.NORMAL;
        showGif = false;
        maxSelectable = 1;
        cropRatio = 0f;
        pageResolver = null;
        defaultBundle = null;
        editType = EditType.ONLY_CROP;
        original = false;
        rotate = false;
        themeColor = 0;
        sendBtnDrawable = 0;
        checkDrawable = 0;
        sendBtnHeight = 0;
        checkNumColor = 0;
        nextStepColor = 0;
        nextStepString = null;
        captureEnabled = false;
        android.content.Context context = EnvironmentService.getInstance().getContext();
        captureStrategy = new CaptureStrategy(false, context == null ? null : context.getPackageName() + ".fileprovider");
        showCropBtn = false;
        interceptor = null;
        squareRatioCropBorderType = SquareRatioCropBorderType.SQUARE;
        videoMode = false;
        enableCropVideo = false;
        selectMinDuration = 0;
        cropMinDuration = 0;
        cropMaxDuration = 0;
        mediaFilters = null;
        thumbnailScale = 0.5f;
        previewEnabled = false;
        editEnabled = false;
        animType = null;
        pickType = TYPE_ITEM;
        pendingCapture = false;
        externalQuery = false;
    }
}
