/*
 * Logs the current account into the IM service once the app account is logged in. login checks
 * that an account session exists and that IM is not yet logged in, then asks
 * MessageSecretRepository for a message secret. The subscriber's callbacks check the uid and
 * accId, decode the secret when it is flagged as encrypted, and pass accId and secret to the IM
 * login, logging and reporting any failure. generateEncryptKey and tailSixChars derive the key
 * that is stripped from the decoded secret. Each method first asks PatchDispatcher and returns
 * straight away when it reports the call as supported.
 */
package app.imlogin;

import app.meta.Md5Util;

import app.user2.UserManager;

import android.text.TextUtils;
import android.util.Base64;

import com.bx.baseim.model.MessageSecret;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.repository.model.BaseUserInfo;
import com.elralix.net.lift.ResultSubscriber;
import com.velvatra.accountservice.AccountService;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMService;

import repository.MessageSecretRepository;

import im.recent.ResultCallback;

import logging.Logger2;

import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.Nullable;

public class IMLoginHelper {

    public static void login() {
        // When the dispatcher reports this call as supported, none of the login steps below run.
        if (PatchDispatcher.dispatch(new Object[0], null, true, 2210, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(7176);
        Logger2.log("IMLoginHelper login");
        // Without an app account session there is no uid or accId to log in with, so nothing is
        // requested.
        if (!AccountService.getInstance().isLogin()) {
            AppMethodBeat.o(7176);
            return;
        }
        // Skips the secret request when the IM service already holds a logged-in account, so it is
        // not logged in twice.
        if (IMService.getInstance().getLoginService().isAccountLogged()) {
            AppMethodBeat.o(7176);
            return;
        }

        // The remaining steps run inside this subscriber's callbacks; login's own trace is closed
        // after this call returns, whether or not a callback has run yet.
        MessageSecretRepository.getInstance().getMessageSecret(new ResultSubscriber(){
            public void handleMessageSecret(MessageSecret messageSecret) {
                if (PatchDispatcher.dispatch(new Object[]{messageSecret}, this, false, 2209, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(7171);
                super.onSuccess(messageSecret);
                if (messageSecret == null) {
                    Logger2.log("IMLoginHelper getMessageSecret success logout messageSecret == null ");
                    AppMethodBeat.o(7171);
                    return;
                }

                String uid = UserManager.getInstance().getUid();
                if (TextUtils.isEmpty(uid)) {
                    Logger2.log("IMLoginHelper getMessageSecret success logout uid == null ");
                    AppMethodBeat.o(7171);
                    return;
                }

                BaseUserInfo baseUserInfo = AccountService.getInstance().getUserInfo(BaseUserInfo.class);
                // Both a missing user info object and an empty accId end the attempt; the log
                // shows "NULL" only for the first case.
                if (baseUserInfo == null || TextUtils.isEmpty(baseUserInfo.accId)) {
                    Logger2.log("IMLoginHelper getMessageSecret success logout accId = " + ((baseUserInfo == null) ? "NULL" : baseUserInfo.accId));
                    AppMethodBeat.o(7171);
                    return;
                }
                String accId = baseUserInfo.accId;
                String secret = messageSecret.secret;
                // Flagged secrets are Base64 text whose decoded UTF-8 form contains the derived
                // key; replaceFirst (a regular-expression match) removes only its first
                // occurrence, e.g. decoded "KEYabc" with key "KEY" gives "abc".
                if (messageSecret.needDecrypt) {
                    String encryptKey = generateEncryptKey(messageSecret.appId, accId, uid);
                    secret = new String(Base64.decode(secret, Base64.DEFAULT), StandardCharsets.UTF_8).replaceFirst(encryptKey, "");
                }

                // Catches only exceptions thrown while starting the IM login; results that arrive
                // later go to the callback below.
                try {
                    Logger2.log("IMLoginHelper login IM accId=" + accId);
                    IMService.getInstance().getLoginService().login(accId, secret, new ResultCallback() {
                        public void handleLoginSuccess(Void unused) {
                            if (PatchDispatcher.dispatch(new Object[]{unused}, this, false, 2208, 0).isSupported) {
                                return;
                            }
                            AppMethodBeat.i(7160);
                            Logger2.log("IMLoginHelper login IM success");
                            AppMethodBeat.o(7160);
                        }

                        @Override
                        public void onFailed(int errorCode) {
                            if (PatchDispatcher.dispatch(new Object[]{errorCode}, this, false, 2208, 1).isSupported) {
                                return;
                            }
                            AppMethodBeat.i(7161);
                            Logger2.log("IMLoginHelper login IM errorCode = " + errorCode);
                            // Failures report the accId and numeric code, with empty strings in
                            // the exception class and message fields.
                            ReportUtil.reportError(accId, String.valueOf(errorCode), "", "");
                            AppMethodBeat.o(7161);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            if (PatchDispatcher.dispatch(new Object[]{throwable}, this, false, 2208, 2).isSupported) {
                                return;
                            }
                            AppMethodBeat.i(7162);
                            Logger2.log("IMLoginHelper login IM onException = " + throwable.getMessage());
                            // Exceptions report the class and message with an empty error code,
                            // the reverse of the onFailed report.
                            ReportUtil.reportError(accId, "", throwable.getClass().toString(), throwable.getMessage());
                            AppMethodBeat.o(7162);
                        }

                        @Override
                        public void onSuccess(Object result) {
                            AppMethodBeat.i(7163);
                            handleLoginSuccess((Void) result);
                            AppMethodBeat.o(7163);
                        }
                    });
                } catch (Exception e) {
                    Logger2.logError("IMLoginHelper login error " + e.getMessage());
                }
                AppMethodBeat.o(7171);
            }

            @Override
            public void onFailure(@Nullable String code, @Nullable String msg) {
                if (PatchDispatcher.dispatch(new Object[]{code, msg}, this, false, 2209, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(7170);
                super.onFailure(code, msg);
                Logger2.log("IMLoginHelper getMessageSecret error code=" + code + " , msg = " + msg);
                AppMethodBeat.o(7170);
            }

            @Override
            public void onError(Throwable t) {
                if (PatchDispatcher.dispatch(new Object[]{t}, this, false, 2209, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(7169);
                super.onError(t);
                Logger2.log("IMLoginHelper getMessageSecret error logout , e = " + t.getMessage());
                AppMethodBeat.o(7169);
            }

            @Override
            public void onSuccess(Object result) {
                AppMethodBeat.i(7172);
                handleMessageSecret((MessageSecret) result);
                AppMethodBeat.o(7172);
            }

        });

        AppMethodBeat.o(7176);
    }

    /**
     * 生成加密key
     *
     * @param appId   appId
     * @param accId   accId
     * @param uid     uid
     * @return key
     */
    public static String generateEncryptKey(int appId, String accId, String uid) {
        // A patched result is returned as the key without any of the checks below.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{appId, accId, uid}, null, true, 2210, 1);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(7177);
        // A null, empty or whitespace-only accId or uid throws NullPointerException, after the
        // trace for this method is closed.
        if (StringUtils.isAnyBlank(accId, uid)) {
            NullPointerException exception = new NullPointerException("can not generate encryptKey, param is null");
            AppMethodBeat.o(7177);
            throw exception;
        }
        char[] accChars = tailSixChars(accId);
        char[] uidChars = tailSixChars(uid);
        StringBuilder builder = new StringBuilder();
        // Interleaves the two six-character tails, e.g. accId "A12345678" gives "345678" and uid
        // "42" gives "420000", producing "344250607080".
        for (int i = 0; i < 6; i++) {
            builder.append(accChars[i]).append(uidChars[i]);
        }
        // appId is prefixed as decimal text (appId 7 gives "7344250607080"); that string is
        // hashed, the full accId is appended to the hash, and the result is hashed again.
        String encryptKey = Md5Util.md5(Md5Util.md5(appId + builder.toString()) + accId);
        AppMethodBeat.o(7177);
        return encryptKey;
    }

    /**
     * 获取 String 的结尾6位
     * @param s  s
     * @return char数组
     */
    public static char[] tailSixChars(String s) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{s}, null, true, 2210, 2);
        if (result.isSupported) {
            return (char[]) result.result;
        }
        AppMethodBeat.i(7178);

        // Short strings are padded at the end with zeros: "42" formats with "%04d" to "0000" and
        // becomes "420000"; an empty string becomes "000000".
        if (s.length() < 6) {
            s += String.format("%0" + (6 - s.length()) + "d", 0);
        }
        // Takes the last six characters, so "A12345678" yields "345678"; a null argument fails at
        // the length check above.
        char[] chars = s.substring(s.length() - 6).toCharArray();
        AppMethodBeat.o(7178);
        return chars;
    }
}
