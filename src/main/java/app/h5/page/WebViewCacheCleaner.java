/*
 * Static helpers for clearing WebView GPU cache data. clearGpuCache wipes the WebViewChromiumPrefs
 * shared preferences and then deletes the app_webview/GPUCache folder under the app data
 * directory. It uses deleteRecursively, which logs the result of each delete through logInfo. Each
 * method first offers the call to PatchDispatcher.
 */
package app.h5.page;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import java.io.File;

/**
 * webview 清理缓存工具类
 */
public final class WebViewCacheCleaner {

    /**
     * 递归删除文件夹，逐级逐层删除
     *
     * @param fileOrDirectory 文件或文件夹
     */
    public static void deleteRecursively(File fileOrDirectory) {
        if (PatchDispatcher.dispatch(new Object[]{fileOrDirectory}, null, true, 4036, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(20287);
        // Children are removed depth-first because File.delete cannot remove a directory that
        // still has entries.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursively(child);
            }
        }
        // A failed or missing delete only yields false, which is logged and not reported to the
        // caller.
        boolean isSuccessDelete = fileOrDirectory.delete();
        logInfo("delete isSuccessDelete: " + isSuccessDelete + " fileName: " + fileOrDirectory);
        AppMethodBeat.o(20287);
    }

    /**
     * 清理webview GPUCache
     *
     * @param context 上下文
     */
    public static void clearGpuCache(Application context) {
        if (PatchDispatcher.dispatch(new Object[]{context}, null, true, 4036, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(20286);
        // Context.getDataDir is only available from API level 24, so older devices return without
        // clearing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppMethodBeat.o(20286);
            return;
        }
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("WebViewChromiumPrefs", Context.MODE_PRIVATE);
            // apply writes the cleared preferences asynchronously, and the folder deletion below
            // does not wait for it.
            sharedPreferences.edit().clear().apply();
            File gpuCacheFile = new File(context.getDataDir() + File.separator + "app_webview" + File.separator + "GPUCache");
            deleteRecursively(gpuCacheFile);
        } catch (Exception e) {
            logInfo(e.getMessage());
        }
        AppMethodBeat.o(20286);
    }

    /**
     * 打印日志
     *
     * @param message 日志信息
     */
    public static void logInfo(String message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, null, true, 4036, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(20288);
        Log.i("Abi64WebViewCompat", message);
        AppMethodBeat.o(20288);
    }
}
