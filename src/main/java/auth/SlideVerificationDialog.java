/*
 * Dialog fragment that shows a captcha web view and reports a passed check to a caller.
 * newInstance puts the callback in a field and the cert type in the arguments. onCreate reads the
 * cert type back, and onCreateView inflates the layout and finds the captcha view, falling back to
 * an empty view if inflation throws. onActivityCreated runs after the view exists and calls
 * setupCaptcha. setupCaptcha sizes the view and starts the captcha in a mode chosen from the cert
 * type. A pass with a non-empty rid shows a toast, hands a VerifyResult2 to the callback and
 * dismisses the dialog.
 */
package auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.widget2.DrawableIds;
import app.widget2.LayoutIds;
import app.widget2.ResIds;
import app.widget2.StringIds;
import app.widget2.Strings;

import base.BaseDialogFragment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.ishumei.sdk.captcha.SmCaptchaWebView;
import com.ishumei.smantifraud.SmAntiFraud;
import com.velvatra.lux.utils.LuxResourcesKt;

import app.lux2.LuxToast;

import app.text2.DensityUtils;

import report.ExceptionReporter;

import logging.Logger2;

public class SlideVerificationDialog extends BaseDialogFragment {
    /**
     * Stays null when the window is missing or inflation failed, and setupCaptcha then returns
     * without doing anything.
     */
    public SmCaptchaWebView captchaView;
    /**
     * Starts empty; the empty value and any unknown code both fall to the "slide" mode in getMode.
     */
    public String certType = "";
    /**
     * Kept only in this field, not in the arguments bundle, which is why onSuccess checks it for
     * null before calling.
     */
    public Callback2 callback = null;

    public interface Callback2 {
        void onVerified(VerifyResult2 verifyResult2);
    }

    /**
     * A null type leaves the key out, so onCreate reads its default "100", which getMode maps to
     * "slide".
     */
    public static SlideVerificationDialog newInstance(String str, Callback2 callback2) {
        AppMethodBeat.i(972);
        SlideVerificationDialog slideVerificationDialog = new SlideVerificationDialog();
        slideVerificationDialog.setCallback(callback2);
        Bundle bundle = new Bundle();
        if (str != null) {
            bundle.putString("certType", str);
        }
        slideVerificationDialog.setArguments(bundle);
        AppMethodBeat.o(972);
        return slideVerificationDialog;
    }

    public static void show2(AppCompatActivity appCompatActivity, String str, Callback2 callback2) {
        AppMethodBeat.i(971);
        // Uses the activity's support fragment manager, so it must be given an AppCompatActivity
        // that can still commit fragments.
        newInstance(str, callback2).show(appCompatActivity.getSupportFragmentManager());
        AppMethodBeat.o(971);
    }

    /**
     * Maps the cert type to a captcha mode: "104" to "select", "105" to "seq_select", "106" to
     * "icon_select" and "107" to "spatial_select". "100", "" or any other value gives "slide".
     */
    public String getMode() {
        String str;
        AppMethodBeat.i(983);
        switch (this.certType) {
            case "104":
                str = "select";
                break;
            case "105":
                str = "seq_select";
                break;
            case "106":
                str = "icon_select";
                break;
            case "107":
                str = "spatial_select";
                break;
            default:
                str = "slide";
                break;
        }
        AppMethodBeat.o(983);
        return str;
    }

