/*
 * Shows a promotional popup described by a CommonPopupActivityBO. newInstance stores the config in
 * the fragment arguments, onCreate reads it back, and initViews loads its image with a listener
 * that resizes the image view and records whether loading succeeded. Tapping the image opens the
 * config's scheme through ARouter, and tapping the optional bottom close button closes the popup;
 * both report to BxDialogManager and then dismiss. Each method first passes its arguments to
 * PatchDispatcher.dispatch and returns that result instead of running its own body when
 * isSupported is true, while AppMethodBeat.i and AppMethodBeat.o with matching numbers bracket
 * each body.
 */
package app.dialog3;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.android.dialog.BxDialogManager;
import com.velvatra.android.dialog.net.CommonPopupActivityBO;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.widget.LuxIconFont;

import org.jetbrains.annotations.NotNull;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.text2.DensityUtils;

public class ActivityPopupDialog extends CommonBaseDialog implements View.OnClickListener {
    /**
     * Read from the arguments in onCreate and set to null in onDestroyView, so code that can run
     * after the view is gone must check it for null.
     */
    public CommonPopupActivityBO config;
    public YppImageView imageView;
    public LuxIconFont closeButton;
    /**
     * Stays false until the image listener reports a result, so closing the popup before the image
     * loads is reported as "fail".
     */
    public boolean loadSuccess;

