/*
 * Runs recording commands sent from an H5 page and uploads the resulting audio. handleAction
 * parses the JSON into GetYppRecordDataModel and dispatches on its actionType string to the
 * record, pause, cancel, stop and upload methods, creating the AudioController on first use.
 * Uploads go to the bucket chosen by recordType; on success the URL is sent back to the page
 * through bridge and bridgeEvent when both are set, and to resultCallback. release drops the
 * controller and the callback, so the next handleAction starts with a new controller.
 */
package app.audio3;

import app.meta.JsonUtils;
import meta.ResourceIds;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.lift.RxSchedulers;
import com.velvatra.android.h5container.core.H5Event;
import com.velvatra.android.h5container.plugin.audio.AudioController;
import com.velvatra.android.h5container.plugin.audio.GetYppRecordDataModel;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.fileupload.repository.model.UploadResult;

import upload.DebugInitializer;
import upload.UploadHelper;

import app.permission.PermissionRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import app.file2.FileUtil;

import app.lux2.LuxToast;

import h5.bridge.H5BridgeContext;

import recordres.StringIds;

/**
 * 用于h5录音与上传
 *
 */
public class RecordBridge {

    /**
     * 上传成功后回调文件url
     */
    public Function2<? super String, ? super String, Unit> resultCallback;
    /**
     * 音频录制类
     */
    public AudioController audioController;

    public Activity activity;

    /**
     * Set from outside together with bridgeEvent; the upload result reaches the page only when
     * both are non-null.
     */
    public H5BridgeContext bridge;
    public H5Event bridgeEvent;

    /***
     * 录音类型，决定上传时使用的bucketName，通过 setRecordType() 设置
     */
    public int recordType;

    /**
     * Until this is called recordType is 0, which maps to bucket "bxContent".
     */
    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setResultCallback(@NotNull Function2<? super String, ? super String, Unit> resultCallback) {
        this.resultCallback = resultCallback;
    }

    public RecordBridge(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param event 接收到的H5 bridge 指令  json格式的 actionType 字段
     * actionType 1:开始录制，2：暂停，3：暂停并取消，4：停止录制，5：上传音频
     */
    public void handleAction(JSONObject event) {
        if (PatchDispatcher.dispatch(new Object[]{event}, this, false, 4079, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(24597);
        // Created lazily with the constructor's activity, and again after release has set it to
        // null.
        if (audioController == null) {
            audioController = new AudioController(activity);
        }
        GetYppRecordDataModel getYppRecordDataModel = JsonUtils.parse(event, GetYppRecordDataModel.class);
        // Unparsable input or a missing actionType ends the call here, and an actionType outside
        // "1" to "5" matches no case, so both are silently ignored.
        if (getYppRecordDataModel == null || getYppRecordDataModel.actionType == null) {
            AppMethodBeat.o(24597);
            return;
        }
        switch (getYppRecordDataModel.actionType) {
            case "1":
                startRecording();
                break;
            case "2":
                pausePlayback();
                break;
            case "3":
                // Order matters: q() runs on the controller before cancelPlayback passes d()'s
                // result to FileUtil.deleteFile.
                pausePlayback();
                cancelPlayback();
                break;
            case "4":
                stopRecording();
                break;
            case "5":
                // The upload starts only for a non-empty value; otherwise action 5 does nothing
                // and the page gets no reply.
                String audioPath = audioController.d();
                if (!TextUtils.isEmpty(audioPath)) {
                    uploadAudio(audioPath);
                }
                break;
        }
        AppMethodBeat.o(24597);
    }

    /*开始录制*/
    public final void startRecording() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4079, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(24598);
        if (audioController != null) {
            // When e() is true, n() runs first, before the permission request.
            if (audioController.e()) {
                audioController.n();
            }
            // 开启录制
            if (activity != null && !activity.isFinishing()) {
                PermissionRequester.INSTANCE.requestRecordAudioPermission(activity, "h5", new Function1<Boolean, Unit>() {

                    @Override
                    public Unit invoke(Boolean granted) {
                        PatchResult result = PatchDispatcher.dispatch(new Object[]{granted}, this, false, 4077, 0);
                        if (result.isSupported) {
                            return (Unit) result.result;
                        }
                        AppMethodBeat.i(24590);
                        if (granted) {
                            // The field is read again when the permission answer arrives, since
                            // release may have cleared it in the meantime.
                            if (audioController != null) {
                                audioController.o();
                            }
                        } else {
                            LuxToast.showText(ResourceIds.getString(StringIds.audio_no_permission));
                        }
                        AppMethodBeat.o(24590);
                        return null;
                    }


                });
            }
        }
        AppMethodBeat.o(24598);
    }

    /*停止录制*/
    public final void stopRecording() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4079, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(24752);
        if (audioController != null) {
            audioController.k();
        }
        AppMethodBeat.o(24752);
    }

    /*暂停播放*/
    public final void pausePlayback() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4079, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(24749);
        if (audioController != null) {
            audioController.q();
        }
        AppMethodBeat.o(24749);
    }

