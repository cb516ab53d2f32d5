package pub.doric.shader;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.midatix.jscore.JSValue;

import pub.doric.DoricContext;
import pub.doric.utils.DoricUtils;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public abstract class LinearNode extends GroupNode<LinearLayout> {
    private final int orientation;

    LinearNode(DoricContext doricContext, int orientation) {
        super(doricContext);
        this.orientation = orientation;
    }

    @Override
    protected LinearLayout build() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(orientation);
        return layout;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void blend(LinearLayout view, String name, JSValue prop) {
        if ("space".equals(name) && prop.isNumber()) {
            GradientDrawable divider = new GradientDrawable();
            int space = DoricUtils.dp2px(prop.asNumber().toFloat());
            divider.setSize(space, space);
            view.setDividerDrawable(divider);
            view.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        } else if ("gravity".equals(name) && prop.isNumber()) {
            view.setGravity(prop.asNumber().toInt());
        } else {
            super.blend(view, name, prop);
        }
    }
}
