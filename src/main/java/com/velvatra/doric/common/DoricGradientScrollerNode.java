/*
 * Stacks its children in a vertical LinearLayout and can paint a top-to-bottom gradient behind
 * them from a "colors" array. Every other prop goes to GroupNode.
 */
package com.velvatra.doric.common;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.midatix.jscore.JSValue;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.shader.GroupNode;

/**
 * A column of views over a gradient ground: "colors" (top to bottom) paints the ground.
 */
@DoricPlugin(name = "GradientScroller")
public class DoricGradientScrollerNode extends GroupNode<LinearLayout> {

    public DoricGradientScrollerNode(DoricContext doricContext) {
        super(doricContext);
    }

    @Override
    public LinearLayout build() {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        return column;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children get the column's full width and their own height unless they set other layout
        // params.
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void blend(LinearLayout view, String name, JSValue prop) {
        // Only an array of two or more entries becomes a gradient. A single color, an empty array
        // or a non-array value is passed on to GroupNode.blend instead.
        if ("colors".equals(name) && prop.isArray() && prop.asArray().size() > 1) {
            int[] colors = new int[prop.asArray().size()];
            for (int i = 0; i < colors.length; i++) {
                // Each entry is read as a number and narrowed to int, so 0xFFFF0000 (4294901760)
                // keeps its ARGB bits as -65536.
                colors[i] = (int) prop.asArray().get(i).asNumber().toLong();
            }
            view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors));
        } else {
            super.blend(view, name, prop);
        }
    }
}
