/*
 * Runs a share flow opened through the "/h5/share" route: onCreate reads the injected ShareModel,
 * picks a platform by its channel and hands the model to that platform's ShareHandler. QQ
 * callbacks post a YppShareResultEvent through EventBus, and because this activity is subscribed
 * itself, onShareResultEvent reports the result and closes it. WeChat shares close on a failure
 * callback, or when the activity resumes after a pause that was not followed by a stop. Any
 * channel closes on resume once the lifecycle manager has reported exit or background. The
 * EventBus and lifecycle registrations made in onCreate are removed in onDestroy.
 */
package com.daltedex.andoridclient.h5;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.share.share.model.ShareModel;
import com.velvatra.share.share.model.YppShareResultEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lifecycle.AppLifecycleManager;
import org.greenrobot.eventbus.EventBus;
import share3.ShareTask;
import sharecallback.ShareResultReporter;
import share3.SinaShareTask;
import app.share.ShareHandler;
import share2.SharePlatformFactory;
import app.lux2.LuxToast;

@Route(path = "/h5/share")
public class SharePanelActivity extends AppCompatActivity implements AppLifecycleManager.AppLifecycleListener {

    /**
     * Set by the generated injector from the intent extra "shareModel". It stays null if the extra
     * is absent, and onCreate then closes at once.
     */
    @Autowired
    public ShareModel shareModel;

    /**
     * Set only by the QQ and Sina methods so that onActivityResult can forward to that platform.
     * The WeChat methods use a local handler and leave this field unchanged.
     */
    public ShareHandler shareHandler;

