/*
 * A full-window dialog whose texts, colors, sizes, visibilities and click listeners can be set
 * before its views exist. Each setter stores its value in a field and also updates the matching
 * view if that view has already been found, so setters work both before and after showing.
 * onCreate inflates the layout and replays every stored field onto the views. The values -99999999
 * for colors and -100000000 for sizes mean "not set", which leaves the layout's own styling in
 * place. Any exception during view setup is logged, and the setup steps after it are skipped.
 */
package com.bx.im.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import app.im.ChatThemeIds;
import app.im.LayoutResIds;
import app.im.StringIds;
import app.im.ViewIds;

import logging.Logger2;

import app.text2.DensityUtils;

public class EasyAlertDialog extends Dialog {

    public Context mContext;
    /**
     * Layout inflated in onCreate. The one-argument and theme constructors assign the default
     * layout after delegating.
     */
    public int layoutResId;
    public ImageButton closeButton;
    public TextView titleView;
    public CharSequence title = "";
    public CharSequence message = "";
    public CharSequence extraMessage = "";
    public CharSequence positiveText = "";
    public CharSequence negativeText = "";
    /**
     * Color sentinel: -99999999 means no color was supplied, and each apply step checks for it
     * before calling setTextColor.
     */
    public int titleColor = -99999999;
    public int messageColor = -99999999;
    public int positiveColor = -99999999;
    public int negativeColor = -99999999;
    /**
     * Size sentinel: -100000000 means no size was supplied, and it is compared as the float
     * -100000000.0f before calling setTextSize.
     */
    public float titleSize = -100000000;
    public float messageSize = -100000000;
    public float positiveSize = -100000000;
    public float negativeSize = -100000000;
    public TextView messageView;
    public TextView extraMessageView;
    public Button positiveButton;
    public Button negativeButton;
    public View buttonDivider;
    public View titleLayout;
    /**
     * By default only the positive button and the message are shown. Setting a negative button, a
     * title or the close flag turns those parts on.
     */
    public boolean positiveVisible = true;
    public boolean negativeVisible = false;
    public boolean titleVisible = false;
    public boolean messageVisible = true;
    public boolean closeVisible = false;
    public View.OnClickListener negativeClickListener;
    public View.OnClickListener positiveClickListener;

    /**
     * Delegates with -1, so no content view is set in the constructor. layoutResId is assigned
     * afterwards and used by onCreate.
     */
    public EasyAlertDialog(Context context) {
        this(context, ChatThemeIds.alert_dialog_theme);
        this.layoutResId = LayoutResIds.easy_alert_dialog;
    }

    public EasyAlertDialog(Context context, int themeResId) {
        this(context, -1, themeResId);
        this.layoutResId = LayoutResIds.easy_alert_dialog;
    }

    /**
     * A layout id other than -1 is set as content here and set again in onCreate. The window is
     * stretched to match the parent in both directions, while the visible box is sized separately
     * in onCreate.
     */
    public EasyAlertDialog(Context context, int layoutResId, int themeResId) {
        super(context, themeResId);
        AppMethodBeat.i(123290);
        this.mContext = context;
        if (-1 != layoutResId) {
            setContentView(layoutResId);
            this.layoutResId = layoutResId;
        }
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(layoutParams);
        AppMethodBeat.o(123290);
    }

