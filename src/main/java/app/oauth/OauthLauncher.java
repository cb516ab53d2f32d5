/*
 * Builds an RxJava stream that trades an OAuth type and auth code for a login result through
 * LoginApi, then opens the scheme URI from that result as a view intent. A single shared instance
 * is reached through a lazily loaded holder class. The returned Flowable does nothing until
 * subscribed. On subscription it runs onBeforeRequest. Errors and unusable results are shown as
 * toasts, and a usable scheme is launched with ACTION_VIEW.
 */
package app.oauth;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.login.repository.model.OauthBean;
import com.elralix.net.bean.ResponseResult;

import app.lux2.LuxToast;

import app.login.LoginApi;

import io.reactivex.Flowable;

public class OauthLauncher {

    /**
     * Class initialization runs this static block once, on the first getInstance call, so INSTANCE
     * is created lazily without explicit locking.
     */
    public static class InstanceHolder {
        public static final OauthLauncher INSTANCE;

        static {
            AppMethodBeat.i(575);
            INSTANCE = new OauthLauncher();
            AppMethodBeat.o(575);
        }
    }

    public static OauthLauncher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public OauthLauncher() {
        AppMethodBeat.i(581);
        getClass().getName();
        AppMethodBeat.o(581);
    }

    public void checkNotEmpty(String name) {
        AppMethodBeat.i(588);
        TextUtils.isEmpty(name);
        AppMethodBeat.o(588);
    }

    /**
     * Returns null, not an empty stream, when either string is null or empty, so callers must
     * check before subscribing. The side effects attached here run on each subscription.
     */
    public Flowable<ResponseResult<OauthBean>> loginAndOpenScheme(
            String oauthType,
            String authCode,
            @NonNull Context context
    ) {
        AppMethodBeat.i(597);
        if (TextUtils.isEmpty(oauthType) || TextUtils.isEmpty(authCode)) {
            AppMethodBeat.o(597);
            return null;
        }

        Flowable<ResponseResult<OauthBean>> observable = LoginApi.getOauthInfo(oauthType, authCode)
                .doOnSubscribe(subscription -> {
                    onBeforeRequest();
                })
                .doOnError(throwable -> {
                    AppMethodBeat.i(601);
                    LuxToast.showText(throwable.getMessage());
                    AppMethodBeat.o(601);
                })
                .doOnNext(responseResult -> {
                    AppMethodBeat.i(600);
                    // A null result, null data or empty scheme counts as failure. The server
                    // message is shown, or the fixed fallback text when the message is missing:
                    // for example, a result with null data and msg "" shows the fallback.
                    if (responseResult == null
                            || responseResult.getData() == null
                            || TextUtils.isEmpty(responseResult.getData().scheme)) {
                        String msg = responseResult == null ? "" : responseResult.getMsg();
                        LuxToast.showText(TextUtils.isEmpty(msg) ? "网络异常" : msg);
                        AppMethodBeat.o(600);
                        return;
                    }
                    try {
                        Uri uri = Uri.parse(responseResult.getData().scheme);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // NEW_TASK lets this start an activity even when context is an application
                        // or service context rather than an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no activity can handle the returned scheme
                        LuxToast.showText(e.getMessage());
                    }
                    AppMethodBeat.o(600);
                });
        AppMethodBeat.o(597);
        return observable;
    }

    private void onBeforeRequest() throws Exception {

    }
}
