package pub.doric.shader;

import android.util.TypedValue;
import android.widget.TextView;

import com.github.midatix.jscore.JSValue;

import pub.doric.DoricContext;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public class TextNode extends ViewNode<TextView> {
    public TextNode(DoricContext doricContext) {
        super(doricContext);
    }

    @Override
    protected TextView build() {
        return new TextView(getContext());
    }

    @Override
    protected void blend(TextView view, String name, JSValue prop) {
        switch (name) {
            case "text":
                view.setText(prop.isString() ? prop.asString().value() : prop.isNull() ? "" : String.valueOf(prop.value()));
                break;
            case "textSize":
                if (prop.isNumber()) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, prop.asNumber().toFloat());
                }
                break;
            case "textColor":
                if (prop.isNumber()) {
                    view.setTextColor((int) prop.asNumber().toLong());
                }
                break;
            case "textAlignment":
                if (prop.isNumber()) {
                    view.setGravity(prop.asNumber().toInt());
                }
                break;
            case "maxLines":
                if (prop.isNumber()) {
                    view.setMaxLines(prop.asNumber().toInt());
                }
                break;
            default:
                super.blend(view, name, prop);
                break;
        }
    }
}
