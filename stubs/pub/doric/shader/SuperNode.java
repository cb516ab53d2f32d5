package pub.doric.shader;

import android.view.ViewGroup;

import com.github.midatix.jscore.JSObject;

import pub.doric.DoricContext;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public abstract class SuperNode<V extends android.view.View> extends ViewNode<V> {

    public SuperNode(DoricContext doricContext) {
        super(doricContext);
    }

    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Applies a sub node's props ({id, props}) to that sub node.
     */
    protected abstract void blendSubNode(JSObject subProperties);

    public abstract ViewNode getSubNodeById(String id);
}
