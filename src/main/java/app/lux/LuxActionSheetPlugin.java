/*
 * Exposes a script-callable show method that builds an action sheet dialog from a script argument
 * object, displays it, and settles the caller's promise from the dialog's callbacks. show reads
 * the item list and styling through readValue, readValueOrDefault and readNumber, which unwrap
 * script values into Java objects and fall back to defaults. Each shown dialog is stored in
 * pendingDialogs under a timestamp key, and the cancel and item-click callbacks remove that entry.
 * Every method first offers its arguments to PatchDispatcher and skips its own body when that
 * reports isSupported.
 */
package app.lux;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.github.midatix.jscore.JSType;
import com.github.midatix.jscore.JSValue;
import com.github.midatix.jscore.JavaValue;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.utils.LuxResourcesKt;
import com.velvatra.lux.widget.dialog.actionsheet.ActionSheetModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.github.midatix.jscore.JSArray;
import com.github.midatix.jscore.JSObject;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.extension.bridge.DoricPromise;
import pub.doric.plugin.DoricJavaPlugin;
import pub.doric.utils.ThreadMode;

import actionsheet.ActionSheetListener;
import ui.dialog2.ActionSheetDialog;

@DoricPlugin(name = "luxActionSheet")
public class LuxActionSheetPlugin extends DoricJavaPlugin {

    /**
     * Dialogs that have been shown and not yet answered, keyed by the millisecond timestamp taken
     * when show started; onItemClick reads it to dismiss the chosen dialog.
     */
    public Map<Long, ActionSheetDialog> pendingDialogs;

    public LuxActionSheetPlugin(DoricContext doricContext) {
        super(doricContext);
        AppMethodBeat.i(29496);
        pendingDialogs = new HashMap<>();
        AppMethodBeat.o(29496);
    }

