/*
 * Shows the media grid of an image picker and turns taps, camera captures and crops into a result
 * for the hosting activity. initView reads the shared PickerConfig singleton, builds a
 * QueryArgsBuilder from the fragment arguments as the selection store and wires an AlbumAdapter to
 * the grid, and onFragmentFirstVisible then feeds the adapter with cursors from the view model. A
 * tap either returns one item at once, opens the crop screen or opens the preview, and a camera
 * shot goes through a permission request, capture and crop. onActivityResult routes returned data
 * back into the selection, and finishWithResult packs it under extra_result_bundle with result
 * code 121 and closes the activity. Most methods first let PatchDispatcher handle the call and
 * return its result when isSupported is set; otherwise AppMethodBeat.i and o bracket the body on
 * each exit path.
 */
package app.album.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import album.ui.AlbumAdapter;
import app.lux2.LuxToast;
import resource.ResourceIds;
import app.permission.PermissionRequester;
import app.ui.fragment.BaseFragment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.luxalbum.helper.dispatcher.PageEnum;
import com.velvatra.android.luxalbum.helper.dispatcher.PageWrapper;
import com.bx.imagepicker.imagepick.imagepicker.model.Album;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.velvatra.android.luxalbum.ui.ImagePickerActivity;
import com.bx.imagepicker.imagepick.imagepicker.ui.crop.CropActivity;
import com.bx.imagepicker.imagepick.imagepicker.ui.preview.PreviewActivity;
import com.velvatra.android.luxalbum.utils.FixedGridLayoutManager;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import picker.CaptureStrategy;
import album.picker.PickerConfig;

import selection.SelectionListener;

import logging.Logger2;

import lux.CaptureHelper;
import media.UriPathResolver;

import decoration.GridSpacingItemDecoration;

import app.text2.DensityUtils;

import res.DimenIds;
import res.LayoutIds;
import res.StringIds;
import res.ViewIds;

import loader.QueryArgsBuilder;
import app.album.preview.AlbumCursorViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Registers itself on the adapter as the media-click, selection-count and placeholder listener in
 * initView.
 */
