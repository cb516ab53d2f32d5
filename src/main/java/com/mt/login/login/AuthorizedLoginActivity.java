/*
 * Handles a routed request to authorize the app identified by appCode for the current user. It
 * reads the code from the route extras, then either finishes at once, starts a login, or begins a
 * request that opens a scheme. That request is wrapped in a loading transformer and finishes the
 * screen when it ends. The pending request is kept in a disposable container, which is disposed
 * when the screen is destroyed.
 */
package com.mt.login.login;

import app.meta.ContextUtils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import res.StringIds;

import app.oauth.OauthLauncher;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.lift.ResultSubscriber;
import com.velvatra.accountservice.AccountService;

import app.lux2.LuxToast;

import report.ExceptionReporter;

import app.util2.LoadingTransformer;

import app.user2.UserManager;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

@Route(path = "/login/thirdAuth")
public class AuthorizedLoginActivity extends Activity {

    @Autowired
    public String appCode;

    public CompositeDisposable subscriptions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(563);
        super.onCreate(savedInstanceState);

        // This must run before handleAuthorization reads appCode. Without it the field stays null
        // and the screen finishes immediately.
        ARouter.getInstance().inject(this);

        ExceptionReporter.INSTANCE.report("login", "AuthorizedLoginCreated", "页面使用情况");

        String userId = UserManager.getInstance().getUserId();
        handleAuthorization(appCode, userId);
        AppMethodBeat.o(563);
    }

    /**
     * Checks run in order, and each one ends the screen. An inactive context shows a toast and
     * finishes. An empty appCode finishes silently. An empty sid hands the code to OauthLauncher,
     * starts a login and finishes. Every early exit calls AppMethodBeat.o first, so the i/o calls
     * stay paired.
     */
    public final void handleAuthorization(String appCode, String sid) {
        AppMethodBeat.i(566);
        if (!ContextUtils.isActive(this)) {
            LuxToast.showText(getString(StringIds.msgPageUnavailable));
            finish();
            AppMethodBeat.o(566);
            return;
        }
        if (TextUtils.isEmpty(appCode)) {
            finish();
            AppMethodBeat.o(566);
            return;
        }
        if (TextUtils.isEmpty(sid)) {
            OauthLauncher.getInstance().checkNotEmpty(appCode);
            AccountService.getInstance().login();
            finish();
            AppMethodBeat.o(566);
            return;
        }
        // The container is created lazily, so onDestroy finds it null when no request was started.
        if (subscriptions == null) {
            subscriptions = new CompositeDisposable();
        }
        // doFinally closes the activity once the stream completes, fails or is cancelled.
        Flowable stream = OauthLauncher.getInstance().loginAndOpenScheme(sid, appCode, this)
                .compose(LoadingTransformer.showLoading(this))
                .doFinally(this::finish);
        ResultSubscriber subscriber = new ResultSubscriber<>();
        stream.subscribe(subscriber);
        // The subscriber is tracked here so that onDestroy can dispose it.
        subscriptions.add((Disposable) subscriber);
        AppMethodBeat.o(566);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(570);
        super.onDestroy();
        if (subscriptions != null) {
            subscriptions.dispose();
        }
        AppMethodBeat.o(570);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
