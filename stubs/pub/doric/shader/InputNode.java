/*
 * Backs an EditText with a render-tree node: blend applies text, hint, size, color and the
 * onTextChange callback name, and the blending flag keeps a setText coming from the tree from
 * calling that callback back to the script.
 */
package pub.doric.shader;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.EditText;

import com.github.midatix.jscore.JSValue;

import pub.doric.DoricContext;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public class InputNode extends ViewNode<EditText> {
    private String onTextChange;
    private boolean blending;

    public InputNode(DoricContext doricContext) {
        super(doricContext);
    }

    @Override
    protected EditText build() {
        EditText editText = new EditText(getContext());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!blending && onTextChange != null) {
                    callJSResponse(onTextChange, s.toString());
                }
            }
        });
        return editText;
    }

    @Override
    protected void blend(EditText view, String name, JSValue prop) {
        switch (name) {
            case "text":
                String text = prop.isString() ? prop.asString().value() : "";
                if (!text.contentEquals(view.getText())) {
                    blending = true;
                    view.setText(text);
                    view.setSelection(text.length());
                    blending = false;
                }
                break;
            case "hintText":
                view.setHint(prop.isString() ? prop.asString().value() : null);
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
            case "onTextChange":
                onTextChange = prop.isString() ? prop.asString().value() : null;
                break;
            default:
                super.blend(view, name, prop);
                break;
        }
    }
}
