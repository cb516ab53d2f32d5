/*
 * Logs the IM account in automatically. Both autoLogin entry points subscribe to loginWithRetry,
 * which applies RxJava's retry to tryAutoLogin. tryAutoLogin emits TRUE when already logged in,
 * and FALSE when the status is null or its wontAutoLogin() is true. Otherwise it fetches a message
 * secret, checks uid and accId, decrypts the secret when flagged and passes it to
 * loginImWithSecret. That method turns the callback-based IM login into an Observable through a
 * PublishSubject fed by the callbacks. All methods and lambdas except init first offer the call to
 * PatchDispatcher and return its result when supported.
 */
package com.bx.baseim.login;

import io.reactivex.functions.Consumer;
import app.imlogin.IMLoginHelper;
import app.imlogin.ReportUtil;
import io.reactivex.subjects.PublishSubject;
import observers.SimpleObserver;
import app.user2.UserManager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bx.baseim.model.MessageSecret;
import com.bx.baseim.net.ApiException;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.repository.model.BaseUserInfo;
import com.elralix.net.bean.ResponseResult;
import com.velvatra.accountservice.AccountService;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.AutoLoginService;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.constant.StatusCodeEnum;

import repository.MessageSecretRepository;

import im.recent.ResultCallback;

import logging.Logger2;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.disposables.Disposable;

import autologin.AutoLoginCallback;

import track.Tracker;

@Route(path = "/autoLogin/service")
public class AutoLoginServiceImpl implements AutoLoginService {

