/*
 * Shows the device's images in a horizontal strip inside a chat session, lets the user pick up to
 * nine and sends them through the P2P or team view model that matches the session type. An album
 * load fills allItems, and selectedItems holds the chosen subset as the same instances. Selections
 * coming back over EventBus as ImageSelectEvent are merged in by syncSelection. Each selection
 * change is followed by updateActionButtons, which refreshes the send, edit and original-size
 * controls and pushes the count into the session view model. The EventBus registration spans
 * onViewCreated to onDestroyView.
 */
package app.album;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.album.MediaHelper;
import com.bx.im.actions.image.PermissionEvent;
import com.velvatra.android.luxalbum.helper.AnimType;
import com.velvatra.android.luxalbum.helper.EditType;
import com.bx.imagepicker.imagepick.imagepicker.helper.MimeType;
import com.bx.imagepicker.imagepick.imagepicker.helper.SelectStyle;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.velvatra.imservice.constant.SessionTypeEnum;

import album.picker.AlbumLoadListener;
import album.picker.AlbumPicker;
import album.picker.ImagePickerBuilder;

import app.chat.ui.BaseSessionFragment;
import util.ClickGuard;
import app.im.LayoutResIds;
import app.im.StringIds;
import app.im.ViewIds;
import logging.Logger2;
import app.rx2.SchedulerTransforms;
import app.meta.CollectionUtils;

import com.jakewharton.rxbinding2.view.RxView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import track.Tracker;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * 图片选择 UI
 */
public class ImagePickerFragment extends BaseSessionFragment {

    /**
     * Assigned in onCreateView from the base class's inflated view; initView finds every child
     * view through it, so it has to be set before initView runs.
     */
    public View rootView;
    public RecyclerView recyclerView;
    public FrameLayout bottomBarContainer;
    public TextView sendButton;
    public CheckBox originalCheckBox;
    public TextView editButton;
    public TextView albumButton;
    /**
     * Stays null until the first non-empty album load calls setupRecyclerView, which is why the
     * event handler and onDestroyView check it.
     */
    public AlbumSelectAdapter imageAdapter;
    public final MediaHelper mediaHelper = MediaHelper.of(MediaHelper.MediaType.PIC);

    /**
     * Images from the latest non-empty album load. The adapter gets this same list, so it sees the
     * list cleared and refilled in place on each reload.
     */
    public final List<AlbumItem> allItems = Collections.synchronizedList(new ArrayList<>());
    /**
     * Chosen images in the order the picker reported them. Each entry is the instance held in
     * allItems, and the adapter receives this same list object.
     */
    public final ArrayList<AlbumItem> selectedItems = new ArrayList<>();

    public TextView emptyView;

    /**
     * Puts the target id and the enum's numeric value into the fragment arguments, so they survive
     * the fragment being recreated.
     */
    public static ImagePickerFragment newInstance(final String targetId, final SessionTypeEnum sessionType) {
        final ImagePickerFragment fragment = new ImagePickerFragment();
        final Bundle args = new Bundle();
        args.putString("sessionId", targetId);
        args.putInt("sessionType", sessionType.getValue());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutResIds.fragment_image_picker;
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(ViewIds.rv_panel_image);
        bottomBarContainer = rootView.findViewById(ViewIds.ll_bottom_bar);
        sendButton = rootView.findViewById(ViewIds.tv_send);

        originalCheckBox = rootView.findViewById(ViewIds.send_origin);
        editButton = rootView.findViewById(ViewIds.tv_edit);
        albumButton = rootView.findViewById(ViewIds.tv_album);
        emptyView = rootView.findViewById(ViewIds.tv_tip_empty);
        mediaHelper.prepare();

        // Posting defers the album query until after the view is attached and the rest of initView
        // has run.
        recyclerView.post(this::loadAlbumImages);

        selectedItems.clear();

        // This runs before the checked listener is attached, so resetting the box here starts no
        // size computation.
        originalCheckBox.setChecked(false);
        updateActionButtons();
        // throttleFirst drops further clicks within 400 ms of the first, so a double tap opens the
        // picker, editor or send only once.
        register(RxView.clicks(albumButton).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(this::onAlbumClick));
        register(RxView.clicks(editButton).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(this::openImageEditor));
        register(RxView.clicks(sendButton).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(this::onSendClick));
        originalCheckBox.setOnCheckedChangeListener(this::onOriginalChecked);
    }