    /**
     * True between onPause and onStop. onResume uses it to tell a pause with no stop from the
     * activity having been fully hidden.
     */
    public boolean paused;
    /**
     * Set by onExit and onBackground and never cleared, so every later onResume closes the
     * activity.
     */
    public boolean exited = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(74);
        super.onCreate(savedInstanceState);
        // Portrait is forced only below API level 26. From 26 up, the orientation is left as
        // declared.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Injection must run before shareModel is read below. Otherwise the field is still null
        // and the activity closes immediately.
        ARouter.getInstance().inject(this);
        // Registering here lets this activity receive the result events it posts itself.
        EventBus.getDefault().register(this);
        AppLifecycleManager.getInstance().addListener(this);
        if(shareModel != null){
            // Channel matching is exact and case-sensitive. A null channel falls through to
            // the default branch.
            switch (shareModel.channel == null ? "" : shareModel.channel) {
                case "wechatFriends":
                    shareToWechatFriends(shareModel);
                    break;
                case "wechatMoment":
                    shareToWechatMoment(shareModel);
                    break;
                case "qqFriends":
                    shareToQqFriends(shareModel);
                    break;
                case "qqZone":
                    shareToQqZone(shareModel);
                    break;
                case "sinaWeibo":
                    shareToSinaWeibo(shareModel);
                    break;
                default:
                    // An unknown or empty channel shows a toast and closes without posting any
                    // result event or report.
                    LuxToast.showText("找不到分享channel");
                    finishSafely();
                    break;
            }
        }else {
            finishSafely();
        }
        AppMethodBeat.o(74);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(1779);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppLifecycleManager.getInstance().removeListener(this);
        AppMethodBeat.o(1779);
    }

    public final void shareToQqFriends(ShareModel shareModel) {
        AppMethodBeat.i(79);
        // The callbacks map success to result 1 with an empty message, cancel to 0 with a fixed
        // cancel text, and error to 0 with the platform's reason.
        shareHandler = SharePlatformFactory.getQqFriendsPlatform(new ShareTask(shareModel, true) {
            @Override
            public void onSuccess(String channel) {
                AppMethodBeat.i(78);
                // When EventBus delivers on the main thread at once, onShareResultEvent reports
                // and finishes here. finishActivity is then a no-op because isFinishing is already
                // true.
                finishWithResult(SharePanelActivity.this, 1, "", channel);
                finishActivity(SharePanelActivity.this);
                AppMethodBeat.o(78);
            }

            @Override
            public void onCancel(String channel) {
                AppMethodBeat.i(83);
                finishWithResult(SharePanelActivity.this, 0, "取消", channel);
                finishActivity(SharePanelActivity.this);
                AppMethodBeat.o(83);

            }

            @Override
            public void onError(String channel, String reason) {
                AppMethodBeat.i(80);
                finishWithResult(SharePanelActivity.this, 0, reason, channel);
                finishActivity(SharePanelActivity.this);
                AppMethodBeat.o(80);
            }
        });
        // With a null handler nothing is shared and nothing here closes the activity. Only the
        // onResume checks can close it later.
        if (shareHandler != null) {
            shareHandler.share(this, shareModel);
        }
        AppMethodBeat.o(79);
    }

    public final void shareToQqZone(ShareModel shareModel) {
        AppMethodBeat.i(85);
        // Same flow as shareToQqFriends, except that false is passed to ShareTask instead of true.
        shareHandler = SharePlatformFactory.getQqZonePlatform(new ShareTask(shareModel, false) {
            @Override
            public void onSuccess(String channel) {
                AppMethodBeat.i(71);
                finishWithResult(SharePanelActivity.this, 1, "", channel);
                finishActivity(SharePanelActivity.this);
                AppMethodBeat.o(71);
            }

            @Override
            public void onCancel(String channel) {
                AppMethodBeat.i(75);
                finishWithResult(SharePanelActivity.this, 0, "取消", channel);
                finishActivity(SharePanelActivity.this);
                AppMethodBeat.o(75);
            }

            @Override
            public void onError(String channel, String reason) {
                AppMethodBeat.i(73);
                finishWithResult(SharePanelActivity.this, 0, reason, channel);
                finishActivity(SharePanelActivity.this);
                AppMethodBeat.o(73);
            }
        });
        if (shareHandler != null) {
            shareHandler.share(this, shareModel);
        }
        AppMethodBeat.o(85);
    }

    public final void shareToWechatFriends(final ShareModel shareModel) {
        AppMethodBeat.i(76);
        // Only failures call back here, via finishOnFailure. A completed WeChat share posts no
        // event from this class, and the paused check in onResume closes the activity instead.
        ShareHandler handler = SharePlatformFactory.getWechatFriendsPlatform((reason, channel) -> finishOnFailure(reason, channel));
        if(handler != null){
            handler.share(this, shareModel);
        }
        AppMethodBeat.o(76);
    }

    public final void shareToWechatMoment(final ShareModel shareModel) {
        AppMethodBeat.i(77);
        // Failures go to finishOnError, which also just closes without posting a result.
        ShareHandler handler = SharePlatformFactory.getWechatMomentPlatform((reason, channel) -> finishOnError(reason, channel));
        if(handler != null){
            handler.share(this, shareModel);
        }
        AppMethodBeat.o(77);
    }

    public final void shareToSinaWeibo(final ShareModel shareModel){
        AppMethodBeat.i(87);
        // Uses SinaShareTask's behaviour unchanged.
        shareHandler = SharePlatformFactory.getSinaWeiboPlatform(new SinaShareTask(shareModel) {
        });
        if (shareHandler != null) {
            shareHandler.share(this, shareModel);
        }

        AppMethodBeat.o(87);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        AppMethodBeat.i(88);
        super.onActivityResult(requestCode, resultCode, data);
        // Only QQ and Sina shares set shareHandler, so WeChat shares get nothing forwarded here.
        if (shareHandler != null) {
            shareHandler.onActivityResult(requestCode, resultCode, data);
        }
        AppMethodBeat.o(88);
    }

    /**
     * The reason and channel are discarded: the activity closes with no result event and no
     * report.
     */
    private void finishOnError(String reason, String channel) {
        AppMethodBeat.i(1783);
        finishSafely();
        AppMethodBeat.o(1783);
    }

    private void finishOnFailure(String reason, String channel) {
        AppMethodBeat.i(1785);
        finishSafely();
        AppMethodBeat.o(1785);
    }

    /**
     * Callers here pass 1 for success and 0 otherwise. Every registered subscriber receives the
     * event, including this activity.
     */
    public final void postShareResult(int result, String msg, String channel){
        AppMethodBeat.i(82);
        YppShareResultEvent YppShareResultEvent = new YppShareResultEvent();
        YppShareResultEvent.isSuccess = result;
        YppShareResultEvent.reason = msg;
        YppShareResultEvent.channel = channel;
        EventBus.getDefault().post(YppShareResultEvent);
        AppMethodBeat.o(82);
    }

    /**
     * Only posts the result event. Closing comes from finishActivity or from this activity's own
     * subscriber.
     */
    public static void finishWithResult(SharePanelActivity sharePanelActivity, int result, String msg, String channel) {
        AppMethodBeat.i(1786);
        sharePanelActivity.postShareResult(result, msg, channel);
        AppMethodBeat.o(1786);
    }

    public static void finishActivity(SharePanelActivity sharePanelActivity) {
        AppMethodBeat.i(1787);
        sharePanelActivity.finishSafely();
        AppMethodBeat.o(1787);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareResultEvent(YppShareResultEvent event) {
        AppMethodBeat.i(1777);
        if(event != null){
            // Reports the model with the event's success flag. A null event skips the report but
            // still closes, as does an event posted from outside this class.
            ShareResultReporter.getInstance().report(shareModel, event.isSuccess);
        }
        finishSafely();
        AppMethodBeat.o(1777);
    }

    public final void finishSafely() {
        AppMethodBeat.i(1778);
        // Several paths can close the activity for one share (callbacks, the subscriber,
        // onResume), so repeated calls must be harmless.
        if (!isFinishing()) {
            finish();
        }
        AppMethodBeat.o(1778);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(1780);
        super.onResume();
        if (exited) {
            finishSafely();
        } else if (shareModel != null && paused) {
            // Example: onPause sets paused, then onResume with channel "wechatMoment" closes the
            // activity. If onStop ran in between, paused is false and it stays open. A null
            // channel matches neither value.
            if (TextUtils.equals(shareModel.channel, "wechatFriends") ||
                    TextUtils.equals(shareModel.channel, "wechatMoment")) {
                finishSafely();
            }
        }
        AppMethodBeat.o(1780);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(1781);
        super.onPause();
        paused = true;
        AppMethodBeat.o(1781);
    }

    @Override
    public void onStop() {
        AppMethodBeat.i(1782);
        super.onStop();
        // Clearing here means a stop followed by a restart is not taken as a return from the
        // share.
        paused = false;
        AppMethodBeat.o(1782);
    }

    @Override
    public void onExit() {
        exited = true;
    }

    @Override
    public void onBackground() {
        exited = true;
    }

    @Override
    public void onForeground() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
