/*
 * Shows one album's media full-screen in a ViewPager2 and lets the user select or unselect the
 * current item, crop it, and return the selection to the caller. launchForResult packs the
 * starting selection bundle, the item to open, the album and a sourceType into the intent.
 * initView restores SelectionManager from saved state or that bundle, builds the pager and the
 * horizontal strip of selected items, and has AlbumCursorViewModel load the album. Cursor rows
 * become AlbumItems in handleAlbumData. Page changes, check taps and crop results then keep
 * SelectionManager, the strip adapter, the check view and the next-step button in step, and
 * finishWithResult hands SelectionManager's result bundle back.
 */
package com.bx.imagepicker.imagepick.imagepicker.ui.preview;


import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import app.album.preview.AlbumCursorViewModel;
import app.album.preview.AlbumGridAdapter;
import app.album.preview.PhotoClickListener;
import app.album.preview.PreviewPagerAdapter;
import app.text2.DensityUtils;
import app.text2.StatusBarUtil;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import logging.Logger2;
import app.lux2.LuxToast;
import androidx.lifecycle.ViewModelProviders;
import app.meta.CollectionUtils;
import app.meta.ViewUtils;
import picker.PickerConfig;
import res.LayoutIds;
import selection.SelectionManager;

import com.bx.imagepicker.R2;
import com.bx.imagepicker.imagepick.imagepicker.model.Album;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.bx.imagepicker.imagepick.imagepicker.ui.crop.CropActivity;
import com.bx.imagepicker.imagepick.imagepicker.utils.IncapableCause;
import com.bx.imagepicker.imagepick.imagepicker.widget.CheckView;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.base.BaseAppCompatActivity;
import com.elralix.ui.recycleview.BaseQuickAdapter;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.widget.button.LuxButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Most methods first call PatchDispatcher.dispatch and, when it reports isSupported, return at
 * once, returning its result where the method has a return value. Otherwise the body runs between
 * AppMethodBeat.i and AppMethodBeat.o with a per-method number, and every early return also calls
 * o with that number so each i has a matching o.
 */
public class PreviewActivity extends BaseAppCompatActivity implements PhotoClickListener {
    public AlbumCursorViewModel viewModel;
    /**
     * Copy of the last non-empty list loaded from the cursor; the strip's click handler searches
     * it when the pager adapter has no data.
     */
    public List<AlbumItem> albumItems;
    /**
     * Holds the selection itself; the strip adapter and check view only mirror it and are updated
     * by hand after each change.
     */
    public SelectionManager selectionManager;
    public PickerConfig globalConfig;
    public PreviewPagerAdapter previewAdapter;
    /**
     * Created only in setupSelectList, and only when the selection bundle holds a
     * "state_selection" list.
     */
    public AlbumGridAdapter selectedAdapter;

    @BindView(R2.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R2.id.check_view)
    public CheckView mCheckView;
    @BindView(R2.id.rv_selectList)
    public RecyclerView rVSelectList;
    @BindView(R2.id.tv_nextStep)
    public LuxButton tvNextStep;
    @BindView(R2.id.top_toolbar)
    public FrameLayout mTopToolbar;
    @BindView(R2.id.bottom_toolbar)
    public ConstraintLayout mBottomToolbar;
    @BindView(R2.id.iv_back)
    public TextView ivBack;
    @BindView(R2.id.iv_crop)
    public ImageView iv_crop;
    @BindView(R2.id.tv_crop)
    public TextView tv_crop;

    /**
     * Stays -1 until the first load or page change; onPageChanged uses -1 to skip refreshing the
     * check view for the first page, which onAlbumItemsLoaded already set.
     */
    public int currentIndex = -1;
    /**
     * Makes the jump to the starting item happen only on the first non-empty load; later cursor
     * deliveries just replace the pager data.
     */
    public boolean hasLoadedAlbums;
    /**
     * Flipped by each tap on a photo; true while both toolbars are slid off screen.
     */
    public boolean toolbarsHidden = false;

    /**
     * Read from the launching intent in onCreate and copied unchanged into the result intent.
     */
    public String sourceType;