    /*取消播放*/
    public void cancelPlayback() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4079, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(24754);
        if (audioController != null) {
            // Passes d()'s result straight to FileUtil.deleteFile; the controller itself is kept.
            FileUtil.deleteFile(audioController.d());
        }
        AppMethodBeat.o(24754);
    }


    /**
     * 释放资源
     */
    public void release() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4079, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(24765);
        if (audioController != null) {
            // q() runs before the reference is dropped; afterwards the methods above skip their
            // controller calls until handleAction creates a new one.
            audioController.q();
            audioController = null;
        }
        // Clearing the callback means an upload still in flight will not invoke it, though its
        // toast and bridge result still happen.
        if (resultCallback != null) {
            resultCallback = null;
        }
        AppMethodBeat.o(24765);
    }

    /***
     * 上传音频
     */
    @SuppressLint("CheckResult")
    public void uploadAudio(String audioPath) {
        if (PatchDispatcher.dispatch(new Object[]{audioPath}, this, false, 4079, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(24758);
        // recordType is read when the upload starts, so a later setRecordType does not change the
        // bucket of an upload already running.
        UploadHelper.uploadFilePath(getBucketName(recordType),
                        audioPath)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new DebugInitializer() {

                    // Both failure paths only show the same toast; neither the page nor
                    // resultCallback is told, so a waiting page gets no response.
                    @Override
                    public void onError(Throwable e) {
                        if (PatchDispatcher.dispatch(new Object[]{e}, this, false, 4078, 0).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(24594);
                        LuxToast.showText("音频上传失败");
                        AppMethodBeat.o(24594);
                    }

                    @Override
                    public void onSingleFileUploadFailure(UploadResult result) {
                        if (PatchDispatcher.dispatch(new Object[]{result}, this, false, 4078, 2).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(24596);
                        LuxToast.showText("音频上传失败");
                        AppMethodBeat.o(24596);
                    }

                    @Override
                    public void onSingleFileUploadSuccess(UploadResult result) {

                        if (PatchDispatcher.dispatch(new Object[]{result}, this, false, 4078, 1).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(24595);
                        LuxToast.showText("音频上传成功");
                        JSONObject jsonObject = new JSONObject();
                        // The page receives a JSON object with the single key "url".
                        jsonObject.put("url", result.url);
                        if (bridge != null && bridgeEvent != null) {
                            bridge.sendBridgeResult(bridgeEvent, jsonObject);
                        }
                        if (resultCallback != null) {
                            // The first argument is always an empty string and the second the
                            // uploaded URL.
                            resultCallback.invoke("", result.url);
                        }
                        AppMethodBeat.o(24595);
                    }

                });
        AppMethodBeat.o(24758);
    }

    /**
     * 获取一个可用的bucketName
     *
     * @param recordType 录制的类型
     */
    public static String getBucketName(int recordType) {
        // Default for recordType 1 and any value without a case, such as 7 or -1; recordType 3,
        // for example, gives "xxqUser".
        String bucketName = "bxUser";
        switch (recordType) {
            case 0:
                bucketName = "bxContent";
                break;
            case 2:
                bucketName = "xxqContent";
                break;
            case 3:
                bucketName = "xxqUser";
                break;
            case 4:
                bucketName = "xxqLive";
                break;
            case 5:
                bucketName = "yuerUser";
                break;
            case 6:
                bucketName = "yuerContent";
                break;
        }
        return bucketName;
    }

}
