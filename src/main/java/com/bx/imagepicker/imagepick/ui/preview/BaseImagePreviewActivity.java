/*
 * Subclasses supply the pages through getImageList(), which is read again on every page count,
 * page build and lookup, so positions are only valid while its order stays the same.
 * currentPosition comes from the intent and then from page changes; refreshView rebuilds the check
 * label, the page title and the strip of selected thumbnails from it and from the SelectionManager
 * singleton. Selection and image-update events from that singleton also call refreshView. When the
 * inherited crop flow reports success the re-crop screen opens, and onCropResultReady stores the
 * final Uri on the current item.
 */
package com.bx.imagepicker.imagepick.ui.preview;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bx.imagepicker.R;
import com.bx.imagepicker.imagepick.data.model.image.ImageItem;
import com.bx.imagepicker.imagepick.data.model.video.VideoItem;
import com.bx.imagepicker.imagepick.ui.BaseImageCropActivity;
import com.bx.imagepicker.imagepick.ui.recrop.PreviewReCropImageActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.media.picker.SelectionManager;

/**
 * The image picker's full-screen preview: pages through getImageList() from
 * "extra_selected_image_position"; the header counts the pages, the bottom bar (hidden unless a
 * page shows it) selects the current picture or crops it (crop, then the re-crop screen, request
 * 28), the selected bar (hidden likewise) lists the selected pictures; the count button ends the
 * preview with RESULT_OK.
 */
public abstract class BaseImagePreviewActivity extends BaseImageCropActivity implements SelectionManager.SelectionListener {
    public View headerView;
    public View bottomBar;
    public View selectedBar;
    public TextView countText;
    public TextView checkText;
    public LinearLayout selectedList;
    public ViewPager viewPager;
    /**
     * An index into getImageList() that may be out of range; currentItem checks it before each
     * use.
     */
    public int currentPosition;

    public abstract ArrayList<ImageItem> getImageList();

    @Override
    public int getLayoutId() {
        return R.layout.bximagepicker_activity_image_preview;
    }

    @Override
    public boolean needFullScreen() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerView = findViewById(R.id.preview_header);
        bottomBar = findViewById(R.id.preview_bottom_bar);
        selectedBar = findViewById(R.id.preview_selected_bar);
        selectedList = findViewById(R.id.preview_selected_list);
        countText = findViewById(R.id.preview_count);
        checkText = findViewById(R.id.preview_check);
        viewPager = findViewById(R.id.preview_pager);
        findViewById(R.id.preview_back).setOnClickListener(v -> finish());
        countText.setOnClickListener(v -> {
            // RESULT_OK is sent with no Intent data attached.
            setResult(Activity.RESULT_OK);
            finish();
        });
        checkText.setOnClickListener(v -> {
            ImageItem item = currentItem();
            if (item != null) {
                // Toggles: the item is selected when it is not, and deselected when it is.
                SelectionManager.getInstance().selectImage(item, !SelectionManager.getInstance().isImageSelected(item));
            }
        });
        findViewById(R.id.preview_crop).setOnClickListener(v -> {
            ImageItem item = currentItem();
            if (item != null) {
                // Cropping always starts from the original file at item.path, even when the item
                // already has a cropUri.
                startCrop(Uri.fromFile(new File(item.path)));
            }
        });
        // Defaults to the first page when the extra is missing.
        currentPosition = getIntent().getIntExtra("extra_selected_image_position", 0);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return getImageList().size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                show(image, getImageList().get(position));
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged rebuild every page, so a page picks up
                // a new cropUri; otherwise the ViewPager would keep the old image views.
                return POSITION_NONE;
            }
        });
        // The jump happens before the page listener is added and so causes no onPageSelected call;
        // the refreshView at the end of onCreate covers the first page.
        viewPager.setCurrentItem(currentPosition, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                refreshView();
            }
        });
        // Registered here and removed in onDestroy, so the singleton holds no reference to this
        // screen after it is destroyed.
        SelectionManager.getInstance().addListener(this);
        refreshView();
    }

    @Override
    public void onDestroy() {
        SelectionManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    private ImageItem currentItem() {
        ArrayList<ImageItem> images = getImageList();
        // Returns null for an index outside the list, for example position 0 of an empty list, and
        // callers then do nothing.
        return currentPosition >= 0 && currentPosition < images.size() ? images.get(currentPosition) : null;
    }

    private static void show(ImageView image, ImageItem item) {
        // A cropped picture takes the place of the original. An IOException while opening, such as
        // a missing file, leaves the view with no image.
        Uri uri = item.cropUri != null ? item.cropUri : Uri.fromFile(new File(item.path));
        try (InputStream in = image.getContext().getContentResolver().openInputStream(uri)) {
            image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            image.setImageDrawable(null);
        }
    }

    /** The page title and check follow the current picture; the selected bar lists the selection. */
    public void refreshView() {
        ImageItem item = currentItem();
        checkText.setSelected(item != null && SelectionManager.getInstance().isImageSelected(item));
        // The label is chosen from the selected state just set, so the two always agree.
        checkText.setText(checkText.isSelected() ? "已选" : "选择");
        updatePageTitle();
        // The strip is rebuilt from scratch on every refresh, in the order getSelectedImages
        // returns.
        selectedList.removeAllViews();
        for (ImageItem selected : SelectionManager.getInstance().getSelectedImages()) {
            ImageView thumb = new ImageView(this);
            show(thumb, selected);
            thumb.setOnClickListener(v -> {
                // indexOf compares with equals; a selected picture that is not among this screen's
                // pages is ignored. Changing the page fires onPageSelected, which refreshes the
                // view again.
                int index = getImageList().indexOf(selected);
                if (index >= 0) {
                    viewPager.setCurrentItem(index, false);
                }
            });
            // 56 dp per side, for example 168 px on density 3.
            int side = (int) (56 * getResources().getDisplayMetrics().density);
            selectedList.addView(thumb, new LinearLayout.LayoutParams(side, side));
        }
    }

    public void updatePageTitle() {
        ((TextView) headerView).setText((currentPosition + 1) + "/" + getImageList().size());
    }

    @Override
    public void onCropSuccess(Uri sourceUri, Uri resultUri) {
        // The re-crop screen gets both the source and the new cut-out, under request code 28.
        PreviewReCropImageActivity.startPreviewReCrop(this, 28, sourceUri, resultUri);
    }

    @Override
    public void onCropResultReady(Uri resultUri) {
        ImageItem item = currentItem();
        // The result goes to the picture on screen now; a null Uri or an out-of-range position
        // changes nothing.
        if (item != null && resultUri != null) {
            item.cropUri = resultUri;
            SelectionManager.getInstance().notifyImageUpdated(item);
            // Rebuilds the pages so the current one shows the new cut-out.
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onImageSelectionChanged(ImageItem imageItem, boolean selected) {
        refreshView();
    }

    @Override
    public void onVideoSelectionChanged(VideoItem videoItem, boolean selected) {
    }

    @Override
    public void onImageUpdated(ImageItem imageItem) {
        refreshView();
    }
}
