/*
 * Full-screen picture viewer opened through the router: the intent's list and session id feed an
 * ImageBrowserAdapter shown in a ViewPager, page changes rewrite the counter, and the adapter
 * calls back here for taps and long presses. Saving runs in two steps, first downloadFile to get a
 * local file and then ImagePublicSaveUtils.save, with a toast for each outcome.
 */
package com.bx.album.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bx.album.R;
import com.bx.core.base.BaseActivity;
import com.elralix.ui.recycleview.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;

import album.preview.ImageBrowserAdapter;
import app.lux2.LuxToast;
import app.media4.ImageLoader2;
import menu.BottomMenuDialog;
import save.ImagePublicSaveUtils;
import save.SaveCallbacks;

/**
 * Pages through pictures (urls or file paths, "uris") starting at "position", with "n/total" on
 * top. A tap closes the screen; a long press offers to save the picture to the phone.
 */
@Route(path = "/album/browse")
public class ImageBrowserActivity extends BaseActivity implements ImageBrowserAdapter.BrowserCallback {
    public static final String KEY_URIS = "uris";
    public static final String KEY_POSITION = "position";
    public static final String KEY_SESSION_ID = "sessionId";

    private ImageBrowserAdapter adapter;
    private TextView indicator;

    @Override
    public int getLayoutId() {
        return R.layout.album_activity_image_browser;
    }

    @Override
    public boolean needFullScreen() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        ArrayList<String> uris = getIntent().getStringArrayListExtra(KEY_URIS);
        adapter = new ImageBrowserAdapter(this, uris, getIntent().getStringExtra(KEY_SESSION_ID), this);
        ViewPager pager = findViewById(R.id.view_pager);
        indicator = findViewById(R.id.tv_indicator);
        findViewById(R.id.tv_empty).setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        pager.setCurrentItem(position, false);
        // setCurrentItem clamps an out-of-range position to the pages that exist, so the counter
        // reads pager.getCurrentItem() rather than the raw extra: position 7 with three pictures
        // lands on the last page and shows "3/3".
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // The counter is 1-based over a 0-based position (position 2 of 5 reads "3/5") and blank
        // when there are no pages.
        indicator.setText(adapter.getCount() == 0 ? "" : (position + 1) + "/" + adapter.getCount());
    }

    @Override
    public void onClose() {
        finish();
    }

    /**
     * The picture at position is downloaded (or read from its file) and saved to the phone's
     * pictures.
     */
    public void onImageLongClick(int position) {
        // Opens a bottom menu with a single entry; choosing it, whatever index comes back, saves
        // the picture at this position.
        BottomMenuDialog.create(this, (BaseQuickAdapter.OnItemClickListener) (a, view, which) -> savePicture(position), "保存到手机").show();
    }

    /**
     * A failed download toasts and stops there; on success the file goes straight to saveFile.
     */
    private void savePicture(int position) {
        ImageLoader2.getInstance().downloadFile(adapter.getImageUrl(position), this::saveFile,
                error -> LuxToast.showText("保存失败"));
    }

    private void saveFile(File file) {
        ImagePublicSaveUtils.save(this, file).subscribe(new SaveCallbacks.BaseSubscriber<String>() {
            @Override
            public void onResult(String uri) {
                LuxToast.showText("已保存到手机相册");
            }

            @Override
            public void onError(Throwable e) {
                LuxToast.showText("保存失败");
            }
        });
    }
}
