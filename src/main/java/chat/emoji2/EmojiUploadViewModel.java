/*
 * Uploads an image the user picked as a custom emoticon and reports success through a LiveData. A
 * path first goes through emitCompressedImage, which passes GIFs through or re-encodes other
 * images via compressImage and checks size limits. It is then uploaded with UploadHelper to get a
 * file key, which ImApiRepository.addEmoticon registers. Only a confirmed add sets addResult to
 * true and refreshes IMEmojiManager; every failure along the chain ends in a toast instead. Most
 * methods first ask PatchDispatcher and return early when it reports isSupported, and bracket
 * their body with AppMethodBeat.i/o calls of one id.
 */
package chat.emoji2;

import app.im.StringIds;
import app.im.status.DialogTransformers;
import app.lux2.LuxToast;
import app.media2.GifUtils;
import meta.ResourceIds;
import app.vm.DisposableViewModel;
import ui.dialog.TipDialogHelper;
import cache.H5Cleaner;
import im.api.ImApiRepository;
import upload.UploadHelper;
import upload.DebugInitializer;
import logging.Logger2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bx.baseim.net.ApiException;
import com.bx.im.repository.request.AddEmotesRequest;
import com.bx.im.resource.manager.IMEmojiManager;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.lift.ResultSubscriber;
import com.elralix.net.lift.RxSchedulers;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.fileupload.repository.model.UploadResult;
import com.velvatra.lux.utils.LuxResourcesKt;

import io.reactivex.BackpressureStrategy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

public class EmojiUploadViewModel extends DisposableViewModel {

    /**
     * Receives true only after the server confirms an add; this class never posts false, so
     * failures reach the user only as toasts.
     */
    public MutableLiveData<Boolean> addResult;

    public EmojiUploadViewModel(@NonNull Application application) {
        super(application);
        AppMethodBeat.i(113744);
        addResult = new MutableLiveData<>();
        AppMethodBeat.o(113744);
    }

    /**
     * Returns the same instance as the public field, so observers of either see the same values.
     */
    public MutableLiveData<Boolean> getResult() {
        return addResult;
    }