    /**
     * Checking the box starts an asynchronous size total for the selection and records a click.
     * Unchecking restores the label without a size.
     */
    private void onOriginalChecked(CompoundButton buttonView, boolean isChecked) {
        if (originalCheckBox.isChecked()) {
            loadSelectedSize();
            trackElementClick("ElementId-224B2CA8");
        } else {
            originalCheckBox.setText(getResources().getString(StringIds.send_origin));
        }
    }

    /**
     * Sums the file lengths of the snapshot and emits one label: kilobytes below 1 MiB, megabytes
     * otherwise, with at most two decimals. An empty list emits "", which showSelectedSize turns
     * into the plain label. If the emitter is already disposed, nothing is emitted. A missing file
     * adds 0 bytes, because File.length returns 0 for it.
     */
    private void computeSelectedSize(ObservableEmitter<String> subscriber, List<AlbumItem> items) throws Exception {
        if (items.size() == 0) {
            subscriber.onNext("");
            subscriber.onComplete();
            return;
        }
        try {
            if (!subscriber.isDisposed()) {
                long totalSize = 0;
                for (int i = 0; i < items.size(); i++) {
                    final String path = items.get(i).path;
                    final File file = new File(path);
                    totalSize += file.length();
                }
                String sizeText;
                // Example: 512000 bytes is 500 KiB and gives "500K"; 1572864 bytes reaches the
                // megabyte branch and gives "1.5M".
                if (totalSize < 1024 * 1024) {
                    sizeText = new DecimalFormat("#.##").format(totalSize / 1024f) + "K";
                } else {
                    sizeText = new DecimalFormat("#.##").format(totalSize / (float) (1024 * 1024)) + "M";
                }
                subscriber.onNext(sizeText);
                subscriber.onComplete();
            }
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    private void showSelectedSize(String result) throws Exception {
        // An empty result means there was nothing selected, so the label is shown without a size.
        if (!TextUtils.isEmpty(result)) {
            originalCheckBox.setText(getResources().getString(StringIds.send_origin_size, result));
        } else {
            originalCheckBox.setText(getResources().getString(StringIds.send_origin));
        }
    }

    /**
     * On any failure the label falls back to the plain text, so no stale size stays on screen.
     */
    private void showSizeError(Throwable throwable) throws Exception {
        originalCheckBox.setText(getResources().getString(StringIds.send_origin));
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment is shown again, so images added while it was hidden
        // appear. The load callback ignores results while the fragment is hidden.
        if (!hidden) {
            loadAlbumImages();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionEvent(final PermissionEvent event) {
        // Reacts only to a granted result, and loads only if nothing has been loaded yet, so an
        // already filled strip is not reloaded.
        if (event != null && event.getResult()) {
            if (CollectionUtils.isEmpty(allItems)) {
                loadAlbumImages();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuxImageCallback(@NonNull ImageSelectEvent event) {
        // Replaces the selection with the event's images, keeping only those still in allItems,
        // then refreshes the buttons, the count and every list row.
        syncSelection(event.images);
        updateActionButtons();
        updateSelectionCount();
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }


    public final void sendSelectedImages() {
        // Without session info nothing is sent and the selection is kept.
        if (getSessionInfo() == null) {
            Logger2.e("send message", "image action mMessageViewModel==null =" + (p2pViewModel == null));
            return;
        }
        // The count is captured before the selection is cleared, so tracking can report how many
        // images were sent.
        final int selectCount = selectedItems.size();
        if (selectCount > 0) {
            if (sessionType == SessionTypeEnum.Team && teamViewModel != null) {
                teamViewModel.sendImageMessages(selectedItems);
            } else if (sessionType == SessionTypeEnum.P2P && p2pViewModel != null) {
                p2pViewModel.sendImages(selectedItems);
            }
        }
        // The selection is cleared even when no view model matched the session type.
        selectedItems.clear();
        updateActionButtons();
        imageAdapter.notifyDataSetChanged();
        if (selectCount > 0) {
            trackElementClickWithCount("ElementId-AH6H588B", selectCount);
        }
    }

    /**
     * 同步选择的图片数据
     */
    public final void syncSelection(final ArrayList<AlbumItem> newSelect) {
        // The first pass walks allItems in album order and keeps each item equal to some entry of
        // newSelect. The second pass walks newSelect in its own order and adds the matching kept
        // item. The result follows the picker's order, holds allItems instances, drops images no
        // longer in the album and repeats duplicates. Example: album [A,B,C] with newSelect
        // [C,X,A] gives [C,A]. A null or empty newSelect leaves the selection empty.
        selectedItems.clear();
        if (!CollectionUtils.isEmpty(newSelect)) {
            final List<AlbumItem> newItems = new ArrayList<>();
            for (int i = 0; i < allItems.size(); i++) {
                for (AlbumItem newItem : newSelect) {
                    if (newItem != null && newItem.equals(allItems.get(i))) {
                        newItems.add(allItems.get(i));
                        break;
                    }
                }
            }
            for (AlbumItem newItem : newSelect) {
                for (AlbumItem item : newItems) {
                    if (newItem != null && newItem.equals(item)) {
                        selectedItems.add(item);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 刷新发送按钮状态
     */
    public void updateActionButtons() {
        updateSelectionCount();

        // Editing works on a single image, so the edit button is dimmed and disabled unless
        // exactly one item is selected.
        editButton.setAlpha(selectedItems.size() == 1 ? 1f : .5f);
        editButton.setEnabled(selectedItems.size() == 1);

        sendButton.setEnabled(selectedItems.size() > 0);
        sendButton.setSelected(selectedItems.size() > 0);

        if (selectedItems.size() > 0) {
            // Fills the label with the current count and the fixed limit of 9, which matches
            // maxSelectable in the picker builders.
            sendButton.setText(getResources().getString(StringIds.send_image_with_selection, selectedItems.size(), 9));
            // While the original box is checked, every selection change recomputes the total size.
            if (originalCheckBox.isChecked()) {
                loadSelectedSize();
            } else {
                originalCheckBox.setText(getResources().getString(StringIds.send_origin));
            }
        } else {
            sendButton.setText(getResources().getString(StringIds.send));
            originalCheckBox.setText(getResources().getString(StringIds.send_origin));
        }
    }

    /**
     * Only a later non-empty load hides the empty tip and shows the bottom bar again.
     */
    public final void displayEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        bottomBarContainer.setVisibility(View.GONE);
    }

    /**
     * Queries images including GIFs. Errors are only printed, and onFinish does nothing.
     */
    public final void loadAlbumImages() {
        AlbumPicker.requestAlbumItems(getActivity(), MimeType.ofImageIncludeGif())
                .start(new AlbumLoadListener.Callback<List<AlbumItem>>() {
                    @Override
                    public void onResult(List<AlbumItem> result) {
                        // Results that arrive after the fragment is detached or hidden are
                        // dropped, so views are not touched when they should not be.
                        if (getActivity() != null && isAdded() && !isHidden()) {
                            allItems.clear();
                            if (result == null || result.isEmpty()) {
                                displayEmptyView();
                            } else {
                                allItems.addAll(result);
                                // A copy is passed because syncSelection clears selectedItems
                                // before it reads the new selection. Re-syncing swaps kept choices
                                // to the new instances and drops deleted images.
                                syncSelection(new ArrayList<>(selectedItems));
                                updateSelectionCount();

                                emptyView.setVisibility(View.GONE);
                                bottomBarContainer.setVisibility(View.VISIBLE);
                                // A new adapter is built on every successful load.
                                setupRecyclerView();
                                updateActionButtons();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public final void setupRecyclerView() {
        // The adapter shares both lists, so adapter-side selection changes and updates made here
        // act on the same data.
        imageAdapter = new AlbumSelectAdapter(allItems, selectedItems);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(imageAdapter);

        // This dims the edit button at once, and the updateActionButtons call that follows sets
        // its real state from the selection count.
        editButton.setAlpha(.5f);
        imageAdapter.setSelectionListener(this::updateActionButtons);
        imageAdapter.setItemClickListener(this::openImagePreview);
    }

    /**
     * RxView click handler; the emitted click value is ignored.
     */
    private void onSendClick(final Object ignored) throws Exception {
        sendSelectedImages();
    }

    private void onAlbumClick(final Object ignored) throws Exception {
        openAlbumPicker();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here and unregistering in onDestroyView ties events to the view's lifetime.
        // EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (imageAdapter != null) {
            // Detaching the listener stops the adapter from calling updateActionButtons on views
            // that are being destroyed.
            imageAdapter.setSelectionListener(null);
        }
        super.onDestroyView();
    }

    public final void openAlbumPicker() {
        final Bundle selectCollectionState = new Bundle();
        // Passes a copy of the current selection as the picker's starting state, so changes made
        // here later do not alter the bundle.
        selectCollectionState.putParcelableArrayList("state_selection", new ArrayList<>(selectedItems));
        selectCollectionState.putInt("state_collection_type", 1);

        ImagePickerBuilder.from(getActivity())
                .choose(MimeType.ofImageIncludeGif(), false)
                .selectStyle(SelectStyle.COUNTABLE)
                .enableOriginal(true)
                .spanCount(4)
                .maxSelectable(9)
                .thumbnailScale(0)
                .enableCapture(false)
                .enablePreview(true)
                .enableEdit(true)
                .animType(AnimType.BOTTOM_IN)
                .editType(EditType.FULL_EDIT)
                .selectionState(selectCollectionState)
                .forResult(9);

        if (sessionType == SessionTypeEnum.P2P) {
            trackElementClick("ElementId-GD72E43A");
        }
    }

    private void openImageEditor(Object o) throws Exception {
        // The edit button is enabled only with exactly one selection, so the first item is the
        // single chosen image. An empty path opens nothing.
        if (!selectedItems.isEmpty()) {
            final String path = selectedItems.get(0).path;
            if (!TextUtils.isEmpty(path)) {
                final Uri uri = Uri.fromFile(new File(path));

                ImagePickerBuilder.from(getActivity())
                        .choose(MimeType.ofImageIncludeGif(), false)
                        .selectStyle(SelectStyle.COUNTABLE)
                        .enableOriginal(true)
                        .enableEdit(true)
                        .enablePreview(true)
                        .editType(EditType.FULL_EDIT)
                        .animType(AnimType.BOTTOM_IN)
                        .editForResult(uri, 13);
                trackElementClick("ElementId-627DBHAH");
            }
        }
    }

    public final void openImagePreview(AlbumItem item) {
        // Rapid repeated taps are dropped, so only one preview opens.
        if (ClickGuard.isFastClick()) {
            return;
        }
        final Bundle selectCollectionState = new Bundle();
        // The preview receives the current selection along with the tapped item.
        selectCollectionState.putParcelableArrayList("state_selection", new ArrayList<>(selectedItems));
        selectCollectionState.putInt("state_collection_type", 1);

        ImagePickerBuilder.from(getActivity())
                .choose(MimeType.ofImageIncludeGif(), false)
                .selectStyle(SelectStyle.COUNTABLE)
                .enableOriginal(true)
                .maxSelectable(9)
                .enableEdit(true)
                .enablePreview(true)
                .editType(EditType.FULL_EDIT)
                .selectionState(selectCollectionState)
                .animType(AnimType.BOTTOM_IN)
                .preview(item);
    }

    public final void updateSelectionCount() {
        if (p2pViewModel != null && sessionType == SessionTypeEnum.P2P) {
            // Writes the selection size into the matching session view model's LiveData.
            // LiveData.setValue must run on the main thread.
            p2pViewModel.getUnreadCountLiveData().setValue(selectedItems.size());
        } else if (teamViewModel != null && sessionType == SessionTypeEnum.Team) {
            teamViewModel.getUnreadCountLiveData().setValue(selectedItems.size());
        }
    }

    public final void loadSelectedSize() {
        // The snapshot lets the background computation iterate safely while the selection changes
        // on the main thread.
        final List<AlbumItem> items = new ArrayList<>(selectedItems);
        register(Observable.<String>create(emitter -> computeSelectedSize(emitter, items))
                .compose(SchedulerTransforms.ioToMainStream())
                .subscribe(this::showSelectedSize, this::showSizeError));
    }


    public void trackElementClick(final String elementId) {
        // Records a click only for P2P sessions with a non-empty session id, passing that id as
        // the "token" parameter.
        if (SessionTypeEnum.P2P == sessionType) {
            final String targetId = getSessionId();
            if (!TextUtils.isEmpty(targetId)) {
                final Map<String, String> params = new HashMap<>(2);
                params.put("token", targetId);
                Tracker.trackClick("PageId-A64HGF75", elementId, params);
            }
        }
    }

    public void trackElementClickWithCount(final String elementId, int count) {
        if (SessionTypeEnum.P2P == sessionType) {
            final String targetId = getSessionId();
            if (!TextUtils.isEmpty(targetId)) {
                final Map<String, String> params = new HashMap<>(2);
                params.put("token", targetId);
                // Same as trackElementClick, plus the number of images under "pics".
                params.put("pics", String.valueOf(count));
                Tracker.trackClick("PageId-A64HGF75", elementId, params);
            }
        }
    }
}
