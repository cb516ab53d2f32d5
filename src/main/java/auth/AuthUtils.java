/*
 * Static helpers for the login flow: confirm dialogs styled from shared resources, cleanup of
 * country-code and text input, handling of a successful login response, reading the
 * agreement-accepted flag, opening the agreement page and finishing an activity when it is still
 * alive. onLoginSuccess always stores the response and access token first. It then either routes
 * to a profile-completion page or stores the nation code and logs in through AccountService.
 * Either way the calling activity is finished, but on the profile path that only happens once
 * navigation has arrived.
 */
package auth;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import app.widget2.DimenIds;
import app.widget2.ResourceIds;
import app.widget2.Strings;
import app.widget2.UrlConfig;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.repository.model.BaseUserInfo;
import com.mt.repository.model.LoginResponseModel;
import com.velvatra.accountservice.AccountService;
import com.velvatra.accountservice.LoginType;
import com.velvatra.lux.utils.LuxResourcesKt;

import app.util2.ClickThrottle;
import app.util2.UserPreferences;

import cache.CacheManager;

import dialog.DialogHelper;

import app.user2.UserManager;

public class AuthUtils {
    /**
     * The cancel label always comes from Strings.cancel; str and str2 are passed through to
     * DialogHelper.show as the arguments around it, and colours and text size come from shared
     * resource ids.
     */
    public static void showAlertDialog(Context context, String str, String str2, DialogHelper.Callback callback) {
        AppMethodBeat.i(953);
        DialogHelper.show(context, str, context.getResources().getString(Strings.cancel), str2, LuxResourcesKt.getColor(ResourceIds.dialogCancelColor), LuxResourcesKt.getColor(ResourceIds.dialogConfirmColor), LuxResourcesKt.getDimensionPixelSize(DimenIds.dialogTextSize), callback);
        AppMethodBeat.o(953);
    }

    /**
     * Only a confirm runs the runnable; cancel does nothing beyond whatever DialogHelper does to
     * close the dialog.
     */
    public static void showAlertDialogWithRunnable(Context context, String str, String str2, final Runnable runnable) {
        AppMethodBeat.i(954);
        showAlertDialog(context, str, str2, new DialogHelper.Callback() {
            @Override // dialog.DialogHelper.Callback
            public void onCancel() {
            }

            @Override // dialog.DialogHelper.Callback
            public void onConfirm() {
                AppMethodBeat.i(945);
                runnable.run();
                AppMethodBeat.o(945);
            }
        });
        AppMethodBeat.o(954);
    }

    /**
     * Removes a leading plus from the displayed code, so "+86" gives "86" and "852" stays "852";
     * empty text gives "", and only a null getText falls back to "86".
     */
    public static String getPhoneCountryCode(TextView textView) {
        AppMethodBeat.i(962);
        if (textView.getText() == null) {
            AppMethodBeat.o(962);
            return "86";
        }
        String charSequence = textView.getText().toString();
        if (charSequence.startsWith("+")) {
            String substring = charSequence.substring(1);
            AppMethodBeat.o(962);
            return substring;
        }
        AppMethodBeat.o(962);
        return charSequence;
    }

    /**
     * Trims the ends, then drops every space character in the text. " 138 0013 " becomes "138
     * 0013" and then "1380013". Null or empty input gives "". Tabs and other whitespace inside the
     * text are kept.
     */
    public static String normalizeText(CharSequence charSequence) {
        String str;
        AppMethodBeat.i(955);
        if (TextUtils.isEmpty(charSequence)) {
            AppMethodBeat.o(955);
            return "";
        }
        str = " ";
        String replace = charSequence.toString().trim().replace(str, "");
        AppMethodBeat.o(955);
        return replace;
    }

    /**
     * The response and access token are saved before either branch runs, so both paths see a
     * stored token.
     */
    public static void onLoginSuccess(final Activity activity, String str, LoginResponseModel loginResponseModel) {
        AppMethodBeat.i(959);
        UserManager.getInstance().saveLoginResponse(loginResponseModel);
        UserManager.getInstance().saveAccessToken(loginResponseModel.accessToken);
        if (loginResponseModel.userInfoAbsence) {
            // When the profile is incomplete, the activity is finished only in onArrival, after
            // the profile page has been reached, so the user never sees a blank gap in between.
            ARouter.getInstance().build("/login/perfectUserInfo").withString("pageName", str).withString("unionType", "3").greenChannel().navigation(activity, new NavCallback() {
                @Override // com.alibaba.android.arouter.facade.callback.NavCallback
                public void onArrival(Postcard postcard) {
                    AppMethodBeat.i(948);
                    AuthUtils.finishActivity(activity);
                    AppMethodBeat.o(948);
                }
            });
        } else {
            // Only a full login stores the nation code and logs in; the user info is read back
            // from AccountService rather than taken from the response.
            UserPreferences.getInstance().put("nation_code", loginResponseModel.nationCode);
            BaseUserInfo baseUserInfo = AccountService.getInstance().getUserInfo(BaseUserInfo.class);
            AccountService.getInstance().login(baseUserInfo, LoginType.Login);
            finishActivity(activity);
        }
        AppMethodBeat.o(959);
    }

    public static boolean isAgreementAccepted() {
        AppMethodBeat.i(961);
        // Gives false when the key was never stored.
        boolean booleanValue = CacheManager.getInstance().getBoolean("is_agreement_accept", Boolean.FALSE).booleanValue();
        AppMethodBeat.o(961);
        return booleanValue;
    }

    public static void openAgreement() {
        AppMethodBeat.i(957);
        // Rapid repeat taps are ignored, so the web page is not opened twice.
        if (ClickThrottle.isActionTooFrequent()) {
            AppMethodBeat.o(957);
        } else {
            ARouter.getInstance().build("/webpage/entry").withString("url", UrlConfig.getAgreementUrl()).navigation();
            AppMethodBeat.o(957);
        }
    }

    /**
     * Accepts null and skips activities that are already finishing, so it is harmless to call more
     * than once.
     */
    public static void finishActivity(Activity activity) {
        AppMethodBeat.i(960);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        AppMethodBeat.o(960);
    }
}
