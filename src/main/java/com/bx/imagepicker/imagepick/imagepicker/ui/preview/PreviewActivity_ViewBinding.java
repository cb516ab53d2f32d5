/*
 * Fills nine view fields of a PreviewActivity from a view tree and clears them again in unbind.
 * Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which throws, naming the
 * field in its message, when the id is absent or the view has another type. Unbind works once per
 * binding object.
 */
package com.bx.imagepicker.imagepick.imagepicker.ui.preview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.imagepicker.R;
import com.bx.imagepicker.imagepick.imagepicker.widget.CheckView;
import com.velvatra.lux.widget.button.LuxButton;

/**
 * Binds PreviewActivity's @BindView fields to the views of its layout (found by ButterKnife.bind).
 * Every binding is required.
 */
public class PreviewActivity_ViewBinding implements Unbinder {
    private PreviewActivity target;

    /**
     * Searches the activity's whole decor view, so it finds the views only after the layout has
     * been set; before that every lookup throws.
     */
    @UiThread
    public PreviewActivity_ViewBinding(PreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
        this.target = target;
        // The quoted field name is used only to build the error message when this lookup fails.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
        target.mCheckView = Utils.findRequiredViewAsType(source, R.id.check_view, "field 'mCheckView'", CheckView.class);
        target.rVSelectList = Utils.findRequiredViewAsType(source, R.id.rv_selectList, "field 'rVSelectList'", RecyclerView.class);
        target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_nextStep, "field 'tvNextStep'", LuxButton.class);
        target.mTopToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolbar'", FrameLayout.class);
        target.mBottomToolbar = Utils.findRequiredViewAsType(source, R.id.bottom_toolbar, "field 'mBottomToolbar'", ConstraintLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
        target.iv_crop = Utils.findRequiredViewAsType(source, R.id.iv_crop, "field 'iv_crop'", ImageView.class);
        target.tv_crop = Utils.findRequiredViewAsType(source, R.id.tv_crop, "field 'tv_crop'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local first, because the field is cleared before the views
        // are released.
        PreviewActivity target = this.target;
        if (target == null) {
            // A second unbind throws, since the first one already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing each field drops the activity's references to its views; any use of them after
        // unbind sees null.
        this.target = null;
        target.viewPager = null;
        target.mCheckView = null;
        target.rVSelectList = null;
        target.tvNextStep = null;
        target.mTopToolbar = null;
        target.mBottomToolbar = null;
        target.ivBack = null;
        target.iv_crop = null;
        target.tv_crop = null;
    }
}
