/*
 * Hosts the picker's image grid and turns grid events into picker actions. Once first visible it
 * observes the view model's image cursor, gives each open cursor to the adapter and toggles an
 * empty-state hint. A media tap opens the preview screen with the current selection. The capture
 * tile chains a storage permission request, then a camera permission request, then the camera.
 * Each method first asks PatchDispatcher whether to run a replacement, and every return path
 * closes the AppMethodBeat id it opened.
 */
package app.gallery;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import com.bx.imagepicker.imagepick.imagepicker.model.Album;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.bx.imagepicker.imagepick.imagepicker.ui.MediaBaseFragment;
import com.bx.imagepicker.imagepick.imagepicker.ui.imgpicker.BxMediaPickerFragment;
import com.bx.imagepicker.imagepick.imagepicker.ui.preview.PreviewActivity;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.utils.LuxResourcesKt;

import album.adapter.MediaGridAdapter;
import app.lux2.LuxToast;
import app.permission.PermissionRequester;
import analytics.UriChecker;
import res.ResourceIds;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

import picker.PickerConfig;

import callback.MediaSelectListener;

public class AlbumMediaFragment extends MediaBaseFragment implements MediaGridAdapter.OnMediaClickListener,
        MediaSelectListener, MediaGridAdapter.OnCaptureClickListener {

    /**
     * Read from the "sourceType" argument in initView and passed on to the preview screen and to
     * timeline navigation.
     */
    public String sourceType = ""; //用于标记图片被点击的来源

    /**
     * Second step of the capture chain, called with the storage permission result; only a grant
     * moves on to the camera permission request. Returns null where the Kotlin callback type
     * expects Unit.
     */
    private Unit onPermissionResult(Boolean granted) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{granted}, this, false, 3870, 7);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        AppMethodBeat.i(142691);
        if (granted) {
            PermissionRequester.INSTANCE
                    .requestCameraPermission(getActivity(), "bxNormal", aBoolean -> startCapture(aBoolean));
        }
        AppMethodBeat.o(142691);
        return null;
    }

    /**
     * Last step of the capture chain: the camera opens only when permission was granted and a
     * camera helper exists, with 24 passed to startCamera.
     */
    private Unit startCapture(Boolean granted) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{granted}, this, false, 3870, 8);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        AppMethodBeat.i(142692);
        if (granted && getCameraHelper() != null) {
            getCameraHelper().startCamera(getActivity(), 24);
        }
        AppMethodBeat.o(142692);
        return null;
    }

    /**
     * Observer for imageCursor; a null or already closed cursor is ignored, so the adapter never
     * swaps to it.
     */
    private void onCursorLoaded(Cursor cursor) {
        if (PatchDispatcher.dispatch(new Object[]{cursor}, this, false, 3870, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(142693);
        if (cursor == null) {
            AppMethodBeat.o(142693);
            return;
        }

        if (cursor.isClosed()) {
            AppMethodBeat.o(142693);
            return;
        }

        // The hint shows while the row count does not exceed the threshold. With originalEnabled
        // the threshold is 1, so 1 row keeps the hint visible and 2 rows hide it. Otherwise 0 rows
        // show it and 1 row hides it.
        if (getHintView() != null) {
            int count;
            if (PickerConfig.getDefault() != null && PickerConfig.getDefault().originalEnabled) {
                count = 1;
            } else {
                count = 0;
            }
            getHintView().setVisibility(cursor.getCount() > count ? View.GONE : View.VISIBLE);
        }
        if (getAdapter() != null) {
            getAdapter().swapCursor(cursor);
        }
        AppMethodBeat.o(142693);
    }

    public static AlbumMediaFragment newInstance(Bundle args) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{args}, null, true, 3870, 0);
        if (result.isSupported) {
            return (AlbumMediaFragment) result.result;
        }
        AppMethodBeat.i(142679);
        AlbumMediaFragment fragment = new AlbumMediaFragment();
        fragment.setArguments(args);
        AppMethodBeat.o(142679);
        return fragment;
    }

    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3870, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(142681);
        super.initView();

        if (getArguments() != null) {
            // Bundle.getString returns null for a missing key, so an absent argument leaves
            // sourceType null rather than empty.
            sourceType = getArguments().getString("sourceType");
        }

        MediaGridAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.setMediaClickListener(this);
            adapter.setSelectionCallback(this);
            adapter.setCaptureClickListener(this);
        }
        AppMethodBeat.o(142681);
    }

    @Override
    public void onFragmentFirstVisible() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3870, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(142684);
        super.onFragmentFirstVisible();
        if (getViewModel() != null) {
            // Bound to this fragment's lifecycle, so each new cursor reaches onCursorLoaded only
            // while the fragment is active.
            getViewModel().imageCursor.observe(this, cursor -> onCursorLoaded(cursor));
        }
        AppMethodBeat.o(142684);
    }

    @Override
    public void onMediaClick(Album album, AlbumItem item, int adapterPosition) {
        if (PatchDispatcher.dispatch(new Object[]{album, item, new Integer(adapterPosition)}, this, false, 3870, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(142686);
        if (getViewModel() != null && getViewModel().selectedItems.getValue() != null) {
            // When isFull reports true, tapping an item outside the selection shows the limit
            // toast with maxSelectable, while an already selected item can still be previewed.
            if (getViewModel().selectedItems.getValue().isFull()
                    && !getViewModel().selectedItems.getValue().contains(item)) {
                LuxToast.showText(LuxResourcesKt.getFormattedString(ResourceIds.selectLimitTip, PickerConfig.getDefault().maxSelectable));
                AppMethodBeat.o(142686);
                return;
            }
            if (item == null) {
                AppMethodBeat.o(142686);
                return;
            }

            // Items whose uri fails UriChecker stop here with a toast and never reach the preview.
            if (!UriChecker.isValid(item.uri)) {
                LuxToast.showText("");
                AppMethodBeat.o(142686);
                return;
            }
            // Hands PreviewActivity the selection as a bundle, the tapped item, the value 23, the
            // current album and sourceType.
            PreviewActivity.launchForResult(this, getViewModel().selectedItems.getValue().toBundle(), item, 23, getViewModel().selectedAlbum.getValue(), sourceType);
            AppMethodBeat.o(142686);
        } else {
            AppMethodBeat.o(142686);
        }
    }

    @Override
    public void navigateToCreateTimeline(@Nullable String albumId) {
        if (PatchDispatcher.dispatch(new Object[]{albumId}, this, false, 3870, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(142690);
        // The albumId parameter is not forwarded; the base implementation receives sourceType.
        super.navigateToCreateTimeline(sourceType);
        AppMethodBeat.o(142690);
    }

    /**
     * 点击拍照
     */
    @Override
    public void onClick() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3870, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(142689);
        // A full selection shows the limit toast instead of starting capture, and without an
        // activity no permission request is made.
        if (getViewModel() != null && getViewModel().selectedItems.getValue() != null) {
            if (getViewModel().selectedItems.getValue().isFull()) {
                LuxToast.showText(LuxResourcesKt.getFormattedString(ResourceIds.selectLimitTip, PickerConfig.getDefault().maxSelectable));
                AppMethodBeat.o(142689);
                return;
            }
            if (getActivity() != null) {
                PermissionRequester.INSTANCE
                        .requestStoragePermissionWithCheck(getActivity(), "bxNormal", true, b -> onPermissionResult(b));
            }
            AppMethodBeat.o(142689);
        } else {
            AppMethodBeat.o(142689);
        }
    }

    @Override
    public void onSelectedCountChanged(int position) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 3870, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(142688);
        // Forwards the value to the confirm button only when the parent is a
        // BxMediaPickerFragment; otherwise the change is dropped.
        if (getParentFragment() instanceof BxMediaPickerFragment) {
            ((BxMediaPickerFragment) getParentFragment()).updateConfirmButton(position);
        }
        AppMethodBeat.o(142688);
    }

}
