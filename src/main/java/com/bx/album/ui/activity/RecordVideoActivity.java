/*
 * Hosts video recording and hands the result back to the page that started this one. onCreate
 * refuses to open while another capture session runs. initView injects the launch extras and
 * places a RecordVideoFragment in the container. When cropping finishes, isFromPublish picks one
 * of two paths. The publish path opens a video preview for result code 8193 and relays its OK
 * result. The other path swaps in a VideoPlayerFragment and sets fragmentShown, which onCancel
 * reads when choosing the result.
 */
package com.bx.album.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.album.R;
import com.bx.album.R2;
import com.bx.album.ui.CropParam;
import com.bx.album.ui.fragment.RecordVideoFragment;
import com.bx.album.ui.fragment.VideoPlayerFragment;
import com.bx.core.base.BaseActivity;
import com.bx.core.utils.CameraUtil;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.yalantis.ucrop.util.CommonFileUtils;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.File;

import androidx.fragment.app.FragmentTransaction;

import session.CallSession;
import session.MediaSessionHolder;

import app.lux2.LuxToast;

import videorecord.RecordVideoCallback;

/**
 * 录制视频页
 */
@Route(path = "/album/record")
public class RecordVideoActivity extends BaseActivity implements RecordVideoCallback {

    /**
     * Hosts whichever fragment is current; both fragment transactions replace its contents.
     */
    @BindView(R2.id.container)
    public FrameLayout container;
    /**
     * Filled by ARouter injection in initView; it sets the recorder's limit value and picks the
     * post-crop path.
     */
    @Autowired
    public boolean isFromPublish;
    @Autowired(name = "sourceType")
    public String sourceType;
    /**
     * Becomes true once the player fragment replaces the recorder; onCancel checks it.
     */
    public boolean fragmentShown = false;

    @Override
    public void onRecordCompleted(@Nullable String videoPath) {
        // All methods except getLayoutId and needFullScreen open like this: if the dispatcher's
        // result is marked supported, the method returns at once and skips its body.
        if (PatchDispatcher.dispatch(new Object[]{videoPath}, this, false, 3171, 7).isSupported) {
            return;
        }
        // videoPath is not read here; a new RecordVideoFragment replaces the current one.
        AppMethodBeat.i(134077);
        showRecordFragment();
        AppMethodBeat.o(134077);
    }

    @Override
    public void returnVideoResult(@Nullable String videoPath, int duration) {
        if (PatchDispatcher.dispatch(new Object[]{videoPath, new Integer(duration)}, this, false, 3171, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(134078);
        // Returns the path under VIDEO_PATH and the duration under VIDEO_DURATION with RESULT_OK,
        // then closes the page.
        Intent intent = new Intent();
        intent.putExtra("VIDEO_PATH", videoPath);
        intent.putExtra("VIDEO_DURATION", duration);
        setResult(Activity.RESULT_OK, intent);
        finish();
        AppMethodBeat.o(134078);
    }

    @Override
    public int getLayoutId() {
        return R.layout.album_activity_record;
    }

    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3171, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(134074);
        // Injection must come first because showRecordFragment reads isFromPublish.
        ARouter.getInstance().inject(this);
        showRecordFragment();
        AppMethodBeat.o(134074);
    }

    /**
     * 校验是否可以开启录制，同一时间只允许1路视频采集
     */
    public final boolean canStartRecord() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 3171, 2);
        if (dispatch.isSupported) {
            // Here the dispatcher's result also serves as this method's return value.
            return (boolean) dispatch.result;
        }
        AppMethodBeat.i(134072);
        // Only one capture may run at a time: a running session blocks recording and the toast
        // names that session.
        CallSession curSession = MediaSessionHolder.getInstance().getSession();
        if (curSession != null && curSession.isRunning()) {
            LuxToast.showText("请先关闭" + curSession.getSessionName());
            AppMethodBeat.o(134072);
            return false;
        }
        AppMethodBeat.o(134072);
        return true;
    }

    public final void showRecordFragment() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3171, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(134075);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Passes 60 when isFromPublish is true and 30 otherwise. replace removes whatever fragment
        // the container held.
        transaction.replace(R.id.container, RecordVideoFragment.newInstance(isFromPublish ? 60 : 30));
        transaction.commit();
        AppMethodBeat.o(134075);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, false, 3171, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(134080);
        super.onActivityResult(requestCode, resultCode, data);
        // 8193 matches the request code used in onCropFinished. On OK, the preview's intent is
        // passed back unchanged and the page closes; other codes or results keep it open.
        if (requestCode == 8193 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
        AppMethodBeat.o(134080);
    }

    @Override
    public void onCancel() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3171, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(134079);
        // Before the player fragment is shown, no result is set explicitly here.
        if (fragmentShown) {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
        AppMethodBeat.o(134079);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 3171, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(134073);
        super.onCreate(savedInstanceState);
        // finish() does not end onCreate early; the remaining lines still run, and the page then
        // closes.
        if (!canStartRecord()) {
            // 已有会话正在采集，直接关闭此页面
            finish();
        }
        AppMethodBeat.o(134073);
    }

    @Override
    public void onCropFinished(@Nullable CropParam cropParam, boolean cropFinished) {
        if (PatchDispatcher.dispatch(new Object[]{cropParam, new Boolean(cropFinished)}, this, false, 3171, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(134076);
        if (isFromPublish) {
            // 录制的视频直接走发布流程
            AlbumItem albumItem = new AlbumItem();
            albumItem.path = cropParam.videoPath;
            albumItem.duration = cropParam.duration;
            // Size is read from the file at the recorded path.
            albumItem.size = CommonFileUtils.getFileLength(albumItem.path);

            CameraUtil.scanFile(Uri.fromFile(new File(cropParam.videoPath)));

            // Opens the preview for result 8193 with the source type, activity type 0 and the item
            // under DATA; onActivityResult relays its OK result.
            ARouter.getInstance()
                    .build("/mediaPick/videoPreview").withString("sourceType", sourceType)
                    .withInt("activity_type_key", 0)
                    .withParcelable("DATA", albumItem)
                    .navigation(this, 8193);
        } else {
            // 录制的视频，带有裁剪功能
            VideoPlayerFragment videoPlayerFragment = VideoPlayerFragment.newInstance(cropParam);
            // Replaces the recorder with a player built from the crop parameters.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, videoPlayerFragment);
            transaction.commit();

            // A later onCancel now sets RESULT_CANCELED before finishing.
            fragmentShown = true;
        }
        AppMethodBeat.o(134076);
    }

    @Override
    public boolean needFullScreen() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 3171, 11).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // The focus change is passed to AppMethodBeat after the superclass handles it.
        AppMethodBeat.at(this, hasFocus);
    }
}
