package pub.doric.shader;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.midatix.jscore.JSObject;

import pub.doric.DoricContext;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public class RootNode extends StackNode {
    public RootNode(DoricContext doricContext, FrameLayout panel) {
        super(doricContext);
        setId("0");
        mView = panel;
        mLayoutParams = panel.getLayoutParams() != null ? panel.getLayoutParams()
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The panel keeps the layout its host gave it.
     */
    @Override
    public void blend(JSObject props) {
        if (props != null) {
            for (String name : props.propertySet()) {
                blend(mView, name, props.getProperty(name));
            }
        }
    }

    @Override
    protected FrameLayout build() {
        return mView;
    }
}
