/*
 * Configures the NetEase IM SDK during module startup. init hands NIMClient.config an SDKOptions
 * built by createSdkOptions, which in turn asks getStoragePath for the SDK's storage root. The app
 * key is picked by whether EnvironmentService reports a dev environment. The storage path falls
 * back to the app cache directory when the cache store gives nothing. asyncInit does no work, so
 * all of this setup runs synchronously in init.
 */
package app.startup;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import logging.LogUtil;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.velvatra.environment.EnvironmentService;

import moduleinit.BaseModuleInit;

import logging.Logger2;

import report.ExceptionReporter;

import cache.CacheStore;

/**
 * Type: ImConfigInitializer
 * Desc: YX网易SDK初始化
 */
public class ImConfigInitializer extends BaseModuleInit {
    @Override
    public void init(Application context) {
        AppMethodBeat.i(10);
        Logger2.log("IMMMM", "-----------1-----------");
        // Runs on the calling thread, and the options, storage path included, are fully built
        // before the SDK receives them.
        NIMClient.config(context, null, createSdkOptions(context));
        AppMethodBeat.o(10);
    }

    @Override
    public String tag() {
        return "YXIMConfigInit";
    }

    @Override
    public void asyncInit(Application context) {

    }


    public final com.netease.nimlib.sdk.SDKOptions createSdkOptions(Context context) {
        AppMethodBeat.i(11);
        SDKOptions options = new SDKOptions();
        options.appKey = EnvironmentService.getInstance().isDevEnvironment() ? "YOUR_NIM_APP_KEY_1" : "YOUR_NIM_APP_KEY_2";
        options.asyncInitSDK = true;
        options.disableAwake = true;
        options.sessionReadAck = true;
        options.sdkStorageRootPath = getStoragePath(context);
        options.preloadAttach = true;
        options.enableForegroundService = true;
        // Below Android 6.0 (API 23) the SDK is told not to raise its process priority; on newer
        // versions the SDK's own default stays.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            options.improveSDKProcessPriority = false;
        }
        AppMethodBeat.o(11);
        return options;
    }

    /**
     * 设置SDK默认存储文件夹
     */
    public final String getStoragePath(Context context) {
        AppMethodBeat.i(15);
        String cacheDir = null;

        // A failure here is reported, not thrown: cacheDir stays null and the empty check below
        // supplies the fallback path.
        try {
            cacheDir = CacheStore.getInstance().getDirectory(2, "BxBase", "nimAudio").getPath();
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionReporter.INSTANCE.reportError("StorageRootPath", "crashPath", "storageRootPath==null", "e=" + e.getMessage());
        }

        // 如果存储路径为空，则采用缓存地址
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = context.getCacheDir().getAbsolutePath();
            ExceptionReporter.INSTANCE.reportEvent("StorageRootPath", "emptyPath", "amumu obtain filepath is empty,Context.getCacheDir() instead: " + cacheDir);
        }
        LogUtil.log("YXIMConfigInit cacheDir is: " + cacheDir);
        AppMethodBeat.o(15);
        return cacheDir;
    }
}