    /**
     * Starts this activity from a fragment with startActivityForResult, so the result reaches that
     * fragment's onActivityResult under requestCode; the extras keys here are the ones initView,
     * onCreate and onAlbumItemsLoaded read back.
     */
    public static void launchForResult(Fragment hostFragment, Bundle selected, AlbumItem item, int requestCode, Album album, String sourceType) {
        if (PatchDispatcher.dispatch(new Object[]{hostFragment, selected, item, new Integer(requestCode), album, sourceType}, null, true, 3904, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(147751);
        Intent intent = new Intent(hostFragment.getActivity(), PreviewActivity.class);
        intent.putExtra("extra_default_bundle", selected);
        intent.putExtra("extra_item", item);
        intent.putExtra("extra_album", album);
        intent.putExtra("sourceType", sourceType);
        hostFragment.startActivityForResult(intent, requestCode);
        AppMethodBeat.o(147751);
    }

    @Override
    public int getLayoutId() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3904, 3);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(147752);
        // Sets the full-screen window flag as a side effect before returning the layout id.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        int layoutId = LayoutIds.activity_preview;
        AppMethodBeat.o(147752);
        return layoutId;
    }

    /**
     * True when the restored selection had no items; onNextStepClick then selects the page on
     * screen so the result is not empty.
     */
    public boolean initiallyEmpty = false;
    /**
     * The Bundle given to onCreate; when non-null it takes priority over the intent's bundle, so a
     * recreated activity restores what onSaveInstanceState wrote rather than the launch selection.
     */
    private Bundle savedSelectionState;

    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3904, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(147756);
        super.initView();
        // Crop starts enabled; onCropClick ignores taps while iv_crop is not selected.
        iv_crop.setSelected(true);
        tv_crop.setEnabled(true);
        //调整title的位置
        ViewGroup.LayoutParams titleLayoutParams = mTopToolbar.getLayoutParams();
        //加上状态栏的高度
        titleLayoutParams.height = StatusBarUtil.getStatusBarHeight(this) + DensityUtils.dp2px(44.0F);
        mTopToolbar.setLayoutParams(titleLayoutParams);
        // Enlarges the back button's tap area by 10dp beyond its bounds.
        ViewUtils.expandTouchArea(ivBack, DensityUtils.dp2px(10.0F));
        viewModel = ViewModelProviders.of(this).get(AlbumCursorViewModel.class);
        albumItems = new ArrayList<>();

        selectionManager = new SelectionManager(this);
        globalConfig = PickerConfig.getDefault();
        mCheckView.setCountable(globalConfig.isSelectable());
        // Saved state wins over the launch bundle; both must carry the same layout that
        // SelectionManager.restoreState reads.
        Bundle selectionBundle = savedSelectionState != null ? savedSelectionState : getIntent().getBundleExtra("extra_default_bundle");
        selectionManager.restoreState(selectionBundle);
        // Computed right after restore, before any tap can change the selection, so it reflects
        // the starting state only.
        initiallyEmpty = CollectionUtils.isEmpty(selectionManager.getSelectedItems());
        // Needs selectionManager, so it must come after the restore above.
        updateNextStepButton();