    public final void setupCaptcha() {
        AppMethodBeat.i(981);
        SmCaptchaWebView smCaptchaWebView = this.captchaView;
        if (smCaptchaWebView == null) {
            AppMethodBeat.o(981);
            return;
        }
        // 80% of the screen width, height kept at a 325:236.5 ratio
        ViewGroup.LayoutParams layoutParams = smCaptchaWebView.getLayoutParams();
        // For a 1080 px wide screen the width is 864 and the height is 864 × 236.5 / 325 ≈ 628.7,
        // cut to 628.
        layoutParams.width = (int) (DensityUtils.getScreenWidth() * 0.8d);
        layoutParams.height = (int) ((layoutParams.width * 236.5f) / 325.0f);
        this.captchaView.setLayoutParams(layoutParams);
        this.captchaView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Stops the WebView offering to remember passwords typed into the captcha page.
        this.captchaView.getSettings().setSavePassword(false);
        SmCaptchaWebView.ResultListener resultListener = new SmCaptchaWebView.ResultListener() {
            @Override // com.ishumei.sdk.captcha.SmCaptchaWebView.ResultListener
            public void onError(int code) {
                AppMethodBeat.i(966);
                Logger2.info("SlideVerificationDialog", "code:" + code);
                AppMethodBeat.o(966);
            }

            @Override // com.ishumei.sdk.captcha.SmCaptchaWebView.ResultListener
            public void onReady() {
                AppMethodBeat.i(964);
                Logger2.info("SlideVerificationDialog", "onReady");
                AppMethodBeat.o(964);
            }

            @Override // com.ishumei.sdk.captcha.SmCaptchaWebView.ResultListener
            public void onSuccess(CharSequence charSequence, boolean pass) {
                AppMethodBeat.i(968);
                Logger2.debug("SlideVerificationDialog", "onSuccess rid:" + ((Object) charSequence) + " pass:" + pass);
                if (pass && !TextUtils.isEmpty(charSequence)) {
                    if (SlideVerificationDialog.this.getActivity() != null && SlideVerificationDialog.this.isAdded()) {
                        LuxToast.showText(LuxResourcesKt.getString(Strings.verifySuccess));
                        VerifyResult2 verifyResult2 = new VerifyResult2();
                        verifyResult2.rid = charSequence.toString();
                        Callback2 callback2 = SlideVerificationDialog.this.callback;
                        if (callback2 != null) {
                            callback2.onVerified(verifyResult2);
                        }
                        // The dismiss comes after the callback, so the caller receives the rid
                        // while the dialog is still attached.
                        SlideVerificationDialog.this.dismiss();
                    }
                    AppMethodBeat.o(968);
                    return;
                }
                AppMethodBeat.o(968);
            }
        };
        SmCaptchaWebView.SmOption smOption = new SmCaptchaWebView.SmOption();
        smOption.setOrganization(LuxResourcesKt.getString(Strings.smOrganization));
        smOption.setAppId("YOUR_APP_ID");
        smOption.setDeviceId(SmAntiFraud.getDeviceId());
        smOption.setMode(getMode());
        // A non-success init code is only logged; the dialog stays open and no callback is made.
        int initWithOption = this.captchaView.initWithOption(smOption, resultListener);
        if (SmCaptchaWebView.SMCAPTCHA_SUCCESS != initWithOption) {
            Logger2.error("SlideVerificationDialog", "init failed:" + initWithOption);
        }
        AppMethodBeat.o(981);
    }

    public void setCallback(Callback2 callback2) {
        this.callback = callback2;
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onActivityCreated(@Nullable Bundle bundle) {
        AppMethodBeat.i(978);
        super.onActivityCreated(bundle);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(StringIds.dialogAnimation);
        }
        // Runs here, not in onCreate, because captchaView is only assigned in onCreateView, which
        // comes earlier in the lifecycle.
        setupCaptcha();
        AppMethodBeat.o(978);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        AppMethodBeat.i(973);
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Reads "100" when the key was left out because newInstance got a null type.
            this.certType = arguments.getString("certType", "100");
        }
        AppMethodBeat.o(973);
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        AppMethodBeat.i(976);
        View view = null;
        // A tap outside closes the dialog without calling the callback.
        getDialog().setCanceledOnTouchOutside(true);
        // With no window, the default view is returned, so captchaView stays null and setupCaptcha
        // skips setup.
        if (getDialog().getWindow() == null) {
            View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
            AppMethodBeat.o(976);
            return onCreateView;
        }
        // requestFeature has to come before the dialog's content is set, which is why it is done
        // here before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(DrawableIds.dialogBackground);
        // Matches the 80% width that setupCaptcha gives the captcha view.
        getDialog().getWindow().getAttributes().width = (int) (DensityUtils.getScreenWidth() * 0.8d);
        try {
            view = layoutInflater.inflate(LayoutIds.slideVerificationDialog, viewGroup, false);
            this.captchaView = (SmCaptchaWebView) view.findViewById(ResIds.captchaWebView);
        } catch (Exception e) {
            ExceptionReporter.INSTANCE.report("WebView", "SlideVerificationDialog", e.getMessage());
            view = new View(getContext());
            if (e.getMessage() != null && e.getMessage().contains("webview")) {
                LuxToast.showText("请稍后重试");
            }
        }
        AppMethodBeat.o(976);
        return view;
    }
}
