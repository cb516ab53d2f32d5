/*
 * Fills a dialog layout that hosts a caller-supplied custom view. It looks up the fixed child
 * views by id, moves the builder's custom view into the container, and shows or hides the title,
 * buttons and close icon from the builder's fields. It then wires clicks to the listener: confirm
 * clicks go to onConfirm, while cancel and close-icon clicks go to onDismiss tagged with their
 * source. Every view id it looks up must exist in rootView, because the results are used without
 * null checks.
 */
package app.dialog.binder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.lux.widget.LuxIconFont;
import com.velvatra.lux.widget.button.LuxButton;
import com.velvatra.lux.widget.dialog.LuxDialog;
import com.velvatra.lux.widget.dialog.luxdialog.LuxDialogDismissEventSource;

import l0.b;

import res.ViewIds;

import ui.dialog2.ViewLayoutUtils;

import app.text2.DensityUtils;

import listener.DialogActionListener;

public class CustomViewBinder implements DialogContentBinder {
    @Override
    public void bindContent(View rootView, LuxDialog.Builder config, DialogActionListener callback) {
        // When the dispatcher reports the call as supported, the whole body is skipped and nothing
        // is bound; each lambda below repeats this check with its own index.
        if (PatchDispatcher.dispatch(new Object[]{rootView, config, callback}, this, false, 7357, 0).isSupported) {
            return;
        }

        AppMethodBeat.i(125381);
        // A null root or builder binds nothing; the trace is closed first so every AppMethodBeat.i
        // here has a matching o on each exit.
        if (rootView == null || config == null) {
            AppMethodBeat.o(125381);
            return;
        }

        // 获取所有 View
        LuxButton confirmBtn = rootView.findViewById(ViewIds.confirmButton);
        TextView cancelBtn = rootView.findViewById(ViewIds.cancelButton);
        TextView titleView = rootView.findViewById(ViewIds.title);
        FrameLayout customContainer = rootView.findViewById(ViewIds.customContainer);
        ConstraintLayout bottomGroup = rootView.findViewById(ViewIds.bottomGroup);
        ConstraintLayout contentLayout = rootView.findViewById(ViewIds.contentLayout);
        LuxIconFont close_icon = rootView.findViewById(ViewIds.closeIcon);

        // Caps the content area at three quarters of the screen height, truncated to int; a 2000
        // px screen gives 1500 px.
        contentLayout.setMaxHeight((int) (DensityUtils.getScreenHeight() * 0.75));

        // 自定义 View 插入容器
        if (config.customView.getParent() != null) {
            ((ViewGroup) config.customView.getParent()).removeView(config.customView);
        }
        // Clears any earlier content so repeated binds do not stack views.
        customContainer.removeAllViews();
        customContainer.addView(
                config.customView,
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );

        // 确认按钮
        if (!TextUtils.isEmpty(config.confirmText)) {
            confirmBtn.setVisibility(View.VISIBLE);
            confirmBtn.setText(config.confirmText);
        } else {
            confirmBtn.setVisibility(View.GONE);
        }

        // 取消按钮
        if (!TextUtils.isEmpty(config.cancelText)) {
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setText(config.cancelText);
            // With both buttons shown, confirm takes 0.47 weight at bias 1; alone it takes 0.72 at
            // bias 0.5.
            ViewLayoutUtils.setWeightAndBias(confirmBtn, 0.47f, 1f);
        } else {
            cancelBtn.setVisibility(View.GONE);
            ViewLayoutUtils.setWeightAndBias(confirmBtn, 0.72f, 0.5f);
        }

        // 标题
        if (!TextUtils.isEmpty(config.title)) {
            titleView.setText(config.title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
            ViewLayoutUtils.setTopPadding(contentLayout, 0);
        }

        // 底部按钮组
        if (config.hideBottomBtn) {
            bottomGroup.setVisibility(View.GONE);
            ViewLayoutUtils.setBottomPadding(contentLayout, 0);
        }

        // 控制 customContainer 的高度为 builder 设置的 maxHeight
        if (config.dialogStyle != null && config.dialogStyle.maxHeight > 0) {
            b constraintSet1 = new b();
            constraintSet1.p(contentLayout);

            // 设置 customContainer 的最大高度
            constraintSet1.t(customContainer.getId(), config.dialogStyle.maxHeight);
            constraintSet1.i(contentLayout);
        }
        // close_icon
        if (config.isShowCloseIcon) {
            close_icon.setVisibility(View.VISIBLE);
        } else {
            close_icon.setVisibility(View.GONE);
        }

        // 点击事件
        close_icon.setOnClickListener(v -> {
            if (PatchDispatcher.dispatch(new Object[]{callback, v}, null, true, 7357, 3).isSupported) {
                return;
            }

            AppMethodBeat.i(125386);
            if (callback != null) {
                callback.onDismiss(v, LuxDialogDismissEventSource.CLOSEICON);
            }
            AppMethodBeat.o(125386);
        });
        confirmBtn.setOnClickListener(v -> {
            if (PatchDispatcher.dispatch(new Object[]{callback, v}, null, true, 7357, 2).isSupported) {
                return;
            }

            AppMethodBeat.i(125383);
            if (callback != null) callback.onConfirm(v);
            AppMethodBeat.o(125383);
        });

        cancelBtn.setOnClickListener(v -> {
            if (PatchDispatcher.dispatch(new Object[]{callback, v}, null, true, 7357, 1).isSupported) {
                return;
            }

            AppMethodBeat.i(125382);
            if (callback != null)
                callback.onDismiss(v, LuxDialogDismissEventSource.CANCEL);
            AppMethodBeat.o(125382);
        });
        AppMethodBeat.o(125381);
    }
}