        previewAdapter = new PreviewPagerAdapter(this);
        viewPager.setAdapter(previewAdapter);
        // Keeps one page on each side of the current one built.
        viewPager.setOffscreenPageLimit(1);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 3901, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(147733);
                super.onPageSelected(position);
                // Goes through the static dispatchPageSelected bridge to onPageChanged.
                dispatchPageSelected(PreviewActivity.this, position);
                AppMethodBeat.o(147733);
            }
        });

        // The strip must exist before album data arrives, because onAlbumItemsLoaded and the page
        // callback both read selectedAdapter.
        setupSelectList();

        Album targetAlbum = null;
        // The intent's album is used when it is an Album; otherwise the default config's current
        // album; if both are null nothing is loaded and the pager stays empty.
        Parcelable intentAlbum = getIntent().getParcelableExtra("extra_album");
        if (intentAlbum instanceof Album) {
            targetAlbum = (Album) intentAlbum;
        }
        if (targetAlbum == null) targetAlbum = PickerConfig.getDefault().currentAlbum;
        if (targetAlbum != null) {
            viewModel.loadAlbumCursor(targetAlbum);
        }

        // Each cursor the view model publishes goes through handleAlbumData, which also closes it.
        viewModel.cursorLiveData.observe(this, this::handleAlbumData);

        bindClickListeners();
        AppMethodBeat.o(147756);
    }

    public final void bindClickListeners() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3904, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(147762);
        mCheckView.setOnClickListener(this::onCheckClick);
        ivBack.setOnClickListener(this::onBackClick);
        iv_crop.setOnClickListener(this::onCropClick);
        tv_crop.setOnClickListener(this::onCropTextClick);
        tvNextStep.setOnClickListener(this::onNextStepClick);
        // A null listener still makes each toolbar clickable, so taps on the bars are consumed and
        // do not reach the photo underneath.
        mTopToolbar.setOnClickListener(null);
        mBottomToolbar.setOnClickListener(null);
        AppMethodBeat.o(147762);
    }

    //region 回调

    @Override
    public void onBackPressed() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3904, 20).isSupported) {
            return;
        }
        AppMethodBeat.i(147781);
        // Back still returns RESULT_OK with the current selection, marked with source_page -1.
        finishWithResult(-1);
        super.onBackPressed();
        AppMethodBeat.o(147781);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 3904, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(147754);
        // Kept so initView and setupSelectList can prefer it over the intent bundle.
        savedSelectionState = savedInstanceState;
        super.onCreate(savedInstanceState);
        // Finishes when the default config's showSingleMediaType is false.
        if (!PickerConfig.getDefault().showSingleMediaType) {
            finish();
        }
        if (getIntent() != null) {
            sourceType = getIntent().getStringExtra("sourceType");
        }

        AppMethodBeat.o(147754);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        if (PatchDispatcher.dispatch(new Object[]{outState}, this, false, 3904, 19).isSupported) {
            return;
        }
        AppMethodBeat.i(147780);
        // Written here and read back as savedSelectionState when the activity is recreated.
        selectionManager.saveState(outState);
        super.onSaveInstanceState(outState);
        AppMethodBeat.o(147780);
    }

    /**
     * Reads every row of the cursor into an AlbumItem, reapplies stored file paths from matching
     * selected items, passes the list to onAlbumItemsLoaded, then closes the cursor; a null cursor
     * is ignored.
     */
    public final void handleAlbumData(Cursor cursor) {
        if (PatchDispatcher.dispatch(new Object[]{cursor}, this, false, 3904, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(147758);
        if (cursor != null) {
            // A cursor already closed cannot be read, so it is logged and dropped without touching
            // the current data.
            if (cursor.isClosed()) {
                Logger2.log("PreviewActivity handleAlbumData cursor isClosed");
                AppMethodBeat.o(147758);
                return;
            }
            List<AlbumItem> mediaItems = new ArrayList<>();
            while (cursor.moveToNext()) {
                mediaItems.add(AlbumItem.valueOf(cursor));
            }
            // 与已选中的条目按 id 匹配时，沿用已选中条目的文件路径
            List<AlbumItem> selectedItems = selectionManager.getSelectedItems();
            // Matching is by id in a nested loop; for example, if the selected item with id 42
            // holds a cropped file path, the freshly read row 42 takes that path so the pager
            // shows the cropped image.
            if (!CollectionUtils.isEmpty(mediaItems) && !CollectionUtils.isEmpty(selectedItems)) {
                for (int i = 0; i < mediaItems.size(); i++) {
                    AlbumItem item1 = mediaItems.get(i);
                    for (AlbumItem item2 : selectedItems) {
                        if (item1.id == item2.id) {
                            //设置裁剪后的图片路径
                            item1.setFilePath(item2.getFilePath());
                        }
                    }
                }
            }
            onAlbumItemsLoaded(mediaItems);
            // Closed only after the items are built and handed on.
            cursor.close();
        }
        AppMethodBeat.o(147758);
    }

    public final void onAlbumItemsLoaded(List<AlbumItem> items) {
        if (PatchDispatcher.dispatch(new Object[]{items}, this, false, 3904, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(147761);
        // An empty load is ignored so the pager keeps its previous items.
        if (items.isEmpty()) {
            AppMethodBeat.o(147761);
            return;
        }

        albumItems.clear();
        albumItems.addAll(items);
        previewAdapter.setData(items);
        if (!hasLoadedAlbums) {
            hasLoadedAlbums = true;
            AlbumItem defaultItem = getIntent().getParcelableExtra("extra_item");
            // Lookup uses AlbumItem equality; an item not in this album gives -1, which is logged
            // and is also what the pager and currentIndex receive.
            int defaultIndex = items.indexOf(defaultItem);
            if (defaultIndex < 0) {
                Logger2.log("发布动态，预览图片，不再该相册内：index is: " + defaultIndex);
            }
            viewPager.setCurrentItem(defaultIndex, false);
            currentIndex = defaultIndex;
            // Check view and strip highlight are set here for the first page because onPageChanged
            // skips them while currentIndex is -1.
            updateCheckView(defaultItem);
            updateSelectList(defaultItem);
        }
        AppMethodBeat.o(147761);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, false, 3904, 22).isSupported) {
            return;
        }
        AppMethodBeat.i(147783);
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            AppMethodBeat.o(147783);
            return;
        }
        // 裁剪结果
        if (requestCode == 1 && data != null) {
            handleCropResult(data);
        }
        AppMethodBeat.o(147783);
    }

    @Override
    public void onClick() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3904, 18).isSupported) {
            return;
        }
        AppMethodBeat.i(147779);
        // Offsets are absolute. Hiding moves the top bar up and the bottom bar down by their
        // measured heights, and showing returns both to 0. For example, a 204px top bar goes from 0 to
        // -204 and back.
        if (toolbarsHidden) {
            mTopToolbar.animate()
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .translationY(0)
                    .start();
            mBottomToolbar.animate()
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .translationY(0)
                    .start();
        } else {
            // Heights are read at tap time, so a bar that has changed size still slides fully out.
            mTopToolbar.animate()
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .translationY(-mTopToolbar.getMeasuredHeight())
                    .start();
            mBottomToolbar.animate()
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .translationY(mBottomToolbar.getMeasuredHeight())
                    .start();
        }
        // Flipped after both animations start so the next tap runs the opposite branch.
        toolbarsHidden = !toolbarsHidden;
        AppMethodBeat.o(147779);
    }
    //endregion

    //region 按钮事件

    private void onCheckClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 3904, 28).isSupported) {
            return;
        }
        AppMethodBeat.i(147797);
        AlbumItem item = previewAdapter.getItem(viewPager.getCurrentItem());
        if (item == null) {
            AppMethodBeat.o(147797);
            return;
        }
        if (selectionManager.isSelected(item)) {
            selectionManager.removeItem(item);
            // In countable mode the check view's number is set to Integer.MIN_VALUE; otherwise it
            // is simply unchecked.
            if (globalConfig.isSelectable()) {
                mCheckView.setCheckedNum(Integer.MIN_VALUE);
            } else {
                mCheckView.setChecked(false);
            }
            // The item is still in the strip, so toggleSelection removes it and refreshes the
            // button and highlight.
            toggleSelection(item);
        } else {
            // selectItem checks limits through canSelect and may refuse.
            selectItem(item);
        }
        AppMethodBeat.o(147797);
    }

    private void onBackClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 3904, 27).isSupported) {
            return;
        }
        AppMethodBeat.i(147794);
        onBackPressed();
        AppMethodBeat.o(147794);
    }

    private void onCropClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 3904, 26).isSupported) {
            return;
        }
        AppMethodBeat.i(147793);
        // Disabled crop means the tap does nothing.
        if (!iv_crop.isSelected()) {
            AppMethodBeat.o(147793);
            return;
        }
        AlbumItem item = previewAdapter.getItem(viewPager.getCurrentItem());
        if (item == null) {
            AppMethodBeat.o(147793);
            return;
        }
        List<AlbumItem> selectItems = selectedAdapter.getData();
        // 若不在已选择列表内，则需要判断能否选择
        if (selectItems.contains(item) || canSelect(item)) {
            Intent intent = new Intent(this, CropActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("input_uri", item.uri);
            intent.putExtras(bundle);
            // Request code 1 is what onActivityResult routes to handleCropResult.
            startActivityForResult(intent, 1);
        }
        AppMethodBeat.o(147793);
    }

    private void onCropTextClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 3904, 25).isSupported) {
            return;
        }
        AppMethodBeat.i(147791);
        //模拟点击效果
        iv_crop.performClick();
        AppMethodBeat.o(147791);
    }

    private void onNextStepClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 3904, 24).isSupported) {
            return;
        }
        AppMethodBeat.i(147790);
        // With an empty selection that was also empty at launch, the page on screen is selected
        // first; if canSelect refuses it the activity still finishes, with an empty selection.
        if (CollectionUtils.isEmpty(selectionManager.getSelectedItems())) { // 默认发送当前图片
            if (initiallyEmpty) {
                AlbumItem item = previewAdapter.getItem(viewPager.getCurrentItem());
                if (item == null) {
                    AppMethodBeat.o(147790);
                    return;
                }
                selectItem(item);
            }
        }
        // Marks the result with source_page 1, against -1 from back.
        finishWithResult(1);
        AppMethodBeat.o(147790);
    }
    //endregion

    public void finishWithResult(int requestCode) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(requestCode)}, this, false, 3904, 21).isSupported) {
            return;
        }
        AppMethodBeat.i(147782);
        Intent data = new Intent();
        data.putExtra("extra_result_bundle", selectionManager.getResultBundle());
        data.putExtra("source_page", requestCode);
        data.putExtra("sourceType", sourceType);
        setResult(RESULT_OK, data);
        finish();
        AppMethodBeat.o(147782);
    }

    /**
     * getIncapableCause returns null when the item may be added; handleCause receives every cause,
     * null included, and the method returns true only for null.
     */
    public final boolean canSelect(AlbumItem item) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{item}, this, false, 3904, 11);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(147768);
        IncapableCause cause = selectionManager.getIncapableCause(item);
        IncapableCause.handleCause(cause);
        boolean b = cause == null;
        AppMethodBeat.o(147768);
        return b;
    }

    /**
     * Adds the item only when canSelect allows it, then shows its number in countable mode or a
     * plain check otherwise, and adds it to the strip through toggleSelection.
     */
    public final void selectItem(AlbumItem item) {
        if (PatchDispatcher.dispatch(new Object[]{item}, this, false, 3904, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(147763);
        boolean allowed = canSelect(item);
        if (allowed) {
            selectionManager.addItem(item);
            if (globalConfig.isSelectable()) {
                int newId = selectionManager.getCheckedNumber(item);
                mCheckView.setCheckedNum(newId);
            } else {
                mCheckView.setChecked(true);
            }
            toggleSelection(item);
        }
        AppMethodBeat.o(147763);
    }

    public final void updateNextStepButton() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3904, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(147766);
        // Guards against being called before the views are bound or the selection manager exists.
        if (tvNextStep == null || selectionManager == null) {
            AppMethodBeat.o(147766);
            return;
        }
        // For example, a count of 3 widens the button to 64dp and shows "完成(3)"; a count of 0
        // narrows it to 48dp with the bare label.
        if (selectionManager.getCount() > 0) {
            ViewGroup.LayoutParams layoutParams = tvNextStep.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = DensityUtils.dp2px(64.0F);
                tvNextStep.setLayoutParams(layoutParams);
            }
            tvNextStep.setText("完成(" + selectionManager.getCount() + ")");
        } else {
            ViewGroup.LayoutParams layoutParams = tvNextStep.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = DensityUtils.dp2px(48.0F);
                tvNextStep.setLayoutParams(layoutParams);
            }
            tvNextStep.setText("完成");
        }
        AppMethodBeat.o(147766);
    }

    /**
     * Membership is decided by the strip's own list, not by SelectionManager, so it must be called
     * exactly once after each add or remove to keep the two in step.
     */
    public final void toggleSelection(AlbumItem item) {
        if (PatchDispatcher.dispatch(new Object[]{item}, this, false, 3904, 14).isSupported) {
            return;
        }
        AppMethodBeat.i(147772);
        List<AlbumItem> data = selectedAdapter.getData();
        if (data != null) {
            int itemIndex = data.indexOf(item);
            if (itemIndex > -1) {
                selectedAdapter.remove(itemIndex);
            } else {
                selectedAdapter.addData(item);
            }
            // Visibility follows the strip's size after the change; removing the last item hides
            // it.
            if (data.size() > 0) {
                setSelectListVisible(true);
            } else {
                setSelectListVisible(false);
            }
        }
        updateNextStepButton();
        updateSelectList(item);
        AppMethodBeat.o(147772);
    }

    /**
     * An item already selected stays enabled so it can be removed; an unselected item is disabled
     * only while the selection is full, which stops adding past the limit.
     */
    public final void updateCheckView(AlbumItem item) {
        if (PatchDispatcher.dispatch(new Object[]{item}, this, false, 3904, 17).isSupported) {
            return;
        }
        AppMethodBeat.i(147776);
        if (globalConfig.isSelectable()) {
            int checkedNumber = selectionManager.getCheckedNumber(item);
            mCheckView.setCheckedNum(checkedNumber);
            if (checkedNumber > 0) {
                mCheckView.setEnabled(true);
            } else {
                mCheckView.setEnabled(!selectionManager.isSelectionFull());
            }
        } else {
            boolean checked = selectionManager.isSelected(item);
            mCheckView.setChecked(checked);
            if (checked) {
                mCheckView.setEnabled(true);
            } else {
                mCheckView.setEnabled(!selectionManager.isSelectionFull());
            }
        }
        AppMethodBeat.o(147776);
    }

    public final void updateSelectList(AlbumItem item) {
        if (PatchDispatcher.dispatch(new Object[]{item}, this, false, 3904, 16).isSupported) {
            return;
        }
        AppMethodBeat.i(147775);
        // An empty strip has nothing to highlight, so the method does nothing.
        List<AlbumItem> data = selectedAdapter.getData();
        if (!CollectionUtils.isEmpty(data)) {
            int index = data.indexOf(item);
            // The highlight is set even when the item is not in the strip; scrolling happens only
            // when it is.
            selectedAdapter.setSelectedItem(item);
            selectedAdapter.notifyDataSetChanged();
            if (index > -1 && index < data.size()) {
                rVSelectList.smoothScrollToPosition(Math.max(index, 0));
            }
        }
        AppMethodBeat.o(147775);
    }

    @Override
    public boolean needFullScreen() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 3904, 29).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // Reports window focus changes through AppMethodBeat.at rather than the i/o pair.
        AppMethodBeat.at(this, hasFocus);
    }

    // 裁剪后的结果
    public final void handleCropResult(Intent data) {
        if (PatchDispatcher.dispatch(new Object[]{data}, this, false, 3904, 23).isSupported) {
            return;
        }
        AppMethodBeat.i(147786);
        // 更换图片
        String path = data.getStringExtra("output_path");
        AlbumItem item = previewAdapter.getItem(viewPager.getCurrentItem());
        if (item == null) {
            AppMethodBeat.o(147786);
            return;
        }
        // A cropped item not yet selected is selected first; if canSelect refuses, only the pager
        // item below gets the new file.
        if (!selectionManager.isSelected(item)) {
            selectItem(item);
        }

        // 更换原始的已选择列表内的数据
        List<AlbumItem> data1 = selectedAdapter.getData();
        if (!CollectionUtils.isEmpty(data1)) {
            // The strip entry is found by equality and updated apart from the pager item, since
            // the two lists hold their own entries.
            int index = data1.indexOf(item);
            if (index > -1) {
                AlbumItem margeItem = (AlbumItem) selectedAdapter.getItem(index);
                if (margeItem != null) {
                    margeItem.setFilePath(path);
                    margeItem.uri = Uri.fromFile(new File(path));
                    margeItem.mimeType = "image/jpeg";
                    selectedAdapter.setSelectedItem(margeItem);
                    selectedAdapter.notifyDataSetChanged();
                }
            }
        }
        item.setFilePath(path);
        item.uri = Uri.fromFile(new File(path));
        item.mimeType = "image/jpeg";
        // Redraws the current page and resets it without animation so the new file is shown.
        previewAdapter.notifyItemChanged(viewPager.getCurrentItem());
        viewPager.setCurrentItem(viewPager.getCurrentItem(), false);
        // 同步已选择的数据
        List<AlbumItem> selectItems = selectedAdapter.getData();
        if (!CollectionUtils.isEmpty(selectItems)) {
            // Passes the strip's updated items to SelectionManager so the returned bundle carries
            // the cropped paths.
            selectionManager.refreshSelection(selectItems, 1);
        }
        AppMethodBeat.o(147786);
    }

    /**
     * 获取已选择的列表并赋值
     */
    public final void setupSelectList() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3904, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(147769);
        // Reads the same bundle initView restored from; without it, or without a "state_selection"
        // list, no strip adapter is created.
        Bundle selectionBundle = savedSelectionState != null ? savedSelectionState : getIntent().getBundleExtra("extra_default_bundle");
        if (selectionBundle == null) {
            AppMethodBeat.o(147769);
            return;
        }
        List<AlbumItem> data = selectionBundle.getParcelableArrayList("state_selection");
        if (data == null) {
            AppMethodBeat.o(147769);
            return;
        }
        selectedAdapter = new AlbumGridAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(PreviewActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rVSelectList.setLayoutManager(layoutManager);
        rVSelectList.setAdapter(selectedAdapter);
        rVSelectList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (PatchDispatcher.dispatch(new Object[]{outRect, view, parent, state}, this, false, 3902, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(147735);
                super.getItemOffsets(outRect, view, parent, state);
                //设为固定大小
                float dp15 = 15.0F;
                float dp10 = 10.0F;
                // The first item gets a 15dp left gap and every later item 10dp, so the strip
                // starts with a wider margin.
                outRect.left = DensityUtils.dp2px(parent.getChildAdapterPosition(view) == 0 ? dp15 : dp10);
                AppMethodBeat.o(147735);
            }
        });
        selectedAdapter.setNewData(data);
        //根据已选择数量显示或隐藏已选择列表
        setSelectListVisible(data.size() > 0);
        // 已选择列表点击
        selectedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchDispatcher.dispatch(new Object[]{adapter, view, new Integer(position)}, this, false, 3903, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(147740);
                AlbumItem item = (AlbumItem) selectedAdapter.getItem(position);

                // Searches the pager's items, falling back to albumItems when the pager has none;
                // a selected item from another album is not found and only a toast is shown.
                List<AlbumItem> data = previewAdapter.getData();
                if (CollectionUtils.isEmpty(data)) {
                    data = albumItems;
                }
                if (item == null || CollectionUtils.isEmpty(data)) {
                    AppMethodBeat.o(147740);
                    return;
                }
                int index = data.indexOf(item);
                if (index >= 0) {
                    viewPager.setCurrentItem(index, false);
                    currentIndex = index;
                } else {
                    LuxToast.showText("不在当前相册");
                }
                AppMethodBeat.o(147740);
            }
        });
        AppMethodBeat.o(147769);
    }

    //显示隐藏已选择列表
    public final void setSelectListVisible(boolean show) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(show)}, this, false, 3904, 15).isSupported) {
            return;
        }
        AppMethodBeat.i(147773);
        // GONE lets the strip's space collapse when nothing is selected.
        rVSelectList.setVisibility(show ? View.VISIBLE : View.GONE);
        AppMethodBeat.o(147773);
    }

    /**
     * Refreshes the check view and strip highlight for a new page, then shows the crop controls
     * for still images and hides them for GIFs.
     */
    public final void onPageChanged(int position) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 3904, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(147770);
        PreviewPagerAdapter adapter = (PreviewPagerAdapter) viewPager.getAdapter();
        // 改变check状态
        if (adapter != null) {
            // Skipped on the first page and when the same position is reported again, since those
            // were already handled.
            if (currentIndex != -1 && currentIndex != position) {
                AlbumItem pageItem = adapter.getItem(position);
                updateCheckView(pageItem);
                updateSelectList(pageItem);
            }
        }
        // Updated in every case so the next call compares against this page.
        currentIndex = position;

        if (adapter != null) {
            AlbumItem item = adapter.getItem(viewPager.getCurrentItem());
            if (item != null) {
                //如果是动图 不显示裁剪按钮
                if (item.isGif()) {
                    iv_crop.setVisibility(View.GONE);
                    tv_crop.setVisibility(View.GONE);
                } else {
                    iv_crop.setVisibility(View.VISIBLE);
                    tv_crop.setVisibility(View.VISIBLE);
                }
            }
        }

        AppMethodBeat.o(147770);
    }

    /**
     * Static bridge used by the page-change callback to reach onPageChanged on the activity.
     */
    public static void dispatchPageSelected(PreviewActivity activity, int position) {
        AppMethodBeat.i(147799);
        activity.onPageChanged(position);
        AppMethodBeat.o(147799);
    }
}
