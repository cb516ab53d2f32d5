/*
 * Shows a full-screen, swipeable preview of the PicUrlModel items passed in the launching Intent.
 * It keeps the title's position text and photoPosition in step with the pager, and plays a video
 * only on the selected page. Setup happens in two steps: onCreate restores a saved index and
 * builds the loading dialog, then initView reads the extras and builds the adapter. A long press
 * on a picture leads to a bottom menu, a storage permission request, a download and a save into
 * the public gallery, with a toast for the result. Taps, the back key and both drag-close
 * callbacks leave through exitWithAnimation.
 */
package com.bx.album.ui.preview;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.meta.CollectionUtils;
import app.dialog.DialogHelper;
import app.lux2.LuxToast;
import app.media4.ImageLoader2;
import menu.BottomMenuDialog;
import app.permission2.StoragePermissionHelper;
import ui.slidehint.SlideHintHolder;
import ui.slidehint.SlideStateListener;
import app.text2.StatusBarUtil;
import usedtime.UsedTimeApi;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.bxui.horizontalrefresh.BxHorizontalMoreLayout;
import com.bx.core.base.BaseActivity;
import com.bx.core.ui.DragViewPager;
import com.mt.repository.model.PicUrlModel;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.recycleview.BaseQuickAdapter;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.tracker.annotation.PageId;

import res.AlbumAnim;
import res.AlbumColor;
import res.AlbumDrawable;
import res.AlbumLayout;
import res.AlbumString;

import track.Tracker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import save.ImagePublicSaveUtils;
import save.SaveCallbacks;
import androidx.core.content.ContextCompat;

@Route(path = "/bximage/preview")
@PageId(name = "PageId-6FFHHGCA")
public class NewImageGalleryActivity extends BaseActivity implements ImageGalleryAdapter.OnImageActionListener {
    /**
     * Bundle key for the pager index; onSaveInstanceState writes it and onCreate reads it back.
     */
    private static final String KEY_POSITION = "STATE_POSITION";

    /**
     * Intent extra names read by readIntentExtras; KEY_PHOTO_USERID is also reused as the extra
     * name when the user album route is opened.
     */
    public static final String KEY_PICURL_MODEL = "key_picurl_model";
    public static final String KEY_PHOTO_POSITION = "key_photo_position";
    public static final String KEY_PHOTO_HAS_MORE = "has_more_album";
    public static final String KEY_PHOTO_USERID = "uid";
    public static final String KEY_PAGE_FROM = "page_from";

    @BindView(5303)
    public DragViewPager mViewPager;
    @BindView(5925)
    public FrameLayout titleContainer;
    @BindView(6045)
    public TextView tvTitle;
    /**
     * Built in setupViewPager; onPageSelected calls it directly, so it must exist before the first
     * page selection.
     */
    public ImageGalleryAdapter galleryAdapter;
    public Dialog loadingDialog;
    @BindView(5338)
    public BxHorizontalMoreLayout horizontalMoreLayout;
    /**
     * Positions the adapter has reported as loaded videos; loaded pictures add no entry.
     */
    public final SparseBooleanArray readyFlags = new SparseBooleanArray();
    /**
     * Items shown by the pager, taken from the KEY_PICURL_MODEL extra; it stays null when the
     * extra is absent, and updateTitle and isVideoAt check for that.
     */
    public ArrayList<PicUrlModel> picUrlModels;
    /**
     * Index of the page the user is on: taken from the Intent (default 0) or saved state, then
     * updated on each page selection, so the save flow acts on the page currently shown.
     */
    public int photoPosition;
    /**
     * When true, pulling past the pager's end opens the user's album, but only if userId is
     * non-empty.
     */
    public boolean hasMoreAlbum = false;
    public String userId;
    public String pageFrom;

    public NewImageGalleryActivity() {
        AppMethodBeat.i(139136);
        AppMethodBeat.o(139136);
    }

    /**
     * Sets the title to position + 1 over the adapter's page count, so position 2 in a 5-page
     * pager passes 3 and 5 to the format string; an out-of-range index or a pager without an
     * adapter leaves the title unchanged.
     */
    public final void updateTitle(int position) {
        // Every method opens with this dispatch check; when it reports isSupported the method
        // returns at once and skips its whole body, including the AppMethodBeat brackets.
        if (PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 3239, 4).isSupported) {
            return;
        }
        // AppMethodBeat.i and AppMethodBeat.o bracket the body with the same number, which is why
        // every early return calls o before leaving.
        AppMethodBeat.i(139147);
        if (picUrlModels == null || position < 0 || position >= picUrlModels.size()) {
            AppMethodBeat.o(139147);
            return;
        }

        if (mViewPager.getAdapter() == null) {
            AppMethodBeat.o(139147);
            return;
        }