    public static ActivityPopupDialog newInstance(CommonPopupActivityBO config) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{config}, null, true, 92, 0);
        if (result.isSupported) {
            return (ActivityPopupDialog) result.result;
        }
        AppMethodBeat.i(45236);
        ActivityPopupDialog dialog = new ActivityPopupDialog();
        Bundle bundle = new Bundle();
        // The key must match the one read in onCreate, or config stays null and initViews
        // dismisses the popup at once.
        bundle.putSerializable("CONFIG_KEY", config);
        dialog.setArguments(bundle);
        AppMethodBeat.o(45236);
        return dialog;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        // Returning true lets a tap outside the popup close it.
        return true;
    }

    /**
     * Dereferences config without a check, so callers must make sure it is non-null, as both image
     * listener callbacks do.
     */
    public void trackLoadResult(boolean success) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(success)}, this, false, 92, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(45256);
        this.loadSuccess = success;
        BxDialogManager.INSTANCE.trackPopupResult("activity", this.config.getScheme(), this.config.getPopupContentId(), this.loadSuccess ? "success" : "fail");
        AppMethodBeat.o(45256);
    }

    public final boolean isShowBottomClose() {
        boolean show = false;
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 92, 5);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        AppMethodBeat.i(45253);
        // Only a value of exactly 1 shows the button; a null config, a null flag or any other
        // number leaves it hidden.
        if (this.config != null && this.config.getShowBottomClose() != null && this.config.getShowBottomClose().intValue() == 1) {
            show = true;
        }
        AppMethodBeat.o(45253);
        return show;
    }

    public void adjustImageSize(Drawable drawable) {
        if (PatchDispatcher.dispatch(new Object[]{drawable}, this, false, 92, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(45252);
        // The size is left unchanged when there is no drawable or the view has no layout params
        // yet.
        if (drawable != null && this.imageView.getLayoutParams() != null) {
            int maxWidth = DensityUtils.dp2px(292.0f);
            int maxHeight = DensityUtils.dp2px(387.0f);
            float intrinsicWidth = (float) drawable.getIntrinsicWidth();
            float intrinsicHeight = (float) drawable.getIntrinsicHeight();
            float ratio = intrinsicWidth / intrinsicHeight;
            float width;
            float height;
            // Wide images fill the maximum width, tall ones the maximum height
            if (ratio >= 0.75452197f) {
                width = (float) maxWidth;
                height = (intrinsicHeight * width) / intrinsicWidth;
            } else {
                height = (float) maxHeight;
                width = (intrinsicWidth * height) / intrinsicHeight;
            }
            // The casts to int drop the fractional part of each pixel size.
            this.imageView.getLayoutParams().width = (int) width;
            this.imageView.getLayoutParams().height = (int) height;
        }
        AppMethodBeat.o(45252);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activityPopupDialog;
    }

    @Override
    public void initViews(@NotNull View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 92, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(45246);
        this.imageView = (YppImageView) view.findViewById(ViewIds.popupImage);
        this.closeButton = (LuxIconFont) view.findViewById(ViewIds.bottomClose);
        // Visibility is chosen once, when the views are created; later changes to config do not
        // update it.
        this.closeButton.setVisibility(isShowBottomClose() ? View.VISIBLE : View.GONE);
        this.imageView.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        if (this.config != null) {
            this.imageView.requestListener(new RequestListener<Drawable>() {

                @Override
                public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                    PatchResult result = PatchDispatcher.dispatch(new Object[]{glideException, model, target, new Boolean(isFirstResource)}, this, false, 91, 0);
                    if (result.isSupported) {
                        return ((Boolean) result.result).booleanValue();
                    }
                    AppMethodBeat.i(45219);
                    // Checked again because onDestroyView clears config, and the load can finish
                    // after that.
                    if (ActivityPopupDialog.this.config != null) {
                        ActivityPopupDialog.this.trackLoadResult(false);
                    }
                    AppMethodBeat.o(45219);
                    // Returning false lets Glide go on with its default failure handling, so the
                    // listener only observes the result.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    PatchResult result = PatchDispatcher.dispatch(new Object[]{drawable, model, target, dataSource, new Boolean(isFirstResource)}, this, false, 91, 1);
                    if (result.isSupported) {
                        return ((Boolean) result.result).booleanValue();
                    }
                    AppMethodBeat.i(45221);
                    // The view is resized before the drawable is shown, since returning false
                    // below lets Glide set it on the target.
                    ActivityPopupDialog.this.adjustImageSize(drawable);
                    if (ActivityPopupDialog.this.config != null) {
                        ActivityPopupDialog.this.trackLoadResult(true);
                    }
                    AppMethodBeat.o(45221);
                    return false;
                }
            }).cornerRadius(DensityUtils.dp2px(16.0f)).load(this.config.getImageUrl());
        } else {
            // Without a config there is nothing to show, so the popup closes right away.
            dismiss();
        }
        AppMethodBeat.o(45246);
    }

    @Override
    public void onClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 92, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(45258);
        int id = view.getId();
        if (id == ViewIds.bottomClose) {
            BxDialogManager.INSTANCE.trackPopupAction(this.config.getScheme(), this.config.getPopupContentId(), "activity", this.loadSuccess ? "success" : "fail");
            dismiss();
        } else if (id == ViewIds.popupImage) {
            // An image tap is ignored when the dialog has no host activity or its activity is
            // finishing; each early return still calls AppMethodBeat.o first.
            if (getActivity() == null) {
                AppMethodBeat.o(45258);
                return;
            }
            CommonPopupActivityBO commonPopupActivityBO = this.config;
            if (commonPopupActivityBO != null) {
                if (getActivity().isFinishing()) {
                    AppMethodBeat.o(45258);
                    return;
                }
                // Navigation happens only when the scheme is non-empty, but the tap is reported
                // and the popup is dismissed either way.
                if (!TextUtils.isEmpty(commonPopupActivityBO.getScheme())) {
                    ARouter.getInstance().build(this.config.getScheme()).navigation(getContext());
                }
                BxDialogManager.INSTANCE.trackPopupShow(this.config.getScheme(), this.config.getPopupContentId(), "activity");
                dismiss();
            }
        }
        AppMethodBeat.o(45258);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchDispatcher.dispatch(new Object[]{bundle}, this, false, 92, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(45238);
        super.onCreate(bundle);
        // Fills config from the bundle written by newInstance; with no arguments, config stays
        // null and initViews dismisses.
        if (getArguments() != null) {
            this.config = (CommonPopupActivityBO) getArguments().getSerializable("CONFIG_KEY");
        }
        AppMethodBeat.o(45238);
    }

    @Override
    public void onDestroyView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 92, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(45254);
        super.onDestroyView();
        // Releases the config with the view, which is why the image callbacks check it for null.
        this.config = null;
        AppMethodBeat.o(45254);
    }

    @Override
    public void setupWindow(@org.jetbrains.annotations.Nullable Window window) {
        if (PatchDispatcher.dispatch(new Object[]{window}, this, false, 92, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(45240);
        super.setupWindow(window);
        if (window != null) {
            // Fixes the window at the same 292dp that adjustImageSize uses as its maximum image
            // width.
            window.getAttributes().width = DensityUtils.dp2px(292.0f);
        }
        AppMethodBeat.o(45240);
    }
}
