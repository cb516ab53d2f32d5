package com.velvatra.doric.common;

import android.net.Uri;
import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.environment.EnvironmentService;

import pub.doric.async.AsyncResult;
import pub.doric.loader.IDoricJSLoader;

import doric.DoricDownloadManager;

/**
 * 定制 bundle loader
 */
public class YPPDoricBundleLoader implements IDoricJSLoader {


    @Override
    public boolean filter(String url) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{url}, this, false, 3598, 0);
        if (patchResult.isSupported) {
            return (boolean) patchResult.result;
        }
        AppMethodBeat.i(122597);
        boolean startsWith = url.startsWith("bundle://");
        AppMethodBeat.o(122597);
        return startsWith;
    }

    @Override
    public AsyncResult<String> request(String url) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{url}, this, false, 3598, 1);
        if (patchResult.isSupported) {
            return (AsyncResult<String>) patchResult.result;
        }
        AppMethodBeat.i(122602);
        Uri uri = Uri.parse(url);
        final String host = uri.getHost();
        String update = uri.getQueryParameter("update");
        // force defaults to true. Any update value other than "true" (case ignored) turns it off,
        // as Boolean.parseBoolean does.
        boolean force = true;
        if (!TextUtils.isEmpty(update)) {
            force = Boolean.parseBoolean(update);
        }
        // Returned before loading finishes. The download callbacks settle it with either the
        // bundle text or the error.
        final AsyncResult<String> ret = new AsyncResult<>();
        // The component is requested with its second flag fixed at true and the computed force
        // flag. The Android context comes from EnvironmentService, not from a Doric context.
        DoricDownloadManager.getInstance(EnvironmentService.getInstance().getContext()).loadComponent(host, true, force, new DoricDownloadManager.ComponentDownloadCallback() {
            @Override
            public void success(String bundle) {
                if (PatchDispatcher.dispatch(new Object[]{bundle}, this, false, 3597, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(122585);
                // Completes the pending result with the downloaded bundle text.
                ret.setResult(bundle);
                AppMethodBeat.o(122585);
            }

            @Override
            public void failed(Exception error) {
                if (PatchDispatcher.dispatch(new Object[]{error}, this, false, 3597, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(122586);
                // The download's own exception is passed on unchanged as the result's error.
                ret.setError(error);
                AppMethodBeat.o(122586);
            }
        });
        AppMethodBeat.o(122602);
        return ret;
    }
}
