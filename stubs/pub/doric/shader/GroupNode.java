package pub.doric.shader;

import android.view.View;
import android.view.ViewGroup;

import com.github.midatix.jscore.JSObject;
import com.github.midatix.jscore.JSValue;

import pub.doric.DoricContext;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public abstract class GroupNode<F extends ViewGroup> extends SuperNode<F> {

    public GroupNode(DoricContext doricContext) {
        super(doricContext);
    }

    /**
     * Makes the group's children those of the render tree, in its order: a child is found by its
     * id, or created from its type; views no longer in the tree are removed.
     */
    public void syncChildren(JSValue children) {
        int count = 0;
        if (children != null && children.isArray()) {
            JSValue[] items = children.asArray().toArray();
            for (JSValue item : items) {
                if (!item.isObject()) {
                    continue;
                }
                JSObject child = item.asObject();
                String id = child.getProperty("id").asString().value();
                String type = child.getProperty("type").asString().value();
                ViewNode node = getDoricContext().lookupNode(id);
                if (node == null || !type.equals(node.getType())) {
                    node = ViewNode.create(getDoricContext(), type);
                    node.setId(id);
                    node.init(this);
                    getDoricContext().mountNode(id, node);
                }
                node.blend(child.getProperty("props").asObject());
                if (node instanceof GroupNode) {
                    ((GroupNode<?>) node).syncChildren(child.getProperty("children"));
                }
                View view = node.getNodeView();
                if (mView.getChildAt(count) != view) {
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    mView.addView(view, count);
                }
                count++;
            }
        }
        while (mView.getChildCount() > count) {
            mView.removeViewAt(count);
        }
    }

    @Override
    protected void blendSubNode(JSObject subProperties) {
        ViewNode node = getSubNodeById(subProperties.getProperty("id").asString().value());
        if (node != null) {
            node.blend(subProperties.getProperty("props").asObject());
        }
    }

    @Override
    public ViewNode getSubNodeById(String id) {
        return getDoricContext().lookupNode(id);
    }
}
