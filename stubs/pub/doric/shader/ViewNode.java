/*
 * Base for nodes that turn render-tree props into an Android view. create picks the node class the
 * context registry gives for a type, else one of a fixed set of built-in types, and throws for any
 * other type. init builds the view with the given layout params. blend builds the view on demand
 * with wrap-content params, applies each prop by name, ignores names it does not know, and then
 * sets the layout params again. The background colour and corner radius are kept in fields, so
 * either prop redraws the background with both. An onClick string becomes a listener that calls
 * the script function of that id.
 */
package pub.doric.shader;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.github.midatix.jscore.JSDecoder;
import com.github.midatix.jscore.JSObject;
import com.github.midatix.jscore.JSValue;

import java.lang.reflect.Constructor;

import pub.doric.DoricContext;
import pub.doric.async.AsyncResult;
import pub.doric.utils.DoricUtils;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public abstract class ViewNode<T extends View> {

    protected T mView;
    protected SuperNode<?> mSuperNode;
    protected ViewGroup.LayoutParams mLayoutParams;
    private String mId;
    private String mType;
    private Integer backgroundColor;
    private float corners;
    private final DoricContext doricContext;

    public ViewNode(DoricContext doricContext) {
        this.doricContext = doricContext;
    }

    public Context getContext() {
        return doricContext.getContext();
    }

    public DoricContext getDoricContext() {
        return doricContext;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getType() {
        return mType;
    }

    protected abstract T build();

    /**
     * Builds the view as a child of the given node.
     */
    public void init(SuperNode<?> superNode) {
        mSuperNode = superNode;
        init(superNode.generateDefaultLayoutParams());
    }

    public void init(ViewGroup.LayoutParams layoutParams) {
        mLayoutParams = layoutParams;
        mView = build();
        mView.setLayoutParams(layoutParams);
    }

    /**
     * Applies the props of the render tree to the view (built first if it is not yet).
     */
    public void blend(JSObject props) {
        if (mView == null) {
            init(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (props != null) {
            for (String name : props.propertySet()) {
                blend(mView, name, props.getProperty(name));
            }
        }
        mView.setLayoutParams(mLayoutParams);
    }

    protected void blend(T view, String name, JSValue prop) {
        switch (name) {
            case "width":
                if (prop.isNumber()) {
                    mLayoutParams.width = DoricUtils.dp2px(prop.asNumber().toFloat());
                }
                break;
            case "height":
                if (prop.isNumber()) {
                    mLayoutParams.height = DoricUtils.dp2px(prop.asNumber().toFloat());
                }
                break;
            case "layoutConfig":
                if (prop.isObject()) {
                    mLayoutParams.width = spec(prop.asObject().getProperty("widthSpec"), mLayoutParams.width);
                    mLayoutParams.height = spec(prop.asObject().getProperty("heightSpec"), mLayoutParams.height);
                }
                break;
            case "backgroundColor":
                if (prop.isNumber()) {
                    backgroundColor = (int) prop.asNumber().toLong();
                    applyBackground(view);
                }
                break;
            case "corners":
                if (prop.isNumber()) {
                    corners = DoricUtils.dp2px(prop.asNumber().toFloat());
                    applyBackground(view);
                }
                break;
            case "hidden":
                if (prop.isBoolean()) {
                    view.setVisibility(prop.asBoolean().value() ? View.GONE : View.VISIBLE);
                }
                break;
            case "alpha":
                if (prop.isNumber()) {
                    view.setAlpha(prop.asNumber().toFloat());
                }
                break;
            case "padding":
                if (prop.isObject()) {
                    JSObject padding = prop.asObject();
                    view.setPadding(dp(padding.getProperty("left")), dp(padding.getProperty("top")),
                            dp(padding.getProperty("right")), dp(padding.getProperty("bottom")));
                }
                break;
            case "onClick":
                if (prop.isString()) {
                    final String funcId = prop.asString().value();
                    view.setOnClickListener(v -> callJSResponse(funcId));
                } else {
                    view.setOnClickListener(null);
                    view.setClickable(false);
                }
                break;
            default:
                break;
        }
    }

    private void applyBackground(T view) {
        if (corners > 0) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(corners);
            drawable.setColor(backgroundColor == null ? 0 : backgroundColor);
            view.setBackground(drawable);
        } else if (backgroundColor != null) {
            view.setBackgroundColor(backgroundColor);
        }
    }

    private static int spec(JSValue value, int current) {
        if (!value.isNumber()) {
            return current;
        }
        switch (value.asNumber().toInt()) {
            case 1:
                return ViewGroup.LayoutParams.WRAP_CONTENT;
            case 2:
                return ViewGroup.LayoutParams.MATCH_PARENT;
            default:
                return current;
        }
    }

    private static int dp(JSValue value) {
        return value.isNumber() ? DoricUtils.dp2px(value.asNumber().toFloat()) : 0;
    }

    public T getNodeView() {
        return mView;
    }

    public T getView() {
        return mView;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return mLayoutParams;
    }

    /**
     * Calls the script function of that id with the arguments; its return value as the result.
     */
    public AsyncResult<JSDecoder> callJSResponse(String funcId, Object... args) {
        return doricContext.callFunction(funcId, args);
    }

    /**
     * A node of the type: a registered view node, else one of the built-in kinds.
     */
    public static ViewNode create(DoricContext doricContext, String type) {
        ViewNode node;
        Class<? extends ViewNode> nodeClass = doricContext.getRegistry().acquireViewNodeInfo(type);
        if (nodeClass != null) {
            try {
                Constructor<? extends ViewNode> constructor = nodeClass.getDeclaredConstructor(DoricContext.class);
                constructor.setAccessible(true);
                node = constructor.newInstance(doricContext);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create view node " + type, e);
            }
        } else {
            switch (type) {
                case "Stack":
                    node = new StackNode(doricContext);
                    break;
                case "VLayout":
                    node = new VLayoutNode(doricContext);
                    break;
                case "HLayout":
                    node = new HLayoutNode(doricContext);
                    break;
                case "Text":
                    node = new TextNode(doricContext);
                    break;
                case "Image":
                    node = new ImageNode(doricContext);
                    break;
                case "Input":
                    node = new InputNode(doricContext);
                    break;
                default:
                    throw new IllegalArgumentException("no view node of type " + type);
            }
        }
        node.mType = type;
        return node;
    }
}