    /**
     * Stores the flag so onCreate can reapply it, and also applies it immediately if the title
     * layout has been found.
     */
    public void setTitleVisible(boolean visible) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(visible)}, this, false, 401, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(123294);
        titleVisible = visible;
        if (this.titleLayout != null) {
            this.titleLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        AppMethodBeat.o(123294);
    }

    public void setCloseVisible(boolean visible) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(visible)}, this, false, 401, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(123295);
        this.closeVisible = visible;
        if (this.closeButton != null) {
            this.closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        AppMethodBeat.o(123295);
    }

    /**
     * An empty or null title hides the title area. A null title leaves the stored text unchanged,
     * while an empty one replaces it.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (PatchDispatcher.dispatch(new Object[]{title}, this, false, 401, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(123292);
        titleVisible = !TextUtils.isEmpty(title);
        setTitleVisible(titleVisible);
        if (title != null) {
            this.title = title;
            if (this.titleView != null) {
                this.titleView.setText(title);
            }
        }
        AppMethodBeat.o(123292);
    }

    public void setMessageVisible(boolean visible) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(visible)}, this, false, 401, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(123302);
        messageVisible = visible;
        if (this.messageView != null) {
            this.messageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        AppMethodBeat.o(123302);
    }

    /**
     * A null message is ignored. Visibility is not changed here; setMessageVisible controls it.
     */
    public void setMessage(CharSequence message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, this, false, 401, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(123303);
        if (message != null) {
            this.message = message;
            if (this.messageView != null) {
                this.messageView.setText(message);
            }
        }
        AppMethodBeat.o(123303);
    }

    /**
     * Marks the positive button visible and falls back to the default positive string when text is
     * empty or null. Color and size are stored even when they equal the sentinels, so passing
     * -99999999 or -100000000.0f keeps the layout's look.
     */
    public void setPositiveButton(CharSequence text, int textColor, float textSize, View.OnClickListener listener) {
        if (PatchDispatcher.dispatch(new Object[]{text, new Integer(textColor), new Float(textSize), listener}, this, false, 401, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(123305);
        positiveVisible = true;
        if (TextUtils.isEmpty(text)) {
            text = mContext.getString(StringIds.default_positive_text);
        }
        positiveText = text;
        positiveColor = textColor;
        positiveSize = textSize;
        positiveClickListener = listener;
        if (positiveButton != null) {
            positiveButton.setText(text);
            if ((-99999999) != positiveColor) {
                positiveButton.setTextColor(positiveColor);
            }
            if ((-100000000.0f) != positiveSize) {
                positiveButton.setTextSize(positiveSize);
            }
            positiveButton.setOnClickListener(listener);
        }
        AppMethodBeat.o(123305);
    }

    /**
     * Works like setPositiveButton and sets negativeVisible. If the views already exist, it also
     * shows the negative button and the divider; otherwise onCreate shows them because of the
     * flag.
     */
    public void setNegativeButton(CharSequence text, int textColor, float textSize, View.OnClickListener listener) {
        if (PatchDispatcher.dispatch(new Object[]{text, new Integer(textColor), new Float(textSize), listener}, this, false, 401, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(123307);
        negativeVisible = true;
        if (TextUtils.isEmpty(text)) {
            text = mContext.getString(StringIds.default_negative_text);
        }
        negativeText = text;
        negativeColor = textColor;
        negativeSize = textSize;
        negativeClickListener = listener;
        if (negativeButton != null) {
            negativeButton.setVisibility(View.VISIBLE);
            if (buttonDivider != null) {
                buttonDivider.setVisibility(View.VISIBLE);
            }
            negativeButton.setText(text);
            if ((-99999999) != negativeColor) {
                negativeButton.setTextColor(negativeColor);
            }
            if ((-100000000.0f) != negativeSize) {
                negativeButton.setTextSize(negativeSize);
            }
            negativeButton.setOnClickListener(listener);
        }
        AppMethodBeat.o(123307);
    }

    /**
     * Every setter called before the dialog is shown takes effect here, because the fields are
     * copied onto freshly found views after setContentView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 401, 14).isSupported) {
            return;
        }
        AppMethodBeat.i(123320);
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        try {
            ViewGroup messageDialogContainer = findViewById(ViewIds.dialog_container);
            if (messageDialogContainer != null) {
                ViewGroup.LayoutParams containerLayoutParams = messageDialogContainer.getLayoutParams();
                // The box width is 85% of the shorter screen side, so it stays the same in both
                // orientations; for example, a 1080 by 2340 screen gives 918 px.
                containerLayoutParams.width = (int) (Math.min(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight()) * 0.85F);
                messageDialogContainer.setLayoutParams(containerLayoutParams);
            }
            titleLayout = findViewById(ViewIds.title_layout);
            if (titleLayout != null) {
                // Goes through the setter so that a flag stored before the view existed takes
                // effect now.
                setTitleVisible(titleVisible);
            }
            closeButton = findViewById(ViewIds.close_button);
            if (closeButton != null) {
                setCloseVisible(closeVisible);
            }
            titleView = findViewById(ViewIds.title_text);
            if (titleView != null) {
                titleView.setText(title);
                if ((-99999999) != titleColor) {
                    titleView.setTextColor(titleColor);
                }
                if ((-100000000.0f) != titleSize) {
                    titleView.setTextSize(titleSize);
                }
            }
            messageView = findViewById(ViewIds.message_text);
            if (messageView != null) {
                messageView.setText(message);
                setMessageVisible(messageVisible);
                if ((-99999999) != messageColor) {
                    messageView.setTextColor(messageColor);
                }
                if ((-100000000.0f) != messageSize) {
                    messageView.setTextSize(messageSize);
                }
            }
            extraMessageView = findViewById(ViewIds.extra_message_text);
            // The extra message is shown only when it is non-empty. No setter writes it here, so
            // it comes from the public field.
            if (extraMessageView != null && !TextUtils.isEmpty(extraMessage)) {
                extraMessageView.setVisibility(View.VISIBLE);
                extraMessageView.setText(extraMessage);
            }
            positiveButton = findViewById(ViewIds.positive_button);
            // positiveVisible defaults to true, so this button is shown even if no setter ran,
            // with the empty default text and a null listener.
            if (positiveVisible && positiveButton != null) {
                positiveButton.setVisibility(View.VISIBLE);
                if ((-99999999) != positiveColor) {
                    positiveButton.setTextColor(positiveColor);
                }
                if ((-100000000.0f) != positiveSize) {
                    positiveButton.setTextSize(positiveSize);
                }
                positiveButton.setText(positiveText);
                positiveButton.setOnClickListener(positiveClickListener);
            }
            negativeButton = findViewById(ViewIds.negative_button);
            buttonDivider = findViewById(ViewIds.button_divider);
            // This is the last step in the block, so an exception from it leaves all earlier views
            // already configured.
            if (negativeVisible) {
                negativeButton.setVisibility(View.VISIBLE);
                buttonDivider.setVisibility(View.VISIBLE);
                if ((-99999999) != negativeColor) {
                    negativeButton.setTextColor(negativeColor);
                }
                if ((-100000000.0f) != negativeSize) {
                    negativeButton.setTextSize(negativeSize);
                }
                negativeButton.setText(negativeText);
                negativeButton.setOnClickListener(negativeClickListener);
            }
        } catch (Exception e) {
            // The exception is logged and not rethrown, so the dialog still opens with whatever
            // was applied before the failure.
            Logger2.d(("EasyAlertDialog onCreate error " +  e.getMessage()));
        }
        AppMethodBeat.o(123320);
    }
}
