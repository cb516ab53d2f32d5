/*
 * Shows the user-agreement prompt as a popup whose text turns the privacy and service phrases into
 * links to web pages. y() builds the view: it parses the HTML agreement string, puts a clickable
 * span on each occurrence of each phrase, and wires the confirm and reject buttons. Confirm runs
 * the caller's listener and then calls h(). Reject calls h() and finishes the host activity.
 * Callers use show(), which constructs the window, passes Gravity.CENTER to r0 and then calls t0.
 */
package com.st.container.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.environment.EnvironmentService;
import com.velvatra.popup.BasePopupWindow;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.res2.AgreementIds;
import app.res2.AgreementStrings;
import app.res2.ButtonRes;
import app.res2.DialogRes;

public class AgreementPopWindow extends BasePopupWindow {

    /**
     * Run only from the confirm button, with that button's view, just before h() is called.
     */
    public final View.OnClickListener clickListener;
    /**
     * Held so the reject path can finish the host activity.
     */
    public final Activity activity;

    public AgreementPopWindow(Activity activity, View.OnClickListener listener) {
        super(activity);
        AppMethodBeat.i(124844);
        m0(false);
        W(false);
        clickListener = listener;
        this.activity = activity;
        AppMethodBeat.o(124844);
    }


    public static void show(Activity activity, View.OnClickListener listener) {
        AppMethodBeat.i(124842);
        AgreementPopWindow popWindow = new AgreementPopWindow(activity, listener);
        popWindow.r0(Gravity.CENTER);
        popWindow.t0();
        AppMethodBeat.o(124842);
    }


    @Override
    public View y() {
        AppMethodBeat.i(124849);
        View view = c(ButtonRes.buttonOk);
        TextView confirm = view.findViewById(AgreementIds.liveStart);
        TextView content = view.findViewById(AgreementIds.dialogStart);
        TextView reject = view.findViewById(AgreementIds.callVideoBtn);
        // Html.fromHtml drops the markup, so the link offsets below are taken from the parsed text
        // and not from this raw string.
        String agreementHtml = m().getResources().getString(AgreementStrings.agreementHtml);
        Spanned spanned = Html.fromHtml(agreementHtml);
        SpannableStringBuilder style;
        // Spans must go on the object that is displayed. Reusing the parsed builder keeps its
        // formatting, while the fallback wraps the raw string without parsing it.
        if (spanned instanceof SpannableStringBuilder) {
            style = (SpannableStringBuilder) spanned;
        } else {
            style = new SpannableStringBuilder(agreementHtml);
        }
        String privacyText = m().getResources().getString(AgreementStrings.privacyText);
        String serviceText = m().getResources().getString(AgreementStrings.serviceText);
        // Match offsets from this plain copy line up with style's indices, because both hold the
        // same characters.
        String html = style.toString();
        //设置clickSpan
        Matcher privacyMatcher = Pattern.compile(privacyText).matcher(html);
        while (privacyMatcher.find()) {
            style.setSpan(createLinkSpan(v -> openPrivacyAgreement(v)),
                    privacyMatcher.start(),
                    privacyMatcher.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        Matcher serviceMatcher = Pattern.compile(serviceText).matcher(html);
        while (serviceMatcher.find()) {
            style.setSpan(createLinkSpan(v -> openServiceAgreement(v)),
                    serviceMatcher.start(),
                    serviceMatcher.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // Without LinkMovementMethod, taps never reach ClickableSpan.onClick, so the links would
        // be drawn but would do nothing.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(style);
        //点击同意
        confirm.setOnClickListener(this::onConfirmClick);
        reject.setOnClickListener(this::onRejectClick);
        AppMethodBeat.o(124849);
        return view;
    }

    /**
     * The listener runs before h(), so it sees the popup still in place.
     */
    private void onConfirmClick(View view) {
        AppMethodBeat.i(124856);
        clickListener.onClick(view);
        h();
        AppMethodBeat.o(124856);
    }

    /**
     * Closes out without running the listener and ends the activity that hosts the popup.
     */
    private void onRejectClick(View view) {
        AppMethodBeat.i(124854);
        h();
        activity.finish();
        AppMethodBeat.o(124854);
    }

    private void openPrivacyAgreement(View view) {
        AppMethodBeat.i(124859);
        openUrl("https://h5.agreement.example/pandora/2617");
        AppMethodBeat.o(124859);
    }

    private void openServiceAgreement(View view) {
        AppMethodBeat.i(124857);
        openUrl("https://h5.agreement.example/pandora/2619");
        AppMethodBeat.o(124857);
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK allows
     * startActivity from a Context that is not an Activity.
     */
    public final void openUrl(String url) {
        AppMethodBeat.i(124851);
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        m().startActivity(intent);
        AppMethodBeat.o(124851);
    }

    /**
     * Each call builds a new span, so every matched range gets its own span. The span forwards
     * taps to the listener and paints its text in the agreement_link color with no underline,
     * reading the color through the EnvironmentService context rather than the popup's.
     */
    public static ClickableSpan createLinkSpan(View.OnClickListener listener) {
        AppMethodBeat.i(124853);
        ClickableSpan textSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppMethodBeat.i(124825);
                listener.onClick(widget);
                AppMethodBeat.o(124825);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                AppMethodBeat.i(124827);
                ds.setColor(ContextCompat.getColor(EnvironmentService.getInstance().getContext(), com.st.container.R.color.agreement_link));    //设置文字颜色
                ds.setUnderlineText(false);      //设置是否显示下划线
                AppMethodBeat.o(124827);
            }
        };
        AppMethodBeat.o(124853);
        return textSpan;
    }

}
