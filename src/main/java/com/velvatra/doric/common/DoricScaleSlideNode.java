/*
 * Lays its children out in a horizontal row and scales every child after the first by itemScale.
 * blend only stores the clamped value, and syncChildren applies it to the views.
 */
package com.velvatra.doric.common;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.midatix.jscore.JSValue;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.shader.GroupNode;

/**
 * A row of views whose items are drawn scaled: "itemScale" (0 to 1) scales every item but the
 * first.
 */
@DoricPlugin(name = "ScaleSlide")
public class DoricScaleSlideNode extends GroupNode<LinearLayout> {

    /**
     * Stays 1 until a numeric itemScale is blended, so items are drawn unscaled by default.
     */
    private float itemScale = 1f;

    public DoricScaleSlideNode(DoricContext doricContext) {
        super(doricContext);
    }

    @Override
    public LinearLayout build() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void syncChildren(JSValue children) {
        // The children are synced first so that the loop scales the current views. A new itemScale
        // reaches the views only the next time this runs.
        super.syncChildren(children);
        for (int i = 0; i < mView.getChildCount(); i++) {
            float scale = i == 0 ? 1f : itemScale;
            mView.getChildAt(i).setScaleX(scale);
            mView.getChildAt(i).setScaleY(scale);
        }
    }

    @Override
    public void blend(LinearLayout view, String name, JSValue prop) {
        if ("itemScale".equals(name) && prop.isNumber()) {
            // Clamped to 0..1, so 1.5 becomes 1 and -0.2 becomes 0. A scale of 0 draws those items
            // at zero size.
            itemScale = Math.max(0f, Math.min(1f, prop.asNumber().toFloat()));
        } else {
            super.blend(view, name, prop);
        }
    }
}
