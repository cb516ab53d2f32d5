/*
 * Backs the script-side "LuxSearchBar" component with a native LuxSearchBar. build creates the bar
 * with a default border and one listener. That listener's handlers forward text changes, search
 * actions and clear taps to script callback ids. blendBarProperty either styles the bar or sets
 * those ids. The ids are read only when an event fires, so callbacks blended after creation still
 * take effect. Two script-callable methods act on the view in mView: one hides the keyboard and
 * the other returns the current input text.
 */
package app.lux;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.github.midatix.jscore.JSValue;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.widget.LuxSearchBar;

import app.meta.ScreenUtils;
import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.shader.ViewNode;

@DoricPlugin(name = "LuxSearchBar")
public class SearchBarNode extends ViewNode {

    @Override
    public void blend(View view, String property, JSValue jsValue) {
        AppMethodBeat.i(29645);
        // The cast holds because build returns the LuxSearchBar made by createSearchBar.
        blendBarProperty((LuxSearchBar) view, property, jsValue);
        AppMethodBeat.o(29645);
    }

    @Override
    public View build() {
        AppMethodBeat.i(29646);
        LuxSearchBar searchBar = createSearchBar();
        AppMethodBeat.o(29646);
        return searchBar;
    }

    public SearchBarNode(DoricContext doricContext) {
        super(doricContext);
    }

    public void blendBarProperty(final LuxSearchBar searchBar, String property, JSValue jsValue) {
        // If the dispatcher reports the call as handled, the rest of the method is skipped.
        if (PatchDispatcher.dispatch(new Object[]{searchBar, property, jsValue}, this, false, 6951, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(29642);
        switch (property) {
            // 背景色
            case "backgroundColor":
                searchBar.setBarBackgroundColor(jsValue.asNumber().toInt());
                break;
            // 输入框边框色
            case "borderColor":
                // The border color is applied only for a numeric value; any other type keeps the
                // current color.
                if (jsValue.isNumber()) {
                    searchBar.setBorderColor(jsValue.asNumber().toInt());
                }
                break;
            // 输入框边框宽
            case "borderWidth":
                if (jsValue.isNumber()) {
                    // The number is passed through ScreenUtils.dpToPx with this node's context
                    // before it reaches the bar; textSize below is handled the same way.
                    searchBar.setBorderWidth(ScreenUtils.dpToPx(getContext(), jsValue.asNumber().toFloat()));
                }
                break;
            // 输入框文本颜色
            case "textColor":
                searchBar.setTextColor(jsValue.asNumber().toInt());
                break;
            // 输入框文本大小
            case "textSize":
                searchBar.setTextSize(ScreenUtils.dpToPx(getContext(), jsValue.asNumber().toFloat()));
                break;
            // 输入框提示文本
            case "hintText":
                // The hint is taken with toString on the string value, the same way as the "text"
                // case.
                searchBar.setHintText(jsValue.asString().toString());
                break;
            // 输入框提示文本颜色
            case "hintTextColor":
                searchBar.setHintTextColor(jsValue.asNumber().toInt());
                break;
            // 输入框文本
            case "text":
                searchBar.setText(jsValue.asString().toString());
                break;
            // 输入框清空事件
            case "onClear":
                if (jsValue.isString()) {
                    onClearCallback = jsValue.asString().value();
                } else {
                    // Non-string values clear the id, and the matching handler then stays silent;
                    // onTextChange and onSearch work the same way.
                    onClearCallback = null;
                }
                break;
            case "onTextChange":
                if (jsValue.isString()) {
                    onTextChangeCallback = jsValue.asString().value();
                } else {
                    onTextChangeCallback = null;
                }
                break;
            case "onSearch":
                if (jsValue.isString()) {
                    onSearchCallback = jsValue.asString().value();
                } else {
                    onSearchCallback = null;
                }
                break;
            default:
                // Names not handled above go to the base ViewNode blend.
                super.blend(searchBar, property, jsValue);
        }
        AppMethodBeat.o(29642);
    }

    public LuxSearchBar createSearchBar() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 6951, 0);
        if (result.isSupported) {
            return (LuxSearchBar) result.result;
        }
        AppMethodBeat.i(29641);
        LuxSearchBar searchBar = new LuxSearchBar(getContext());
        // The default border is set at creation; a borderColor or borderWidth blended afterwards
        // calls the same setters and replaces it.
        searchBar.setBorderWidth(ScreenUtils.dpToPx(getContext(), 1.0F));
        searchBar.setBorderColor(Color.parseColor("#EEEEEE"));
        searchBar.setSearchBarListener(new LuxSearchBar.SearchBarListener() {

            @Override
            public void onTextChanged(LuxSearchBar searchBar, EditText editText, Editable s) {
                if (PatchDispatcher.dispatch(new Object[]{searchBar, editText, s}, this, false, 6950, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(29638);
                if (!TextUtils.isEmpty(onTextChangeCallback)) {
                    // The full current text is sent as the callback argument on every change.
                    callJSResponse(onTextChangeCallback, s.toString());
                }
                AppMethodBeat.o(29638);
            }

            @Override
            public boolean onSearch(LuxSearchBar searchBar, EditText editText, Editable s) {
                PatchResult result = PatchDispatcher.dispatch(new Object[]{searchBar, editText, s}, this, false, 6950, 1);
                if (result.isSupported) {
                    // When the dispatcher handles the call, it also supplies the boolean that is
                    // returned.
                    return (Boolean) result.result;
                }
                AppMethodBeat.i(29639);
                if (!TextUtils.isEmpty(onSearchCallback)) {
                    callJSResponse(onSearchCallback, s.toString());
                }
                AppMethodBeat.o(29639);
                // Returns true whether or not a search callback is set.
                return true;
            }

            @Override
            public void onCancel(LuxSearchBar searchBar) {
            }


            @Override
            public void onClear(LuxSearchBar searchBar, EditText editText) {
                if (PatchDispatcher.dispatch(new Object[]{searchBar, editText}, this, false, 6950, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(29640);
                if (!TextUtils.isEmpty(onClearCallback)) {
                    callJSResponse(onClearCallback);
                }
                AppMethodBeat.o(29640);
            }

        });
        AppMethodBeat.o(29641);
        return searchBar;
    }

    /**
     * Callback ids set by the "onTextChange", "onSearch" and "onClear" properties; null or empty
     * disables the matching event.
     */
    public String onTextChangeCallback;
    public String onSearchCallback;
    public String onClearCallback;

    @DoricMethod
    public void hideKeyBoard() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 6951, 2).isSupported) {
            return;
        }
        // Hides the keyboard through the bar view held in mView.
        AppMethodBeat.i(29643);
        ((LuxSearchBar) mView).hideKeyboard();
        AppMethodBeat.o(29643);
    }

    @DoricMethod
    public String getText() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 6951, 3);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(29644);
        // Returns the edit field's content as a string, which is empty when nothing has been
        // typed.
        String text = ((LuxSearchBar) mView).getEditText().getText().toString();
        AppMethodBeat.o(29644);
        return text;
    }

}