    /**
     * Returns the number under key converted to clazz (Double, Integer, Float or Long), accepting
     * either a bare number or an object wrapping it in "_value". If the value is not a number
     * after unwrapping, or clazz is another type, the boxed Integer defaultNumber is returned.
     * Example: {"titleSize": 16} with Integer.class gives 16, while a missing titleSize with
     * default 0 gives 0.
     */
    public Object readNumber(JSObject doricArgs, String key, Class clazz, int defaultNumber) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{doricArgs, key, clazz, new Integer(defaultNumber)}, this, false, 6925, 3);
        if (patchResult.isSupported) {
            return patchResult.result;
        }
        AppMethodBeat.i(29503);
        JSValue jsValue = doricArgs.getProperty(key);
        // Color-like values arrive as objects carrying the number in "_value", so an object is
        // unwrapped one level before the number check.
        if (jsValue.isObject()) {
            jsValue = jsValue.asObject().getProperty("_value");
        }
        if (jsValue.isNumber()) {
            if (clazz == Double.class) {
                Double valueDouble = jsValue.asNumber().toDouble();
                AppMethodBeat.o(29503);
                return valueDouble;
            } else if (clazz == Integer.class) {
                Integer number = jsValue.asNumber().toInt();
                AppMethodBeat.o(29503);
                return number;
            } else if (clazz == Float.class) {
                Float valueFloat = jsValue.asNumber().toFloat();
                AppMethodBeat.o(29503);
                return valueFloat;
            } else if (clazz == Long.class) {
                Long valueLong = jsValue.asNumber().toLong();
                AppMethodBeat.o(29503);
                return valueLong;
            }
        }
        Integer number2 = defaultNumber;
        AppMethodBeat.o(29503);
        return number2;
    }

    /**
     * Same as readValueOrDefault with a null default, so a missing or mismatched property yields
     * null.
     */
    public Object readValue(JSObject doricArgs, String key, JSType jsType) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{doricArgs, key, jsType}, this, false, 6925, 1);
        if (patchResult.isSupported) {
            return patchResult.result;
        }
        AppMethodBeat.i(29499);
        Object value = readValueOrDefault(doricArgs, key, jsType, null);
        AppMethodBeat.o(29499);
        return value;
    }

    /**
     * Returns the property only when its script type equals jsType, converting arrays to
     * JSValue[], strings to String and booleans to Boolean. Any other matching type, such as a
     * number, falls through to defaultValue, so numbers must be read with readNumber instead.
     */
    public Object readValueOrDefault(JSObject doricArgs, String key, JSType jsType, Object defaultValue) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{doricArgs, key, jsType, defaultValue}, this, false, 6925, 2);
        if (patchResult.isSupported) {
            return patchResult.result;
        }
        AppMethodBeat.i(29502);
        JSValue jsValue = doricArgs.getProperty(key);
        if (jsValue.getJSType() == jsType) {
            if (jsValue.isArray()) {
                JSValue[] resultJSValue = jsValue.asArray().toArray();
                AppMethodBeat.o(29502);
                return resultJSValue;
            } else if (jsValue.isString()) {
                String valueString = jsValue.asString().value();
                AppMethodBeat.o(29502);
                return valueString;
            } else if (jsValue.isBoolean()) {
                Boolean booleanValue = jsValue.asBoolean().value();
                AppMethodBeat.o(29502);
                return booleanValue;
            }
        }
        AppMethodBeat.o(29502);
        return defaultValue;
    }

    /**
     * Runs on the UI thread. Builds the sheet from the arguments "data" (an array of item
     * objects), "title", "titleColor", "titleSize", "isTitleBold", "cancelTextColor" and
     * "cancelBackgroundColors". It then shows the sheet through the hosting activity's fragment
     * manager and leaves the promise to the callbacks: rejected with an empty value on cancel,
     * resolved with the item index on a click. Any exception during setup rejects the promise with
     * the exception's message instead.
     */
    @DoricMethod(thread = ThreadMode.UI)
    public void show(JSObject doricArgs, DoricPromise promise) {
        if (PatchDispatcher.dispatch(new Object[]{doricArgs, promise}, this, false, 6925, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(29497);
        try {
            // Key tying this dialog to its pendingDialogs entry; both callbacks capture it to
            // remove the right entry later.
            long dialogId = System.currentTimeMillis();
            ActionSheetDialog.Builder builder = new ActionSheetDialog.Builder();
            JSValue data = doricArgs.getProperty("data");
            List<ActionSheetModel> listModels = new ArrayList();
            if (data.isArray()) {
                JSValue[] arrayData = data.asArray().toArray();
                for (int i = 0; i < arrayData.length; i++) {
                    JSValue item = arrayData[i];
                    // Entries that are not objects are skipped and never reach the item list.
                    if (item.isObject()) {
                        JSObject jsObject = item.asObject();
                        // A missing title leaves the model title null; enable defaults to false,
                        // and the size and color fields default to 0.
                        ActionSheetModel model = new ActionSheetModel((String) readValue(jsObject, "title", JSType.String));
                        model.enable = (Boolean) readValueOrDefault(jsObject, "enable", JSType.Boolean, false);
                        model.titleColor = (Integer) readNumber(jsObject, "titleColor", Integer.class, 0);
                        model.titleSize = (Integer) readNumber(jsObject, "titleSize", Integer.class, 0);
                        model.titleTips = (String) readValueOrDefault(jsObject, "titleTips", JSType.String, "");
                        model.tipsSize = (Integer) readNumber(jsObject, "tipsSize", Integer.class, 0);
                        model.tipsColor = (Integer) readNumber(jsObject, "tipsColor", Integer.class, 0);
                        listModels.add(model);
                    }
                }
                builder.setItems(listModels);
            }
            builder.setDimAmount(0.5f);
            builder.setCancelable(true);
            builder.setTitle((String) readValue(doricArgs, "title", JSType.String));
            builder.setTitleColor((Integer) readNumber(doricArgs, "titleColor", Integer.class, 0));
            Integer textSize = (Integer) readNumber(doricArgs, "titleSize", Integer.class, 0);
            // A titleSize of 0, which is also the default for a missing value, leaves the
            // builder's own text size in place.
            if (textSize != 0) {
                builder.setTextSize(textSize);
            }
            builder.setBold((Boolean) readValueOrDefault(doricArgs, "isTitleBold", JSType.Boolean, false));
            builder.setButtonColor((Integer) readNumber(doricArgs, "cancelTextColor", Integer.class, 0));
            JSValue buttonColors = doricArgs.getProperty("cancelBackgroundColors");
            // Every element must be an object with a numeric "_value". Any other shape throws, and
            // the catch below turns that into a rejection. Example: two wrapped colors give a
            // two-element int array in the same order.
            if (buttonColors.isArray()) {
                int[] colors = new int[buttonColors.asArray().size()];
                JSArray buttonArr = buttonColors.asArray();
                for (int i2 = 0; i2 < buttonArr.size(); i2++) {
                    colors[i2] = buttonArr.get(i2).asObject().getProperty("_value").asNumber().toInt();
                }
                builder.setColors(colors);
            }
            builder.setButtonText(LuxResourcesKt.getString(StringIds.defaultTextId));
            builder.setCallback(new ActionSheetListener() {
                @Override
                public void onCancel() {
                    if (PatchDispatcher.dispatch(new Object[0], this, false, 6924, 1).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(29493);
                    // Cancel rejects the promise and drops the map entry without calling dismiss
                    // here.
                    promise.reject(new JavaValue());
                    LuxActionSheetPlugin.this.pendingDialogs.remove(Long.valueOf(dialogId));
                    AppMethodBeat.o(29493);
                }

                @Override
                public void onItemClick(int which) {
                    if (PatchDispatcher.dispatch(new Object[]{new Integer(which)}, this, false, 6924, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(29491);
                    promise.resolve(new JavaValue(which));
                    // The entry is looked up and removed in one step, and dismiss runs only when
                    // an entry was found.
                    ActionSheetDialog dialog = LuxActionSheetPlugin.this.pendingDialogs.remove(Long.valueOf(dialogId));
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    AppMethodBeat.o(29491);
                }
            });
            // The Doric context is unwrapped and cast to FragmentActivity; a context of any other
            // type throws ClassCastException, which the catch turns into a rejection.
            ActionSheetDialog dialog = builder.show(((androidx.fragment.app.FragmentActivity) pub.doric.utils.DoricUtils.unwrap(getDoricContext().getContext())).getSupportFragmentManager());
            // Stored after show returns, so that onItemClick can find and dismiss this dialog by
            // its key.
            this.pendingDialogs.put(Long.valueOf(dialogId), dialog);
        } catch (Exception ex) {
            ex.printStackTrace();
            promise.reject(new JavaValue(ex.getLocalizedMessage()));
        }
        AppMethodBeat.o(29497);
    }
}