    /**
     * Nothing is prepared here; the login flow reads its state from the IM, user and account
     * singletons each time it runs.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void autoLogin() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2207, 0).isSupported) {
            return;
        }
        // When an account is already logged in the method returns before the start log, so no end
        // log follows either.
        AppMethodBeat.i(7143);
        // 已经登陆
        if (IMService.getInstance().getLoginService().isAccountLogged()) {
            AppMethodBeat.o(7143);
            return;
        }
        Logger2.log("AutoLoginServiceImpl retrying start");
        // Passing 0 gives a single attempt with no resubscription. This observer overrides no
        // callback, so the result and any error go only to SimpleObserver's own handlers.
        loginWithRetry(0)
                .doFinally(() -> {
                    if (PatchDispatcher.dispatch(new Object[0], null, true, 2207, 9).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(7159);
                    // doFinally runs after completion, error or disposal, so this end log pairs
                    // with the start log in every case.
                    Logger2.log("AutoLoginServiceImpl retrying end");
                    AppMethodBeat.o(7159);
                })
                .subscribe(new SimpleObserver<Boolean>() {
                });
        AppMethodBeat.o(7143);
    }

    @Override
    public void autoLogin(AutoLoginCallback callback) {
        if (PatchDispatcher.dispatch(new Object[]{callback}, this, false, 2207, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(7145);
        // Also a single attempt. Unlike autoLogin(), this method does not check the logged-in
        // state first, but tryAutoLogin does and emits TRUE in that case.
        loginWithRetry(0).subscribe(new SimpleObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSucc) {
                if (PatchDispatcher.dispatch(new Object[]{isSucc}, this, false, 2205, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(7130);
                super.onNext(isSucc);
                // The callback may be null; the result then goes only to the super handler.
                if (null == callback) {
                    AppMethodBeat.o(7130);
                    return;
                }
                // FALSE arrives when tryAutoLogin finds a status that does not allow auto login,
                // and it is reported as a failure with a fixed message.
                if (Boolean.TRUE.equals(isSucc)) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(new Exception("\u8be5\u5e10\u53f7\u88ab\u7981\u6b62\u767b\u5f55"));
                }
                AppMethodBeat.o(7130);
            }

            @Override
            public void onError(Throwable e) {
                if (PatchDispatcher.dispatch(new Object[]{e}, this, false, 2205, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(7132);
                super.onError(e);
                if (callback != null) {
                    // Only the message is kept; the original exception type and cause are not
                    // passed to the callback.
                    callback.onFailure(new Exception(e.getMessage()));
                }
                AppMethodBeat.o(7132);
            }
        });
        AppMethodBeat.o(7145);
    }

    /**
     * Retry `tryAutoLogin` until succ or `retryCount` times
     *
     * @param retryCount retry count
     */
    public static Observable<Boolean> loginWithRetry(int retryCount) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(retryCount)}, null, true, 2207, 2);
        if (patchResult.isSupported) {
            return (Observable) patchResult.result;
        }
        AppMethodBeat.i(7146);
        // Negative counts are clamped to 0. retry(n, predicate) resubscribes at most n times, so
        // retryCount 2 gives up to three attempts and 0 gives one.
        final int maxRetry = Math.max(0, retryCount);
        // tryAutoLogin is called once here, so its logged-in and status checks run only once;
        // retries resubscribe the returned chain without repeating those checks.
        final Observable<Boolean> observable3 = tryAutoLogin().retry(maxRetry, e -> {
            PatchResult retryPatchResult = PatchDispatcher.dispatch(new Object[]{e}, null, true, 2207, 8);
            if (retryPatchResult.isSupported) {
                return ((Boolean) retryPatchResult.result).booleanValue();
            }
            AppMethodBeat.i(7158);
            Logger2.logError(e.getMessage());
            AppMethodBeat.o(7158);
            // Every error is logged and retried while the count lasts; after that, the last error
            // reaches the subscriber.
            return true;
        });
        AppMethodBeat.o(7146);
        return observable3;
    }

    public static Observable<Boolean> tryAutoLogin() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], null, true, 2207, 3);
        if (patchResult.isSupported) {
            return (Observable) patchResult.result;
        }
        AppMethodBeat.i(7149);
        // 已经登陆直接返回true
        if (IMService.getInstance().getLoginService().isAccountLogged()) {
            Observable<Boolean> observable = Observable.just(Boolean.TRUE);
            AppMethodBeat.o(7149);
            return observable;
        }

        // A null status, like one whose wontAutoLogin() is true, skips the secret request and
        // yields FALSE below.
        StatusCodeEnum status = IMService.getInstance().getLoginService().getStatus();
        // 当前状态码可以发起自动登录
        if (status != null && !status.wontAutoLogin()) {
            // doOnError is placed before flatMap, so it reports only failures of the secret
            // request, not the errors built inside flatMap or the IM login errors.
            Observable<Boolean> observable = MessageSecretRepository.getInstance().getMessageSecret()
                    .doOnError(e -> {
                        if (PatchDispatcher.dispatch(new Object[]{e}, null, true, 2207, 7).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(7157);
                        HashMap<String, String> params = new HashMap<>(2);
                        // error_code is only added for ApiException, while error_reason is always
                        // added and may hold a null message.
                        if (e instanceof ApiException) {
                            params.put("error_code", ((ApiException) e).getCode());
                        }
                        params.put("error_reason", e.getMessage());
                        Tracker.report("page_CloudLogin", "event_clickCloudLoginError", "ElementId-HBH292B2", params);
                        AppMethodBeat.o(7157);
                    })
                    .flatMap((ResponseResult<MessageSecret> result) -> {
                        PatchResult secretPatchResult = PatchDispatcher.dispatch(new Object[]{result}, null, true, 2207, 6);
                        if (secretPatchResult.isSupported) {
                            return (ObservableSource<Boolean>) secretPatchResult.result;
                        }
                        AppMethodBeat.i(7156);
                        // A null response or null data ends this attempt with an error, which the
                        // retry predicate then sees.
                        if (result != null && result.getData() != null) {
                            MessageSecret messageSecret = result.getData();

                            String uid = UserManager.getInstance().getUid();
                            // Both uid and accId are required: they go into the decryption key,
                            // and accId is also the IM login account.
                            if (TextUtils.isEmpty(uid)) {
                                Observable<Boolean> errorObservable = Observable.error(new Exception("IMLogin retry getMessageSecret success logout uid == null "));
                                AppMethodBeat.o(7156);
                                return errorObservable;
                            }

                            BaseUserInfo baseUserInfo = AccountService.getInstance().getUserInfo(BaseUserInfo.class);
                            if (baseUserInfo == null || TextUtils.isEmpty(baseUserInfo.accId)) {
                                Observable<Boolean> errorObservable = Observable.error(new Exception("IMLogin retry getMessageSecret success logout accId = " + (baseUserInfo == null ? "NULL" : baseUserInfo.accId)));
                                AppMethodBeat.o(7156);
                                return errorObservable;
                            }
                            String accId = baseUserInfo.accId;
                            // 解密
                            String secret = messageSecret.secret;
                            boolean needDecrypt = messageSecret.needDecrypt;
                            // When needDecrypt is false, the secret is used exactly as received.
                            if (needDecrypt) {
                                String encryptionKey = IMLoginHelper.generateEncryptKey(messageSecret.appId, accId, uid);
                                // The Base64 text is decoded as UTF-8 and the first match of the
                                // generated key is removed. replaceFirst treats the key as a
                                // regular expression, so regex characters in it change what is
                                // matched.
                                String decrypt = new String(Base64.decode(secret, Base64.DEFAULT), StandardCharsets.UTF_8).replaceFirst(encryptionKey, "");
                                secret = decrypt;
                            }
                            Logger2.log("IMLoginHelper login IM retry accId=" + accId);
                            // The result of this attempt now comes from loginImWithSecret, which
                            // errors on any failed or thrown IM login.
                            Observable<Boolean> observable3 = AutoLoginServiceImpl.loginImWithSecret(accId, secret);
                            AppMethodBeat.o(7156);
                            return observable3;
                        }
                        Observable<Boolean> errorObservable = Observable.error(new Exception("IMLogin retry getMessageSecret success logout messageSecret == null "));
                        AppMethodBeat.o(7156);
                        return errorObservable;
                    });
            AppMethodBeat.o(7149);
            return observable;
        }

        Logger2.log("AutoLoginServiceImpl status=" + status);
        Observable<Boolean> observable = Observable.just(Boolean.FALSE);
        AppMethodBeat.o(7149);
        return observable;
    }


    /**
     * Emits TRUE and completes when login succeeds, and emits an error when login throws, fails
     * or reports an exception.
     */
    public static Observable<Boolean> loginImWithSecret(String accId, String secretKey) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{accId, secretKey}, null, true, 2207, 4);
        if (patchResult.isSupported) {
            return (Observable) patchResult.result;
        }
        AppMethodBeat.i(7151);
        // The subject relays the IM callback results to the subscriber of the returned Observable.
        PublishSubject<Boolean> imobservable = PublishSubject.create();
        // The login call starts only on subscription, so nothing happens until the chain is
        // subscribed. A retry reaches here through a new flatMap call with a new subject.
        Observable<Boolean> loginObservable = imobservable
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    if (PatchDispatcher.dispatch(new Object[]{accId, secretKey, imobservable, disposable}, null, true, 2207, 5).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(7154);
                    try {
                        // 登陆IM
                        IMService.getInstance().getLoginService().login(
                                accId, secretKey,
                                new ResultCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        if (PatchDispatcher.dispatch(new Object[]{aVoid}, this, false, 2206, 0).isSupported) {
                                            return;
                                        }
                                        AppMethodBeat.i(7134);
                                        Logger2.log("IMLogin retry login IM success");
                                        // onComplete follows the single TRUE, so the inner stream
                                        // of flatMap finishes and the Boolean reaches the outer
                                        // subscriber.
                                        imobservable.onNext(true);
                                        imobservable.onComplete();
                                        AppMethodBeat.o(7134);
                                    }

                                    @Override
                                    public void onException(Throwable throwable) {
                                        if (PatchDispatcher.dispatch(new Object[]{throwable}, this, false, 2206, 2).isSupported) {
                                            return;
                                        }
                                        AppMethodBeat.i(7136);
                                        // Thrown exceptions become stream errors. The account id
                                        // and the exception's class and message are reported with
                                        // an empty code.
                                        imobservable.onError(throwable);
                                        ReportUtil.reportError(accId, "", throwable.getClass().toString(), throwable.getMessage());
                                        Logger2.log("IMLogin retry login IM error =" + throwable.getMessage());
                                        AppMethodBeat.o(7136);
                                    }

                                    @Override
                                    public void onFailed(int code) {
                                        if (PatchDispatcher.dispatch(new Object[]{new Integer(code)}, this, false, 2206, 1).isSupported) {
                                            return;
                                        }
                                        AppMethodBeat.i(7135);
                                        HashMap<String, String> params = new HashMap<>(1);
                                        // A numeric failure code is tracked with the same event
                                        // used for secret-request errors, and reported with empty
                                        // class and message fields.
                                        params.put("error_code", String.valueOf(code));
                                        Tracker.report("page_CloudLogin", "event_clickCloudLoginError", "ElementId-HBH292B2", params);
                                        ReportUtil.reportError(accId, String.valueOf(code), "", "");
                                        Logger2.log("IMLogin retry login IM fail errorCode=" + code);
                                        imobservable.onError(new Exception("IMLogin retry login IM fail errorCode=" + code));
                                        AppMethodBeat.o(7135);
                                    }
                                }
                        );

                    } catch (Exception e) {
                        // A synchronous throw from login is turned into a stream error, like the
                        // callback failures.
                        imobservable.onError(e);
                    }
                    AppMethodBeat.o(7154);
                });
        AppMethodBeat.o(7151);
        return loginObservable;
    }
}
