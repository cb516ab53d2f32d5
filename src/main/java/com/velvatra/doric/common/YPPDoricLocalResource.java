/*
 * Fetches the raw bytes of a "YppCommon" resource asynchronously into an AsyncResult. fetchRaw
 * splits the identifier into a context id and a resource name, looks up that context, and takes
 * the last ';'-separated part of its source as the page name. In dev mode, for a page named
 * __dev__ or a context being reloaded, Glide downloads the file from the dev server on port 7778.
 * Otherwise DoricDownloadManager resolves it to a local file path or an asset path. Either way the
 * bytes or the error arrive later through callbacks, so the returned AsyncResult is completed
 * after fetchRaw returns.
 */
package com.velvatra.doric.common;

import logging.Logger2;

import com.bumptech.glide.request.target.Target;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.environment.EnvironmentService;

import com.bumptech.glide.Glide;

import report.ExceptionReporter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import doric.DoricDownloadManager;

import pub.doric.DoricContext;
import pub.doric.DoricContextManager;
import pub.doric.async.AsyncResult;
import pub.doric.devkit.DoricDev;
import pub.doric.resource.DoricResource;

import com.bumptech.glide.request.RequestListener;

public class YPPDoricLocalResource extends DoricResource {
    /**
     * Joins a context id and a source with ';'; for example ("7", "home") gives "7;home". fetchRaw
     * reads back the part after the last ';' of a context's source as the page name.
     */
    public static String getSpliceAlias(String contextId, String source) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{contextId, source}, null, true, 3618, 0);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(122932);
        String format = String.format("%s;%s", contextId, source);
        AppMethodBeat.o(122932);
        return format;
    }

    public YPPDoricLocalResource(DoricContext doricContext, String str) {
        super(doricContext, str);
    }

    @Override
    public AsyncResult<byte[]> fetchRaw() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 3618, 1);
        if (dispatch.isSupported) {
            return (AsyncResult) dispatch.result;
        }
        AppMethodBeat.i(122934);
        String str = this.identifier;
        // Created before any branch so that every path returns the same object; the callbacks fill
        // it in later.
        final AsyncResult<byte[]> asyncResult = new AsyncResult<>();
        if (str != null) {
            // identifier is "<context id>#_#<resource name>"
            String[] split = str.split("#_#");
            // Exactly two parts are needed; "12#_#icon.png" gives context id "12" and name
            // "icon.png". An identifier with no separator, or with more than one, starts no fetch,
            // and nothing is set on the result.
            if (split.length == 2) {
                String str2 = split[0];
                String str3 = split[1];
                DoricContext context = DoricContextManager.getContext(str2);
                // A source of "7;home" yields "home"; a source with no ';' is used whole as the
                // page name.
                String[] split2 = context.getSource().split(";");
                final String str4 = split2[split2.length - 1];
                // The dev server is used only in dev mode, and then only for the __dev__ page or a
                // context being reloaded; every other case goes through the download manager, even
                // in dev mode.
                if (DoricDev.getInstance().isInDevMode() && ("__dev__".equals(str4) || DoricDev.getInstance().isReloadingContext(context))) {
                    // In dev mode the resource is fetched from the dev server
                    Glide.with(this.doricContext.getContext()).asFile().load(String.format("http://%s:7778/assets/briralioRes/%s", new Object[]{DoricDev.getInstance().getIP(), str3})).listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object obj, Target target, boolean z) {
                            PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{e, obj, target, new Boolean(z)}, this, false, 3616, 0);
                            if (dispatch.isSupported) {
                                return ((Boolean) dispatch.result).booleanValue();
                            }
                            AppMethodBeat.i(122918);
                            // The Glide exception, which may be null, becomes the result's error;
                            // returning false leaves Glide's own failure handling in place.
                            asyncResult.setError(e);
                            AppMethodBeat.o(122918);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object obj, Object obj2, Target target2, DataSource dataSource, boolean z) {
                            AppMethodBeat.i(122924);
                            // The untyped override casts its arguments and forwards them to the
                            // File overload below.
                            boolean onResourceReady = onResourceReady((File) obj, obj2, (Target<File>) target2, dataSource, z);
                            AppMethodBeat.o(122924);
                            return onResourceReady;
                        }

                        public boolean onResourceReady(File file, Object obj, Target<File> target, DataSource dataSource, boolean z) {
                            PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{file, obj, target, dataSource, new Boolean(z)}, this, false, 3616, 1);
                            if (dispatch.isSupported) {
                                return ((Boolean) dispatch.result).booleanValue();
                            }
                            AppMethodBeat.i(122923);
                            FileInputStream fileInputStream = null;
                            try {
                                try {
                                    fileInputStream = new FileInputStream(file);
                                    byte[] bArr = new byte[fileInputStream.available()];
                                    // The buffer is sized from available() and filled by one read
                                    // call before it is set as the result.
                                    fileInputStream.read(bArr);
                                    asyncResult.setResult(bArr);
                                } catch (Exception e) {
                                    asyncResult.setError(e);
                                }
                            } catch (Throwable th) {
                                if (fileInputStream != null) {
                                    try {
                                        fileInputStream.close();
                                    } catch (IOException e2) {
                                        e2.printStackTrace();
                                    }
                                }
                                // Only an Error can escape the inner catch; the stream is closed
                                // and the trace exited before it is rethrown.
                                AppMethodBeat.o(122923);
                                throw th;
                            }
                            // On the normal path the stream is closed only after the result or
                            // error has been set.
                            if (fileInputStream != null) {
                                try {
                                    fileInputStream.close();
                                } catch (IOException e3) {
                                    e3.printStackTrace();
                                }
                            }
                            AppMethodBeat.o(122923);
                            return false;
                        }
                    }).submit();
                } else {
                    // The manager is asked for the resource by page name and resource name; its
                    // success callback passes a path plus a second argument saying where that path
                    // points.
                    DoricDownloadManager.getInstance(EnvironmentService.getInstance().getContext()).getImagePath(str4, str3, new DoricDownloadManager.ImageDownloadCallback() {
                        @Override
                        public void success(String pathString, String resId) {
                            if (PatchDispatcher.dispatch(new Object[]{pathString, resId}, this, false, 3617, 0).isSupported) {
                                return;
                            }
                            AppMethodBeat.i(122929);
                            // "Local" means a file-system path and "Assets" an asset path; any
                            // other value sets neither a result nor an error.
                            if ("Local".equals(resId)) {
                                FileInputStream fileInputStream = null;
                                try {
                                    try {
                                        fileInputStream = new FileInputStream(pathString);
                                        byte[] bArr = new byte[fileInputStream.available()];
                                        fileInputStream.read(bArr);
                                        asyncResult.setResult(bArr);
                                    } catch (Exception e) {
                                        asyncResult.setError(e);
                                        String message = e.getMessage();
                                        // Logging and reporting happen only when the exception has
                                        // a non-empty message; the error is set on the result
                                        // either way.
                                        if (!TextUtils.isEmpty(message)) {
                                            Logger2.error("BriralioDownloader", "加载本地图片IO异常: " + message);
                                            ExceptionReporter.reporter.report("YppBriralioDownloadManager", "LoadImage", "加载本地图片IO异常", message);
                                        }
                                    }
                                } catch (Throwable th) {
                                    if (fileInputStream != null) {
                                        try {
                                            fileInputStream.close();
                                        } catch (IOException e2) {
                                            e2.printStackTrace();
                                        }
                                    }
                                    AppMethodBeat.o(122929);
                                    throw th;
                                }
                                if (fileInputStream != null) {
                                    try {
                                        fileInputStream.close();
                                    } catch (IOException e3) {
                                        e3.printStackTrace();
                                    }
                                }
                            } else if ("Assets".equals(resId)) {
                                InputStream open = null;
                                try {
                                    try {
                                        // Asset paths are opened through the page context's
                                        // AssetManager, not the file system.
                                        open = YPPDoricLocalResource.this.doricContext.getContext().getAssets().open(pathString);
                                        byte[] bArr2 = new byte[open.available()];
                                        open.read(bArr2);
                                        asyncResult.setResult(bArr2);
                                    } catch (IOException e4) {
                                        asyncResult.setError(e4);
                                        String message2 = e4.getMessage();
                                        if (!TextUtils.isEmpty(message2)) {
                                            Logger2.error("BriralioDownloader", "加载内置图片IO异常: " + message2);
                                            ExceptionReporter.reporter.report("YppBriralioDownloadManager", "LoadImage", "加载内置图片IO异常", message2);
                                        }
                                    }
                                } catch (Throwable th2) {
                                    if (open != null) {
                                        try {
                                            open.close();
                                        } catch (IOException e5) {
                                            e5.printStackTrace();
                                        }
                                    }
                                    AppMethodBeat.o(122929);
                                    // The asset stream is closed and the trace exited before an
                                    // escaping Throwable is rethrown, as on the file path.
                                    throw th2;
                                }
                                if (open != null) {
                                    try {
                                        open.close();
                                    } catch (IOException e6) {
                                        e6.printStackTrace();
                                    }
                                }
                            }
                            AppMethodBeat.o(122929);
                        }

                        @Override
                        public void failed(Exception exception) {
                            if (!PatchDispatcher.dispatch(new Object[]{exception}, this, false, 3617, 1).isSupported) {
                                AppMethodBeat.i(122930);
                                // The download failure goes straight to the result; the log and
                                // report below again depend on a non-empty message.
                                asyncResult.setError(exception);
                                String message = exception.getMessage();
                                if (!TextUtils.isEmpty(message)) {
                                    Logger2.error("BriralioDownloader", "加载图片失败: " + message);
                                    ExceptionReporter.reporter.report("YppBriralioDownloadManager", "LoadImage", "加载图片失败", message);
                                }
                                AppMethodBeat.o(122930);
                            }
                        }
                    });
                }
            }
        }
        AppMethodBeat.o(122934);
        // Returned at once, usually before any callback has run, so callers must wait on the
        // AsyncResult for the bytes.
        return asyncResult;
    }
}