        String title = getString(AlbumString.preview_photo_count_title_json,
                position + 1, mViewPager.getAdapter().getCount());
        tvTitle.setText(title);
        AppMethodBeat.o(139147);
    }

    /**
     * Ends a save attempt started by downloadCurrentPhoto: it closes the loading dialog shown
     * there and toasts success or failure. It is reached from the save subscriber and from both
     * download callbacks.
     */
    public final void showSaveResult(boolean success) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(success)}, this, false, 3239, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(139152);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        LuxToast.showText(getString(success ? AlbumString.preview_save_image_success_json : AlbumString.preview_save_image_fail_json));
        AppMethodBeat.o(139152);
    }

    /**
     * The one exit path. The transition is overridden right after finish, so the close plays
     * preview_activity_exit with no enter animation for the screen beneath.
     */
    public final void exitWithAnimation() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3239, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(139157);
        finish();
        overridePendingTransition(0, AlbumAnim.preview_activity_exit);
        AppMethodBeat.o(139157);
    }

    @Override
    public void onTap() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3239, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(139162);
        exitWithAnimation();
        AppMethodBeat.o(139162);
    }

    @Override
    public void onItemLoaded(boolean isVideo, int position) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(isVideo), new Integer(position)}, this, false, 3239, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(139164);
        // Only video loads are recorded; picture loads are ignored.
        if (isVideo) {
            readyFlags.put(position, true);
        }
        AppMethodBeat.o(139164);
    }

    @Override
    public void onViewTap(View shareView, float xf, float yf) {
        if (PatchDispatcher.dispatch(new Object[]{shareView, new Float(xf), new Float(yf)}, this, false, 3239, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(139165);
        exitWithAnimation();
        AppMethodBeat.o(139165);
    }

    @Override
    public int getLayoutId() {
        return AlbumLayout.preview_activity_image_gallery_json;
    }

    /**
     * readIntentExtras must run before setupViewPager, because the adapter is built from
     * picUrlModels and photoPosition; the title comes last because updateTitle reads the adapter's
     * count.
     */
    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3239, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(139141);
        super.initView();
        readIntentExtras();
        tvTitle.setTextColor(ContextCompat.getColor(this, AlbumColor.white_CCCCCC));
        titleContainer.setBackgroundColor(ContextCompat.getColor(this, AlbumColor.black_30));
        setupViewPager();
        updateTitle(photoPosition);
        AppMethodBeat.o(139141);
    }

    /**
     * Copies the downloaded file into public storage and reports through showSaveResult. onFinish
     * does nothing, so only the result or error path closes the dialog.
     */
    public final void saveToGallery(File file) {
        if (PatchDispatcher.dispatch(new Object[]{file}, this, false, 3239, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(139150);
        ImagePublicSaveUtils.save(this, file).subscribe(new SaveCallbacks.BaseSubscriber<String>() {
            @Override
            public void onResult(String o) {
                if (PatchDispatcher.dispatch(new Object[]{o}, this, false, 3238, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(139121);
                showSaveResult(true);
                AppMethodBeat.o(139121);
            }

            @Override
            public void onError(Throwable e) {
                if (PatchDispatcher.dispatch(new Object[]{e}, this, false, 3238, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(139122);
                showSaveResult(false);
                AppMethodBeat.o(139122);
            }

            @Override
            public void onFinish() {
            }
        });
        AppMethodBeat.o(139150);
    }

    /**
     * A null or missing file counts as a failed save, so the user still gets a toast and the
     * dialog is closed.
     */
    private void handleDownloadedFile(File downloadedFile) throws Exception {
        if (PatchDispatcher.dispatch(new Object[]{downloadedFile}, this, false, 3239, 21).isSupported) {
            return;
        }
        AppMethodBeat.i(139181);
        if (downloadedFile != null && downloadedFile.exists()) {
            saveToGallery(downloadedFile);
        } else {
            showSaveResult(false);
        }
        AppMethodBeat.o(139181);
    }

    private void handleDownloadError(Throwable throwable) throws Exception {
        if (PatchDispatcher.dispatch(new Object[]{throwable}, this, false, 3239, 20).isSupported) {
            return;
        }
        AppMethodBeat.i(139179);
        showSaveResult(false);
        AppMethodBeat.o(139179);
    }

    /**
     * Downloads the item at photoPosition, preferring downloadUrl and falling back to picUrl when
     * that is null or empty, then records a click event with the URL actually used. The dialog is
     * shown before the bounds check; an index outside the list starts no download and sends no
     * event.
     */
    private void downloadCurrentPhoto() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3239, 19).isSupported) {
            return;
        }
        AppMethodBeat.i(139178);
        loadingDialog.show();

        if (photoPosition >= 0 && photoPosition < picUrlModels.size()) {

            PicUrlModel model = picUrlModels.get(photoPosition);

            String pictureUrl = model.downloadUrl;
            if (TextUtils.isEmpty(pictureUrl)) {
                pictureUrl = model.picUrl;
            }

            // The callbacks pass the file or the error to handleDownloadedFile or
            // handleDownloadError, and both of those end in showSaveResult.
            ImageLoader2.getInstance().downloadFile(pictureUrl,
                    file -> handleDownloadedFile(file),
                    throwable -> handleDownloadError(throwable));

            HashMap<String, String> trackMap = new HashMap<>(1);
            trackMap.put("photo_url", pictureUrl);
            Tracker.trackClick("PageId-6FFHHGCA", "ElementId-G28GD79G", trackMap);
        }
        AppMethodBeat.o(139178);
    }

    /**
     * Runs for the menu's single entry. The download starts from the callback given to
     * requestStorageFull, not directly here.
     */
    private void onSaveMenuClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchDispatcher.dispatch(new Object[]{adapter, view, new Integer(position)}, this, false, 3239, 18).isSupported) {
            return;
        }
        AppMethodBeat.i(139176);
        StoragePermissionHelper.INSTANCE.requestStorageFull(this, () -> downloadCurrentPhoto());
        AppMethodBeat.o(139176);
    }

    /**
     * Missing extras fall back to defaults: position 0, no more album, and a null list and
     * strings. A null Intent leaves every field as it was.
     */
    public void readIntentExtras() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3239, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(139142);
        Intent intent = getIntent();
        if (intent != null) {
            picUrlModels = (ArrayList<PicUrlModel>) intent.getSerializableExtra(KEY_PICURL_MODEL);
            photoPosition = intent.getIntExtra(KEY_PHOTO_POSITION, 0);
            hasMoreAlbum = intent.getBooleanExtra(KEY_PHOTO_HAS_MORE, false);
            userId = intent.getStringExtra(KEY_PHOTO_USERID);
            pageFrom = intent.getStringExtra(KEY_PAGE_FROM);
        }
        AppMethodBeat.o(139142);
    }

    /**
     * ARouter injects routed fields before super.onCreate runs the base setup. A saved
     * KEY_POSITION replaces photoPosition, and the title bar is padded by the status bar height
     * because needFullScreen returns true.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 3239, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(139140);
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoPosition = savedInstanceState.getInt(KEY_POSITION, 0);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            titleContainer.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
        // Created once and reused for every save; downloadCurrentPhoto calls show on it without a
        // null check, so it must exist before the first long press.
        loadingDialog = DialogHelper.createDefaultDialog(this);
        UsedTimeApi.init(this);
        AppMethodBeat.o(139140);
    }

    /**
     * Back is consumed and sent to exitWithAnimation; other keys get the default handling. A
     * supported dispatch supplies the boolean answer instead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(keyCode), event}, this, false, 3239, 10);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(139161);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                exitWithAnimation();
                AppMethodBeat.o(139161);
                return true;
            }
        }

        boolean handled = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(139161);
        return handled;
    }

    /**
     * Stores the new index, pauses a video on either neighbour and plays one on the selected page.
     * For example, selecting position 3 of 6 checks positions 2 and 4: a video on either is paused
     * and UsedTimeApi is stopped, then a video at 3 restarts the timer and plays.
     */
    @Override
    public void onPageSelected(int position) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 3239, 14).isSupported) {
            return;
        }
        AppMethodBeat.i(139166);
        updateTitle(position);
        this.photoPosition = position;
        // Position 0 has no left neighbour, so that check is skipped.
        if(position>0){
            if(isVideoAt(position - 1)){
                galleryAdapter.pauseVideo(position - 1);
                UsedTimeApi.stop();
            }
        }
        // The upper bound uses the adapter count, and isVideoAt also bounds against picUrlModels,
        // so the last page checks no right neighbour.
        if(position>=0&&position<galleryAdapter.getCount()-1){
            if(isVideoAt(position + 1)){
                galleryAdapter.pauseVideo(position + 1);
                UsedTimeApi.stop();
            }
        }
        if (isVideoAt(position)) {
            UsedTimeApi.start();
            galleryAdapter.playVideo(position);
        }
        AppMethodBeat.o(139166);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchDispatcher.dispatch(new Object[]{outState}, this, false, 3239, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(139155);
        super.onSaveInstanceState(outState);
        // Saves the pager's live item, which matches photoPosition after any onPageSelected.
        outState.putInt(KEY_POSITION, mViewPager.getCurrentItem());
        AppMethodBeat.o(139155);
    }

    /**
     * Both drag-close callbacks lead to exitWithAnimation. The offscreen limit is set to the item
     * count so the pager keeps every page; a null or empty list leaves the pager's default.
     */
    public final void setupViewPager() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3239, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(139144);
        mViewPager.setIAnimClose(new DragViewPager.IAnimClose() {

            @Override
            public void onCloseClicked() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 3236, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(139111);
                exitWithAnimation();
                AppMethodBeat.o(139111);
            }

            @Override
            public void onCloseWithView(View view) {
                if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 3236, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(139112);
                exitWithAnimation();
                AppMethodBeat.o(139112);
            }
        });

        if (!CollectionUtils.isEmpty(picUrlModels)) {
            mViewPager.setOffscreenPageLimit(picUrlModels.size());
        }
        // The adapter also receives the start index, and setCurrentItem moves the pager there once
        // the adapter is attached.
        galleryAdapter = new ImageGalleryAdapter(this, picUrlModels, mViewPager, photoPosition);
        galleryAdapter.setListener(this);
        mViewPager.setAdapter(galleryAdapter);
        mViewPager.setCurrentItem(photoPosition);

        // With more album content, pulling shows a slide hint on black and opens the album on
        // expand; otherwise pulling is turned off.
        if (hasMoreAlbum) {
            horizontalMoreLayout.setEnablePull(true);
            horizontalMoreLayout.setRefreshHeader(new SlideHintHolder(this, AlbumDrawable.big_slide_to_repair_hint_json,
                    getResources().getColor(AlbumColor.white_FFFFFF), 0xFF000000), 1);

            horizontalMoreLayout.setRefreshCallback(new SlideStateListener() {
                @Override
                public void onExpand() {
                    if (PatchDispatcher.dispatch(new Object[0], this, false, 3237, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(139117);
                    // Without a userId there is no album to open, so the expand is ignored.
                    if (TextUtils.isEmpty(userId)) {
                        AppMethodBeat.o(139117);
                        return;
                    }
                    // Only a launch with page_from "user/detail" also tracks the expand.
                    if (TextUtils.equals(pageFrom, "user/detail")) {
                        HashMap<String, String> trackMap = new HashMap<>();
                        trackMap.put("uid", userId);
                        Tracker.trackEvent("page_GodProfile", "event_clickFullPhotoToPhotoList", "ElementId-CG55BC27", trackMap);
                    }

                    // Opens the album route, passing userId under the same "uid" key this screen
                    // reads.
                    ARouter.getInstance().build("/user/album").withString(KEY_PHOTO_USERID, userId).navigation();
                    AppMethodBeat.o(139117);
                }

                @Override
                public void onCollapse() {

                }
            });
        } else {
            horizontalMoreLayout.setEnablePull(false);
        }
        AppMethodBeat.o(139144);
    }

    /**
     * Returns false for a null list or an out-of-range index, so callers may pass neighbours such
     * as -1 or size without their own checks.
     */
    public final boolean isVideoAt(int position) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 3239, 15);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(139167);
        if (picUrlModels == null) {
            AppMethodBeat.o(139167);
            return false;
        }

        if (position >= 0 && position < picUrlModels.size()) {
            boolean video = picUrlModels.get(position).isVideo();
            AppMethodBeat.o(139167);
            return video;
        }

        AppMethodBeat.o(139167);
        return false;
    }

    @Override
    public boolean needFullScreen() {
        return true;
    }

    @Override
    public void onLongPress() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3239, 16).isSupported) {
            return;
        }
        AppMethodBeat.i(139170);
        showSaveDialog();
        AppMethodBeat.o(139170);
    }

    public void showSaveDialog() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3239, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(139149);
        // Videos get no save menu, and nothing is shown once the activity is finishing.
        if (isVideoAt(photoPosition)) {
            AppMethodBeat.o(139149);
            return;
        }
        if (isFinishing()) {
            AppMethodBeat.o(139149);
            return;
        }
        // The menu has one entry, the save label; a click on it goes to onSaveMenuClick with the
        // adapter, view and row position.
        BottomMenuDialog.create(this, (adapter, view, position) -> onSaveMenuClick(adapter, view, position), "保存到手机").show();
        AppMethodBeat.o(139149);
    }

    @Override
    public void onPause() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3239, 17).isSupported) {
            return;
        }
        AppMethodBeat.i(139175);
        super.onPause();
        // Stops the UsedTimeApi timer that onPageSelected may have started, so time is not counted
        // while the screen is paused.
        UsedTimeApi.stop();
        AppMethodBeat.o(139175);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 3239, 22).isSupported) {
            return;
        }
        // Base handling runs first, then the focus change is passed to AppMethodBeat.at; this
        // method has no i/o bracket.
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
