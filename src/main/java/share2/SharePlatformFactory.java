/*
 * Looks up a ShareHandler by platform name in the ShareManager registry and builds it from the
 * registered metadata, passing a ShareTarget along. The five named getters only fix the platform
 * key and delegate to getPlatform. The callback or task each one takes is what the created
 * component receives.
 */
package share2;

import app.share.ShareHandler;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.share2.ShareMetaInfo;
import app.share2.ShareManager;
import share3.ShareErrorCallback;
import share3.ShareTarget;
import share3.ShareTask;
import share3.SinaShareTask;

/**
 * @Description : 根据平台name来获取处理类。
 */
public class SharePlatformFactory {

    /**
     * Only this getter is marked nullable, but every getter can return null, since each returns
     * getPlatform's result unchanged.
     */
    @Nullable
    public static ShareHandler getWechatFriendsPlatform(ShareErrorCallback shareErrorCallback) {
        // A supported patch result is returned in place of the lookup.
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{shareErrorCallback}, null, true, 7026, 1);
        if (patchResult.isSupported) {
            return (ShareHandler) patchResult.result;
        }
        AppMethodBeat.i(8191);
        ShareHandler result = getPlatform("wechatFriends", shareErrorCallback);
        AppMethodBeat.o(8191);
        return result;
    }

    public static ShareHandler getWechatMomentPlatform(ShareErrorCallback shareErrorCallback) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{shareErrorCallback}, null, true, 7026, 2);
        if (patchResult.isSupported) {
            return (ShareHandler) patchResult.result;
        }
        AppMethodBeat.i(8192);
        ShareHandler result = getPlatform("wechatMoment", shareErrorCallback);
        AppMethodBeat.o(8192);
        return result;
    }

    /**
     * The QQ and Weibo getters take a ShareTask or SinaShareTask as the ShareTarget, while the
     * WeChat getters pass a ShareErrorCallback in that role.
     */
    public static ShareHandler getQqFriendsPlatform(ShareTask shareTask) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{shareTask}, null, true, 7026, 3);
        if (patchResult.isSupported) {
            return (ShareHandler) patchResult.result;
        }
        AppMethodBeat.i(8193);
        ShareHandler result = getPlatform("qqFriends", shareTask);
        AppMethodBeat.o(8193);
        return result;
    }

    public static ShareHandler getQqZonePlatform(ShareTask shareTask) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{shareTask}, null, true, 7026, 4);
        if (patchResult.isSupported) {
            return (ShareHandler) patchResult.result;
        }
        AppMethodBeat.i(8194);
        ShareHandler result = getPlatform("qqZone", shareTask);
        AppMethodBeat.o(8194);
        return result;
    }

    public static ShareHandler getSinaWeiboPlatform(SinaShareTask shareTask) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{shareTask}, null, true, 7026, 5);
        if (patchResult.isSupported) {
            return (ShareHandler) patchResult.result;
        }
        AppMethodBeat.i(8196);
        ShareHandler result = getPlatform("sinaWeibo", shareTask);
        AppMethodBeat.o(8196);
        return result;
    }

    public static ShareHandler getPlatform(String name, ShareTarget shareTarget) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{name, shareTarget}, null, true, 7026, 0);
        if (patchResult.isSupported) {
            return (ShareHandler) patchResult.result;
        }
        AppMethodBeat.i(8190);
        // The name must match a registered key exactly, such as "qqZone" from getQqZonePlatform.
        ShareMetaInfo metaInfo = ShareManager.getInstance().getRegistry().getMetaInfo(name);
        // Null metadata, or metadata with a null or empty name, yields null instead of a handler,
        // so callers must check the result.
        if (metaInfo != null && !TextUtils.isEmpty(metaInfo.getName())) {
            ShareHandler result = metaInfo.createComponent(shareTarget);
            AppMethodBeat.o(8190);
            return result;
        }
        AppMethodBeat.o(8190);
        return null;
    }
}
