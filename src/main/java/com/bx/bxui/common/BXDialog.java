/*
 * Shows an alert dialog with its own layout, filled from a Builder's title, message or custom view
 * and up to two buttons. The Builder's create or show constructs the dialog. At onCreate the
 * dialog sets the content layout, looks up the title, content container, buttons, dividers and
 * button panel, and then applyBuilder passes the Builder's values to setCustomView or
 * setDialogContent. Those views stay null until onCreate, so the content methods need it to have
 * run first. Clicks land in onClick, which calls the stored listener and then dismisses. Most
 * dialog methods consult PatchDispatcher first and return early when it reports isSupported.
 */
package com.bx.bxui.common;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import app.resource.ids.LayoutIds;
import app.resource.ids.StringIds;
import app.resource.ids.StyleIds;
import app.resource.ids.ViewIds;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class BXDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Supplies every value applyBuilder reads, plus the message gravity, the padding context and
     * the negative button color used in setDialogContent.
     */
    public final Builder builder;
    public TextView titleView;
    public TextView positiveButton;
    public TextView negativeButton;
    /**
     * Set at the end of setDialogContent and read by onClick. When a listener is null, a click on
     * its button only dismisses the dialog.
     */
    public OnClickListener positiveListener;
    public OnClickListener negativeListener;
    public View buttonDivider;
    public View messageDivider;
    public FrameLayout contentContainer;
    public View buttonPanel;

    public BXDialog(Builder builder) {
        // getContext2 returns null when the Builder was made with its no-argument constructor.
        // This constructor fixes the theme to StyleIds.bx_dialog.
        super(builder.getContext2(), StyleIds.bx_dialog);
        AppMethodBeat.i(78000);

        this.builder = builder;
        AppMethodBeat.o(78000);
    }


    public BXDialog(Builder builder, @StyleRes int themeResId) {
        super(builder.getContext2(), themeResId);
        AppMethodBeat.i(78001);

        this.builder = builder;
        AppMethodBeat.o(78001);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 3275, 0);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(78004);

        // The no-title feature is requested through both the platform method and the AppCompat
        // method. Both calls come before super.onCreate and setContentView, because window
        // features must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.bx_dialog);

        titleView = findViewById(ViewIds.dialog_title);
        contentContainer = findViewById(ViewIds.dialog_content);
        // The buttons are null-checked only for wiring their clicks. setDialogContent uses them
        // without checks, so the layout must contain them.
        this.negativeButton = findViewById(ViewIds.dialog_negative);
        if (this.negativeButton != null) {
            this.negativeButton.setOnClickListener(this);
        }

        this.positiveButton = findViewById(ViewIds.dialog_positive);
        if (this.positiveButton != null) {
            this.positiveButton.setOnClickListener(this);
        }
        buttonDivider = findViewById(ViewIds.dialog_button_divider);
        messageDivider = findViewById(ViewIds.dialog_message_divider);
        buttonPanel = findViewById(ViewIds.dialog_button_panel);
        // Runs last because it writes into the views found above.
        applyBuilder();
        AppMethodBeat.o(78004);
    }


    public void applyBuilder() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 3275, 1);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(78007);
        if (builder == null) {
            AppMethodBeat.o(78007);
            return;
        }

        // A custom view takes precedence, and the Builder's message is then ignored because
        // setCustomView passes an empty message.
        if (builder.getCustomView() != null) {
            setCustomView(builder.getTitle(), builder.getCustomView(),
                    builder.getPositiveText(), builder.getPositiveListener(),
                    builder.getNegativeText(), builder.getNegativeListener()
            );
        } else {
            setDialogContent(builder.getTitle(), builder.getMessage(),
                    builder.getPositiveText(), builder.getPositiveListener(),
                    builder.getNegativeText(), builder.getNegativeListener()
            );
        }
        AppMethodBeat.o(78007);
    }


    public BXDialog setCustomView(CharSequence title, View customView,
                                  CharSequence positiveButtonText, OnClickListener positiveListener,
                                  CharSequence negativeButtonText, OnClickListener negativeListener) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{title, customView, positiveButtonText, positiveListener, negativeButtonText, negativeListener}, this, false, 3275, 3);
        if (dispatch.isSupported) {
            return (BXDialog) dispatch.result;
        }
        AppMethodBeat.i(78014);
        // The empty message means no message view is added here, only the custom view below.
        setDialogContent(title, "", positiveButtonText, positiveListener, negativeButtonText, negativeListener);
        if (customView != null) {
            // Added at full width and wrapped height. Each call appends another child rather than
            // replacing one.
            contentContainer.addView(customView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        AppMethodBeat.o(78014);
        return this;
    }


    public BXDialog setDialogContent(CharSequence title, CharSequence message,
                                     CharSequence positiveButtonText, @Nullable OnClickListener positiveListener,
                                     CharSequence negativeButtonText, @Nullable OnClickListener negativeListener) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{title, message, positiveButtonText, positiveListener, negativeButtonText, negativeListener}, this, false, 3275, 2);
        if (dispatch.isSupported) {
            return (BXDialog) dispatch.result;
        }
        AppMethodBeat.i(78012);
        // TextUtils.isEmpty treats null and "" alike, so a missing title hides the title view.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(message)) {
            // A new TextView is built and appended on each call, so calling this method twice
            // stacks two messages.
            TextView messageView = new TextView(getContext());
            // The Builder's gravity is used when it is set. A null Integer falls back to
            // Gravity.CENTER.
            if (builder != null && builder.getGravity() != null) {
                messageView.setGravity(builder.getGravity());
            } else {
                messageView.setGravity(Gravity.CENTER);
            }
            // Fixed opaque text color, 16 sp text, and line spacing multiplied by 1.2.
            messageView.setTextColor(0xFF2F2F2F);
            messageView.setTextSize(16);
            messageView.setLineSpacing(0, 1.2f);
            messageView.setText(message);
            if (null != builder && builder.getContext2() != null) {
                // 20 dp on the sides and 25 dp at top and bottom, converted with the Builder
                // context's display metrics. Without that context this padding is not applied.
                int paddingH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, builder.getContext2().getResources().getDisplayMetrics());
                int paddingV = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, builder.getContext2().getResources().getDisplayMetrics());
                messageView.setPadding(paddingH, paddingV, paddingH, paddingV);
            }
            contentContainer.addView(messageView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }

        // When neither button has text, the whole panel and the divider above it are hidden,
        // whatever listeners are set.
        if (TextUtils.isEmpty(positiveButtonText) && TextUtils.isEmpty(negativeButtonText)) {
            buttonPanel.setVisibility(View.GONE);
            messageDivider.setVisibility(View.GONE);
        } else {
            // An empty positive text with a listener still shows a button with the default label.
            // Without a listener, both the button and the divider are hidden.
            if (TextUtils.isEmpty(positiveButtonText)) {
                if (positiveListener != null) {
                    positiveButton.setText(StringIds.dialog_default_positive);
                    positiveButton.setVisibility(View.VISIBLE);
                    buttonDivider.setVisibility(View.VISIBLE);
                } else {
                    positiveButton.setVisibility(View.GONE);
                    buttonDivider.setVisibility(View.GONE);
                }
            } else {
                // When text is given, visibility is left as the layout sets it.
                positiveButton.setText(positiveButtonText);
            }
            if (TextUtils.isEmpty(negativeButtonText)) {
                // Hiding the divider here overrides any VISIBLE set by the positive branch. For
                // example, positive "OK" with no negative text shows no divider.
                negativeButton.setVisibility(View.GONE);
                buttonDivider.setVisibility(View.GONE);
            } else {
                negativeButton.setText(negativeButtonText);
                if (builder != null) {
                    // negativeHighlighted picks one of two fixed colors. With no builder, the
                    // layout's color stays.
                    if (builder.negativeHighlighted) {
                        negativeButton.setTextColor(0xFF1D9AFF);
                    } else {
                        negativeButton.setTextColor(0xFF9B9B9B);
                    }
                }
                // The divider shows only if the positive button shows as well. For example, empty
                // positive text with a listener plus a negative "Cancel" gives a visible divider.
                buttonDivider.setVisibility(!TextUtils.isEmpty(positiveButtonText) || positiveListener != null
                        ? View.VISIBLE : View.GONE);
            }
        }
        // onClick uses the listeners stored by the most recent call.
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
        AppMethodBeat.o(78012);
        return this;
    }


    @Override
    public void onClick(View view) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{view}, this, false, 3275, 4);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(78015);
        // A button with no listener falls through to dismiss. A listener runs before dismiss and
        // receives this dialog and the matching BUTTON_ constant.
        if (view.getId() == ViewIds.dialog_positive && positiveListener != null) {
            positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        } else if (view.getId() == ViewIds.dialog_negative && negativeListener != null) {
            negativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        }
        // Runs for every click routed here, so the dialog closes even when no listener is set.
        dismiss();
        AppMethodBeat.o(78015);
    }


    // 公共的Builder
    public static class Builder {
        /**
         * Needed by the int overloads of the button setters and by BXDialog's constructor. It is
         * null when the no-argument constructor is used.
         */
        public Context context;
        public CharSequence title;

        public CharSequence message;

        public View customView;

        /**
         * Boxed so that null can mean unset, which gives centered message text.
         */
        public Integer gravity;

        public CharSequence positiveText;

        public OnClickListener positiveListener;

        public CharSequence negativeText;

        public OnClickListener negativeListener;

        /**
         * Chooses between the two negative button colors in setDialogContent.
         */
        public boolean negativeHighlighted = false;

        public Builder() {
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(@StringRes int text, OnClickListener listener) {
            // Resolves the string resource through context, so this overload needs a Builder made
            // with a context.
            return setPositiveButton(context.getText(text), listener);
        }

        public Builder setNegativeButton(@StringRes int text, OnClickListener listener) {
            return setNegativeButton(context.getText(text), listener);
        }

        public BXDialog create() {
            // The dialog reads this Builder only in its onCreate, so changes made to the Builder
            // before the dialog is first shown still apply.
            return new BXDialog(this);
        }

        public BXDialog show() {
            BXDialog dialog = create();
            dialog.show();
            return dialog;
        }

        public Context getContext2() {
            return context;
        }

        public View getCustomView() {
            return customView;
        }

        public CharSequence getTitle() {
            return title;
        }


        public CharSequence getPositiveText() {
            return positiveText;
        }

        public OnClickListener getPositiveListener() {
            return positiveListener;
        }

        public CharSequence getNegativeText() {
            return negativeText;
        }

        public OnClickListener getNegativeListener() {
            return negativeListener;
        }

        public CharSequence getMessage() {
            return message;
        }

        public Integer getGravity() {
            return gravity;
        }
    }
}
