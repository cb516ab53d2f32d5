/*
 * Binds a text-message dialog: it sets button texts and weights, title and message visibility, and
 * the message gravity from the style, and adds click handlers that report a confirm or a sourced
 * dismissal to the listener. After the texts are set, it adjusts spacing according to which of
 * title and message are present. It clears the custom container's top margin when exactly one of
 * them exists, and recolors the message when it stands alone. The close icon's listener is
 * attached only when the icon is shown.
 */
package app.dialog.binder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.utils.LuxResourcesKt;
import com.velvatra.lux.widget.LuxIconFont;
import com.velvatra.lux.widget.button.LuxButton;
import com.velvatra.lux.widget.dialog.LuxDialog;
import com.velvatra.lux.widget.dialog.luxdialog.LuxDialogDismissEventSource;

import res.ColorIds;
import res.ViewIds;

import ui.dialog2.ViewLayoutUtils;

import listener.DialogActionListener;

public class MessageBinder implements DialogContentBinder {

    @Override
    public void bindContent(View rootView, LuxDialog.Builder config, DialogActionListener callback) {
        if (PatchDispatcher.dispatch(new Object[]{rootView, config, callback}, this, false, 7359, 0).isSupported) {
            return;
        }

        AppMethodBeat.i(125416);
        if (rootView == null || config == null) {
            AppMethodBeat.o(125416);
            return;
        }

        // View 引用
        LuxButton confirmButton = rootView.findViewById(ViewIds.confirmButton);
        TextView cancelButton = rootView.findViewById(ViewIds.cancelButton);
        TextView titleView = rootView.findViewById(ViewIds.title);
        TextView messageView = rootView.findViewById(ViewIds.message);
        FrameLayout customContainer = rootView.findViewById(ViewIds.customContainer);
        LuxIconFont close_icon = rootView.findViewById(ViewIds.closeIcon);

        // 确认按钮
        if (!TextUtils.isEmpty(config.confirmText)) {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(config.confirmText);
        }

        // 取消按钮
        if (!TextUtils.isEmpty(config.cancelText)) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(config.cancelText);
            // Confirm takes 0.47 weight at bias 1 next to cancel, and 0.72 at bias 0.5 when it is
            // the only button.
            ViewLayoutUtils.setWeightAndBias(confirmButton, 0.47f, 1f);
        } else {
            cancelButton.setVisibility(View.GONE);
            ViewLayoutUtils.setWeightAndBias(confirmButton, 0.72f, 0.5f);
        }

        // 标题
        if (!TextUtils.isEmpty(config.title)) {
            titleView.setText(config.title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // 消息内容
        if (!TextUtils.isEmpty(config.message)) {
            messageView.setVisibility(View.VISIBLE);
            // Gravity is applied only when a style is present; otherwise the layout's gravity
            // stays.
            if (config.dialogStyle != null) {
                messageView.setGravity(config.dialogStyle.messageGravity);
            }
            messageView.setText(config.message);
        } else {
            messageView.setVisibility(View.GONE);
        }

        // 按钮点击事件
        confirmButton.setOnClickListener(v -> {
            if (PatchDispatcher.dispatch(new Object[]{callback, v}, null, true, 7359, 5).isSupported) {
                return;
            }

            AppMethodBeat.i(125424);
            if (callback != null) callback.onConfirm(v);
            AppMethodBeat.o(125424);
        });
        cancelButton.setOnClickListener(v -> {
            if (PatchDispatcher.dispatch(new Object[]{callback, v}, null, true, 7359, 4).isSupported) {
                return;
            }

            AppMethodBeat.i(125423);
            if (callback != null) {
                callback.onDismiss(v, LuxDialogDismissEventSource.CANCEL);
            }
            AppMethodBeat.o(125423);
        });

        // With an empty title and a set message, the message uses the messageText color and the
        // container loses its top margin. With a set title and an empty message, the check below
        // only clears the margin; with both or neither present, the margin is left as is.
        if (!hasText(config.title) && hasText(config.message)) {
            messageView.setTextColor(LuxResourcesKt.getColor(ColorIds.messageText));
            // 设置customContainer的topMargin为0
            clearTopMargin(customContainer);
        }

        if (hasText(config.title) && !hasText(config.message)) {
                clearTopMargin(customContainer);
        }

        // close icon
        if (config.isShowCloseIcon) {
            close_icon.setVisibility(View.VISIBLE);
            close_icon.setOnClickListener(v -> {
                if (PatchDispatcher.dispatch(new Object[]{callback, v}, null, true, 7359, 3).isSupported) {
                    return;
                }

                AppMethodBeat.i(125422);
                if (callback != null) {
                    callback.onDismiss(v, LuxDialogDismissEventSource.CLOSEICON);
                }
                AppMethodBeat.o(125422);
            });
        } else {
            close_icon.setVisibility(View.GONE);
        }
        AppMethodBeat.o(125416);
    }

    /**
     * Zeroes the top margin and reassigns the params so the view is laid out again; the view's
     * params must be MarginLayoutParams, or the cast throws ClassCastException.
     */
    public final void clearTopMargin(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 7359, 2).isSupported) {
            return;
        }

        AppMethodBeat.i(125420);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = 0;
        view.setLayoutParams(params);
        AppMethodBeat.o(125420);
    }

    /**
     * Returns the dispatcher's value when it is supported, else true only for non-null, non-empty
     * text; used for both the title and message checks above.
     */
    public final boolean hasText(CharSequence text) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{text}, this, false, 7359, 1);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        AppMethodBeat.i(125418);
        boolean checkText = !TextUtils.isEmpty(text);
        AppMethodBeat.o(125418);
        return checkText;
    }
}