    /**
     * Starts the whole chain and returns at once; the disposable from subscribeWith is discarded,
     * which is the result the CheckResult lint check would flag.
     */
    @SuppressLint("CheckResult")
    public void uploadEmoji(String str, Activity activity) {
        if (PatchDispatcher.dispatch(new Object[]{str, activity}, this, false, 275, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(113747);
        // A null or empty path starts nothing and shows no toast.
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(113747);
            return;
        }
        // The activity is needed to build the dialog below, so a finishing or destroyed one ends
        // the call silently.
        if (activity.isFinishing() || activity.isDestroyed()) {
            AppMethodBeat.o(113747);
            return;
        }
        // The dialog is handed only to the add-emoticon request further down, through
        // DialogTransformers.withDialog; the compression and upload stages do not reference it.
        Dialog createTipDialog = TipDialogHelper.createTipDialog(activity, activity.getString(StringIds.bzdmim_sending));
        // BUFFER makes no difference in practice: emitCompressedImage emits at most one path
        // before completing or failing.
        Flowable.create(emitter -> emitCompressedImage(str, emitter), BackpressureStrategy.BUFFER)
                .compose(RxSchedulers.ioToMain())
                .flatMap(str2 -> {
                    PatchResult result = PatchDispatcher.dispatch(new Object[] { str2 }, null, true, 275, 2);
                    if (result.isSupported) {
                        return (Flowable) result.result;
                    } else {
                        AppMethodBeat.i(113753);
                        Flowable<UploadResult> uploadFlow = UploadHelper.uploadFilePath("bxIm", (String) str2);
                        AppMethodBeat.o(113753);
                        return uploadFlow;
                    }
                })
                .subscribeWith(new DebugInitializer() {
                    // Any error before an UploadResult arrives, including the size and compression
                    // ApiExceptions from emitCompressedImage, gets the generic upload-failed
                    // toast; the exception's own message is not shown.
                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchDispatcher.dispatch(new Object[]{throwable}, this, false, 274, 0).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(113739);
                        LuxToast.showText(LuxResourcesKt.getString(StringIds.aUpload_upload_failed));
                        AppMethodBeat.o(113739);
                    }

                    // Prefers the failure message from the result and falls back to the generic
                    // text when it is null or empty.
                    @Override
                    public void onSingleFileUploadFailure(UploadResult result) {
                        if (PatchDispatcher.dispatch(new Object[]{result}, this, false, 274, 2).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(113741);
                        if (!TextUtils.isEmpty(result.failureMessage)) {
                            LuxToast.showText(result.failureMessage);
                        } else {
                            LuxToast.showText(LuxResourcesKt.getString(StringIds.aUpload_upload_failed));
                        }
                        AppMethodBeat.o(113741);
                    }

                    @Override
                    public void onSingleFileUploadSuccess(UploadResult result) {
                        if (PatchDispatcher.dispatch(new Object[]{result}, this, false, 274, 1).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(113740);
                        // A success without a file key cannot be registered, so it is handled as a
                        // failure.
                        String str = result.fileKey;
                        if (str == null) {
                            LuxToast.showText(LuxResourcesKt.getString(StringIds.aUpload_upload_failed));
                            AppMethodBeat.o(113740);
                        } else {
                            // The file key is registered together with the width and height that
                            // the upload reported.
                            ImApiRepository.addEmoticon(new AddEmotesRequest(str, 1, result.width, result.height))
                                    .compose(DialogTransformers.withDialog(createTipDialog))
                                    .compose(RxSchedulers.ioToMain())
                                    .subscribeWith(new ResultSubscriber() {
                                        // Thrown errors show the throwable's own message, unlike
                                        // the upload-stage onError above.
                                        @Override
                                        public void onError(@NotNull Throwable throwable) {
                                            if (PatchDispatcher.dispatch(new Object[]{throwable}, this, false, 273, 2).isSupported) {
                                                return;
                                            }
                                            AppMethodBeat.i(113732);
                                            LuxToast.showText(throwable.getMessage());
                                            AppMethodBeat.o(113732);
                                        }

                                        @Override
                                        public void onFailure(@Nullable String code, @Nullable String message) {
                                            if (PatchDispatcher.dispatch(new Object[]{code, message}, this, false, 273, 1).isSupported) {
                                                return;
                                            }
                                            AppMethodBeat.i(113730);
                                            if (!TextUtils.isEmpty(message)) {
                                                LuxToast.showText(message);
                                            } else {
                                                LuxToast.showText(LuxResourcesKt.getString(StringIds.aUpload_upload_failed));
                                            }
                                            AppMethodBeat.o(113730);
                                        }

                                        @Override
                                        public void onSuccess(Object obj) {
                                            AppMethodBeat.i(113734);
                                            onSuccess((Boolean) obj);
                                            AppMethodBeat.o(113734);
                                        }

                                        public void onSuccess(Boolean bool) {
                                            if (PatchDispatcher.dispatch(new Object[]{bool}, this, false, 273, 0).isSupported) {
                                                return;
                                            }
                                            AppMethodBeat.i(113729);
                                            // On true, observers are notified first and the local
                                            // emoji set is refreshed afterwards; false gets the
                                            // generic failure toast.
                                            if (bool) {
                                                addResult.setValue(true);
                                                IMEmojiManager.updateEmojis();
                                            } else {
                                                LuxToast.showText(LuxResourcesKt.getString(StringIds.aUpload_upload_failed));
                                            }
                                            AppMethodBeat.o(113729);
                                        }
                                    });
                            AppMethodBeat.o(113740);
                        }
                    }
                });
        AppMethodBeat.o(113747);
    }

    /**
     * Unless the dispatcher short-circuits it, the emitter receives either one path followed by
     * completion or a single error; every Exception inside is caught and turned into onError.
     */
    private void emitCompressedImage(String str, FlowableEmitter emitter) throws Exception {
        if (PatchDispatcher.dispatch(new Object[]{str, emitter}, this, false, 275, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(113757);
        try {
            // Such files are sent as they are, with a larger size limit
            if (GifUtils.isGif(str)) {
                // 5242880 bytes is 5 × 1024 × 1024; the check reads the length of the file on
                // disk.
                if (new File(str).length() > 5242880) {
                    emitter.onError(new ApiException("1007", ResourceIds.getString(StringIds.gargoyle_sdk_update_05)));
                } else {
                    emitter.onNext(str);
                    emitter.onComplete();
                }
            } else {
                // compressImage can hand back the input path, for example for an undecodable file,
                // so the 512000-byte limit (500 × 1024) may end up applied to the original file.
                String compressImage = compressImage(str);
                if (new File(compressImage).length() > 512000) {
                    emitter.onError(new ApiException("1007", ResourceIds.getString(StringIds.gargoyle_sdk_update_05)));
                } else {
                    emitter.onNext(compressImage);
                    emitter.onComplete();
                }
            }
        } catch (Exception e) {
            // Compression or file errors get a compress-failure message, distinct from the
            // size-limit message above, though both use code 1007.
            emitter.onError(new ApiException("1007", ResourceIds.getString(StringIds.failed_to_compress_image)));
            Logger2.d("compress error e = " + e.getMessage());
        }
        AppMethodBeat.o(113757);
    }

    /**
     * Returns the path of a JPEG re-encoding of the file. The input path comes back unchanged when
     * the file is missing, is not a regular file, cannot be decoded, or no output path is
     * available or writable.
     */
    public final String compressImage(@NonNull String str) {
        PatchResult e = PatchDispatcher.dispatch(new Object[]{str}, this, false, 275, 1);
        if (e.isSupported) {
            return (String) e.result;
        }
        AppMethodBeat.i(113750);
        Logger2.d("compress imagePath = " + str);
        File file = new File(str);
        if (!file.exists() || !file.isFile()) {
            AppMethodBeat.o(113750);
            return str;
        }
        Bitmap decodeFile = BitmapFactory.decodeFile(str);
        if (decodeFile == null) {
            Logger2.d("compress bitmap is null imagePath = " + str);
            AppMethodBeat.o(113750);
            return str;
        }
        // Trace: qualities 90, 80, down to 20 are tried, at most eight encodes. After each encode
        // the counter drops by 10, and the loop stops at the first result of at most 512000 bytes
        // or after the pass at 20. An image still over the limit at quality 20 is written anyway
        // and then rejected by emitCompressedImage.
        int i2 = 90;
        ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
        // Lower the JPEG quality step by step until the image fits into 500 KB
        do {
            // Clearing the buffer drops the previous attempt, so only the last encode is written
            // out.
            byteArrayOutputStream2.reset();
            decodeFile.compress(Bitmap.CompressFormat.JPEG, i2, byteArrayOutputStream2);
            i2 -= 10;
            if (!(byteArrayOutputStream2.toByteArray().length > 512000)) {
                break;
            }
        } while (i2 > 10);
        Logger2.d("compress 压缩后 大小 = " + byteArrayOutputStream2.toByteArray().length);
        // Without an output path the input path is returned, and emitCompressedImage then
        // size-checks the original file.
        String outputPath = H5Cleaner.createOutputPath();
        if (TextUtils.isEmpty(outputPath)) {
            Logger2.d("compress outPutPath is null");
            AppMethodBeat.o(113750);
            return str;
        }
        FileOutputStream fileOutputStream = null;
        // The inner catch logs write exceptions, and the input path is then returned instead of
        // the output path. The outer handler sees only other throwables: it closes the stream,
        // ends the trace and rethrows.
        try {
            try {
                fileOutputStream = new FileOutputStream(new File(outputPath));
                fileOutputStream.write(byteArrayOutputStream2.toByteArray());
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e3) {
                e3.printStackTrace();
                Logger2.d("compress error = " + e3.getMessage());
                outputPath = null;
            }
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            AppMethodBeat.o(113750);
            throw th;
        }
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (IOException e5) {
                e5.printStackTrace();
            }
        }
        if (outputPath == null) {
            AppMethodBeat.o(113750);
            return str;
        }
        // Bitmap.compress writes no EXIF data, so the source file's orientation is copied onto the
        // new file.
        RotateUtil.copyExifOrientation(str, outputPath);
        Logger2.d("compress outPutPath = " + outputPath);
        AppMethodBeat.o(113750);
        return outputPath;
    }
}