public class AlbumFragment
        extends BaseFragment
        implements
        AlbumAdapter.OnMediaClickListener,
        SelectionListener,
        AlbumAdapter.OnPlaceholderClickListener {

    /**
     * Built in initView; receives the cursors in onCursorChanged and is told to redraw after a
     * preview returns.
     */
    public AlbumAdapter adapter;
    /**
     * Shown when the cursor has too few rows to hold any media; see onCursorChanged.
     */
    public TextView emptyView;
    /**
     * The PickerConfig singleton, cached in initView and read by most handlers without a null
     * check.
     */
    public PickerConfig config;
    /**
     * Set only when captureEnabled is on and a CaptureStrategy exists; otherwise it stays null and
     * no photo is taken.
     */
    public CaptureHelper captureManager;
    /**
     * Holds the current selection; it is shared with an ImagePickerActivity host and is the source
     * of every result this fragment returns.
     */
    public QueryArgsBuilder selectionManager;
    /**
     * Supplies the media cursor; set in initViewModel.
     */
    public AlbumCursorViewModel viewModel;

    /**
     * Static variant of the patch check, with null as the target; the arguments are kept so
     * initView can parse them into the selection manager.
     */
    public static AlbumFragment newInstance(Bundle args) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{args}, null, true, 4962, 0);
        if (patch.isSupported) {
            return (AlbumFragment) patch.result;
        }
        AppMethodBeat.i(13427);
        AlbumFragment fragment = new AlbumFragment();
        fragment.setArguments(args);
        AppMethodBeat.o(13427);
        return fragment;
    }


    @Override
    public void onMediaClick(Album album, AlbumItem item, int adapterPosition) {
        if (PatchDispatcher.dispatch(new Object[]{album, item, adapterPosition}, this, false, 4962, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(13435);
        // Single-select mode: a tap finishes or crops at once instead of toggling a selection. A
        // pageResolver may route an ALBUM_IMAGE tap to crop or to preview; any other route falls
        // through to the pickType handling below.
        if (config.maxSelectable == 1) {
            //检测配置
            if (config.pageResolver != null) {
                PageWrapper pageWrapper = config.pageResolver.resolve(item);
                if (pageWrapper.from == PageEnum.ALBUM_IMAGE) {
                    switch (pageWrapper.to) {
                        case CROP_IMAGE:
                            startCrop(item.uri);
                            AppMethodBeat.o(13435);
                            return;
                        case PREVIEW_IMAGE:
                            PreviewActivity.launchForResult(this, selectionManager.getSelectedItemList(), item, 23, null, null);
                            AppMethodBeat.o(13435);
                            return;
                    }
                }
            }
            // TYPE_PATH returns a one-element list holding the file path resolved from the item's
            // uri.
            if (config.pickType == PickerConfig.TYPE_PATH) {
                Intent resultIntent = new Intent();
                ArrayList<String> selectedPaths = new ArrayList<>();
                selectedPaths.add(UriPathResolver.getPath(getContext(), item.uri));
                resultIntent.putStringArrayListExtra("extra_result_bundle", selectedPaths);
                // The result is set only while the fragment is attached; when detached the tap
                // does nothing.
                if (getActivity() != null) {
                    getActivity().setResult(121, resultIntent);
                    getActivity().finish();
                }
            }
            else if (config.pickType == PickerConfig.TYPE_ITEM) {
                // TYPE_ITEM returns the tapped AlbumItem itself as a parcelable list, under the
                // same key as the path list.
                Intent resultIntent = new Intent();
                ArrayList<AlbumItem> albumItemList = new ArrayList<>();
                albumItemList.add(item);
                resultIntent.putParcelableArrayListExtra("extra_result_bundle", albumItemList);
                if (getActivity() != null) {
                    getActivity().setResult(121, resultIntent);
                    getActivity().finish();
                }
            }
            else {
                // Any other pick type crops the image first; handleCropResult later finishes
                // through finishWithResult.
                startCrop(item.uri);
            }
        }
        else {
            // Multi-select: when the selection is full, only items for which isSelectable is true
            // open the preview; the rest show the limit hint, which is formatted with
            // maxSelectable.
            if (selectionManager.isSelectionFull() && !selectionManager.isSelectable(item)) {
                LuxToast.showText(ResourceIds.getString(StringIds.maxSelectHint, PickerConfig.getInstance().maxSelectable));
            }
            else {
                // Request code 23 brings the edited selection back to onActivityResult.
                PreviewActivity.launchForResult(this, selectionManager.getSelectedItemList(), item, 23, null, null);
            }
        }
        AppMethodBeat.o(13435);
    }

    /**
     * Passes the uri under input_uri; the crop result comes back to onActivityResult with request
     * code 25.
     */
    public final void startCrop(Uri inputUri) {
        if (PatchDispatcher.dispatch(new Object[]{inputUri}, this, false, 4962, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(13443);
        Intent intent = new Intent(getActivity(), CropActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("input_uri", inputUri);
        intent.putExtras(bundle);
        startActivityForResult(intent, 25);
        AppMethodBeat.o(13443);
    }

    /**
     * Builds the result intent from the selection manager and closes the host with result code
     * 121.
     */
    public final void finishWithResult() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4962, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(13450);
        Intent resultIntent = new Intent();
        // 兼容单选
        if (config.maxSelectable == 1) {
            // In single-select mode both item pick types send AlbumItems; every other type sends
            // the selected paths, all under extra_result_bundle.
            if (config.pickType == PickerConfig.TYPE_ITEM || config.pickType == PickerConfig.TYPE_ITEM_LIST) {
                resultIntent.putParcelableArrayListExtra("extra_result_bundle", (ArrayList<? extends Parcelable>) selectionManager.getSelectedItems());
            }
            else {
                resultIntent.putStringArrayListExtra("extra_result_bundle", (ArrayList<String>) selectionManager.getSelectedPaths());
            }
        }
        else {
            // Multi-select sends the item list and the path list side by side under two keys, so a
            // caller can read either one.
            resultIntent.putExtra("extra_result_bundle", selectionManager.getSelectedItemList());
            resultIntent.putExtra("extra_result_bundle_list", (ArrayList<String>) selectionManager.getSelectedPaths());
        }

        if (getActivity() != null) {
            getActivity().setResult(121, resultIntent);
            getActivity().finish();
        }
        AppMethodBeat.o(13450);
    }

    /**
     * Turns the crop output into a new AlbumItem, adds it to the selection and finishes.
     */
    public final void handleCropResult(Intent data) {
        if (PatchDispatcher.dispatch(new Object[]{data}, this, false, 4962, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(13447);
        // Returns without a result when initView never built the selection manager or the crop
        // returned no intent.
        if (selectionManager == null || data == null) {
            AppMethodBeat.o(13447);
            return;
        }

        Uri uri = data.getParcelableExtra("output_uri");
        String path = data.getStringExtra("output_path");

        List<AlbumItem> selectedItemList = new ArrayList<>();
        AlbumItem albumItem = new AlbumItem();
        albumItem.cropUri = uri;
        // pendingCapture is set only just before a camera shot, so this branch runs only for
        // captured photos. The id is taken from the uri's last segment, e.g. 42 for a uri ending
        // in /42, and falls back to the current time in milliseconds if parsing throws. The flag
        // is cleared so that later crops skip this branch.
        if (PickerConfig.getInstance().pendingCapture) {
            try {
                albumItem.id = ContentUris.parseId(uri);
            }
            catch (Exception e) {
                e.printStackTrace();
                albumItem.id = System.currentTimeMillis();
            }
            PickerConfig.getInstance().pendingCapture = false;
        }
        albumItem.uri = uri;
        // Uses the output_path extra when present and non-empty; otherwise the path is resolved
        // from the output uri.
        albumItem.setFilePath(TextUtils.isEmpty(path) ? UriPathResolver.getPath(getContext(), uri) : path);
        selectedItemList.add(albumItem);

        // The cropped item goes after the items already selected, and the combined list is written
        // back with collection type 0 before finishWithResult reads it.
        List<AlbumItem> selectedItemListOld = selectionManager.getSelectedItems();
        selectedItemListOld.addAll(selectedItemList);
        selectionManager.setSelection((ArrayList<AlbumItem>) selectedItemListOld, 0);

        finishWithResult();
        AppMethodBeat.o(13447);
    }

    /**
     * Placeholder tap: shows the limit hint when the selection is full; otherwise it asks for
     * camera permission, and capture then starts in onCameraPermissionResult.
     */
    @Override
    public void onClick() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4962, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(13456);
        if (selectionManager.isSelectionFull()) {
            LuxToast.showText(ResourceIds.getString(StringIds.maxSelectHint, config.maxSelectable));
            AppMethodBeat.o(13456);
            return;
        }
        // 权限
        if (getActivity() != null) {
            // Permission is requested only while attached; the lambda passes the granted flag on
            // to onCameraPermissionResult.
            PermissionRequester.INSTANCE.requestCameraPermission(getActivity(), "unknown", (Boolean granted) -> onCameraPermissionResult(granted));
        }
        AppMethodBeat.o(13456);
    }

    /**
     * Passes the new count to the host only when the host is an ImagePickerActivity; any other
     * host is left as is.
     */
    @Override
    public void onSelectCountChanged(int selectCount) {
        if (PatchDispatcher.dispatch(new Object[]{selectCount}, this, false, 4962, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(13452);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            AppMethodBeat.o(13452);
            return;
        }
        if (activity instanceof ImagePickerActivity) {
            ((ImagePickerActivity) activity).updateSelectCount(selectCount);
        }
        AppMethodBeat.o(13452);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.albumLayout;
    }@Override
    public boolean needFullScreen() {
        return true;
    }

    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4962, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(13431);
        super.initView();

        // Most handlers later read config and selectionManager without null checks, so they rely
        // on this method having run to the end.
        config = PickerConfig.getInstance();
        if (config.captureEnabled) {
            captureManager = new CaptureHelper(getActivity(), this);
            CaptureStrategy captureStrategy;
            // When capture is enabled but no strategy is set, the method returns here, so the
            // selection manager, grid and adapter are never set up.
            if ((captureStrategy = config.captureStrategy) == null) {
                Log.e(TAG, "Don't forget to set CaptureStrategy.");
                AppMethodBeat.o(13431);
                return;
            }
            captureManager.setCaptureStrategy(captureStrategy);
        }
        // The manager is built from the fragment arguments and handed to an ImagePickerActivity
        // host, so the host and the fragment work on one selection.
        selectionManager = new QueryArgsBuilder(getActivity());
        selectionManager.parseArguments(getArguments());
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof ImagePickerActivity) {
            ((ImagePickerActivity) activity).setSelectionManager(selectionManager);
        }

        RecyclerView mediaGrid = layoutView.findViewById(ViewIds.recyclerView);
        emptyView = layoutView.findViewById(ViewIds.emptyView);

        // The column count is at least 1. The spacing is the larger of the configured spacing and
        // the default dimension, e.g. 4 px configured against a 6 px default gives 6 px.
        int spanCount = Math.max(PickerConfig.getInstance().spanCount, 1);
        mediaGrid.setLayoutManager(new FixedGridLayoutManager(getActivity(), spanCount));
        int defaultSpacing = getResources().getDimensionPixelSize(DimenIds.gridSpacing);
        int spacing = Math.max(PickerConfig.getInstance().itemSpacing, defaultSpacing);
        // The decoration is added only if none is present, so repeated setup on the same
        // RecyclerView does not add the spacing twice.
        if (mediaGrid.getItemDecorationCount() == 0) {
            mediaGrid.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, true, DensityUtils.dp2px(2.0F)));
        }

        // The adapter shares the selection manager; the fragment then registers for all three
        // adapter callbacks.
        adapter = new AlbumAdapter(getActivity(), selectionManager, mediaGrid, false);
        mediaGrid.setHasFixedSize(true);
        mediaGrid.setAdapter(adapter);
        adapter.setOnMediaClickListener(this);
        adapter.setOnSelectionChangedListener(this);
        adapter.setOnPlaceholderClickListener(this);
        AppMethodBeat.o(13431);
    }

    /**
     * Scopes the view model to the activity while attached, so the same instance is returned to
     * anything else asking that activity's provider; when detached it falls back to the fragment
     * scope.
     */
    @Override
    public void initViewModel() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4962, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(13428);
        super.initViewModel();
        if (getActivity() != null) {
            viewModel = ViewModelProviders.of(getActivity()).get(AlbumCursorViewModel.class);
        }
        else {
            viewModel = ViewModelProviders.of(this).get(AlbumCursorViewModel.class);
        }
        AppMethodBeat.o(13428);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchDispatcher.dispatch(new Object[]{requestCode, resultCode, data}, this, false, 4962, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(13441);
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK and 121, the code this picker sets on finish, are handled; any other
        // result is ignored, apart from clearing the pending capture when the camera returns none.
        if (!(resultCode == Activity.RESULT_OK || resultCode == 121)) {
            // 24 is the request code passed to takePhoto, so a cancelled capture does not leave
            // pendingCapture set for the next crop.
            if (requestCode == 24) {
                PickerConfig.getInstance().pendingCapture = false;
            }
            AppMethodBeat.o(13441);
            return;

        }
        // 23 is the preview request; 26 and 27 are handled the same way. The returned bundle
        // carries the new selection and a collection type that defaults to 0.
        if (requestCode == 23 || requestCode == 26 || requestCode == 27) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("extra_result_bundle");
                if (bundle != null) {
                    ArrayList<AlbumItem> selected = bundle.getParcelableArrayList("state_selection");
                    int collectionType = bundle.getInt("state_collection_type", 0);

                    if (selected != null) {
                        selectionManager.setSelection(selected, collectionType);
                    }
                    // With no source_page extra, whose default is -1, the screen stays open and
                    // only the count and the grid refresh; any other value finishes with the
                    // selection at once.
                    if (data.getIntExtra("source_page", -1) == -1) {
                        onSelectCountChanged(selectionManager.getSelectedCount());
                        adapter.notifyDataSetChanged();
                    }
                    else { //出结果
                        finishWithResult();
                    }
                }
            }
        }
        else if (requestCode == 24) {
            // A captured photo goes straight to cropping, using the output uri kept by the capture
            // helper.
            startCrop(captureManager.getOutputUri());
        }
        else if (requestCode == 25) {
            // crop success
            handleCropResult(data);
        }
        else if (requestCode == 30) {
            // Replaces the whole selection with one item built from output_uri and finishes. The
            // id, path and uri are filled only when pendingCapture is set; otherwise only cropUri
            // is set.
            if (data != null) {
                Uri uri = data.getParcelableExtra("output_uri");
                ArrayList<AlbumItem> list = new ArrayList<>();
                AlbumItem albumItem = new AlbumItem();
                albumItem.cropUri = uri;
                if (PickerConfig.getInstance().pendingCapture) {
                    long id = 0;
                    try {
                        id = ContentUris.parseId(uri);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        id = System.currentTimeMillis();
                    }

                    albumItem.id = id;
                    albumItem.setFilePath(UriPathResolver.getPath(getContext(), uri));
                    albumItem.uri = uri;
                    PickerConfig.getInstance().pendingCapture = false;
                }
                list.add(albumItem);
                selectionManager.setSelection(list, 0);
                finishWithResult();
            }
        }
        AppMethodBeat.o(13441);
    }

    /**
     * Applies a cursor from the view model to the grid; null and closed cursors are dropped before
     * any view is touched.
     */
    private void onCursorChanged(Cursor cursor) {
        if (PatchDispatcher.dispatch(new Object[]{cursor}, this, false, 4962, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(13458);
        if (cursor == null) {
            AppMethodBeat.o(13458);
            return;
        }
        if (cursor.isClosed()) {
            Logger2.log("AlbumFragment observe.cursor closed");
            AppMethodBeat.o(13458);
            return;
        }
        if (emptyView != null) {
            // With capture enabled the threshold is 1, so a count of 1 keeps the empty view
            // visible and 2 hides it; without capture any row hides it.
            emptyView.setVisibility(cursor.getCount() > (config == null || !config.captureEnabled ? 0 : 1)
                    ? View.GONE
                    : View.VISIBLE);
        }
        if (adapter != null) {
            adapter.swapCursor(cursor);
        }
        AppMethodBeat.o(13458);
    }

    @Override
    public void onFragmentFirstVisible() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4962, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(13432);
        super.onFragmentFirstVisible();
        if (viewModel != null) {
            // The observer is tied to the fragment lifecycle and registered only on first
            // visibility. It is skipped if viewModel was never set.
            viewModel.cursorLiveData.observe(this, (Cursor cursor) -> onCursorChanged(cursor));
        }
        AppMethodBeat.o(13432);
    }

    /**
     * Returns kotlin Unit to match the permission callback. Capture runs only when permission was
     * granted and a capture helper exists, i.e. captureEnabled was on with a strategy.
     * pendingCapture is set first so that the crop handlers later give the photo an id and a path.
     */
    private Unit onCameraPermissionResult(Boolean granted) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{granted}, this, false, 4962, 11);
        if (patch.isSupported) {
            return (Unit) patch.result;
        }
        AppMethodBeat.i(13457);
        if (granted && captureManager != null && getActivity() != null) {
            config.pendingCapture = true;
            captureManager.takePhoto(getActivity(), 24);
        }
        AppMethodBeat.o(13457);
        return null;
    }


}
