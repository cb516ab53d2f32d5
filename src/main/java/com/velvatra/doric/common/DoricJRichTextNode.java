package com.velvatra.doric.common;

import com.bx.jrich.JRichTextView;
import com.github.midatix.jscore.JSValue;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.shader.ViewNode;

/**
 * Rich text (the app's JRichTextView) in a page: "richText" is its content, "onTextClick" the
 * callback a tapped link's scheme and action go to.
 */
@DoricPlugin(name = "JRichText")
public class DoricJRichTextNode extends ViewNode<JRichTextView> {

    public DoricJRichTextNode(DoricContext doricContext) {
        super(doricContext);
    }

    @Override
    public JRichTextView build() {
        return new JRichTextView(getContext());
    }

    @Override
    public void blend(JRichTextView view, String name, JSValue prop) {
        if ("richText".equals(name)) {
            view.setRichText(prop.isString() ? prop.asString().value() : null);
        } else if ("onTextClick".equals(name)) {
            final String funcId = prop.isString() ? prop.asString().value() : null;
            view.setOnTextClickListener(funcId == null ? null : (scheme, action) -> callJSResponse(funcId, scheme, action));
        } else {
            super.blend(view, name, prop);
        }
    }
}
