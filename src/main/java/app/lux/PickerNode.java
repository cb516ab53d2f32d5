/*
 * Provides script code with a modal option picker of one to three wheel columns, registered as the
 * "luxPicker" plugin. show builds a fresh picker, fills its columns from "titles", applies default
 * selections, stores the two callback ids and displays the picker. reload later refills the same
 * picker and restores the rows recorded so far. Each column wheel gets a PickerSelectListener that
 * records its row in selectedIndexes and reports it through the "selected" callback. The picker's
 * IndexedViewCallback, onIndexedView, reports all three indexes through the "onFinished" callback.
 * reload does nothing until show has run.
 */
package app.lux;

import android.text.TextUtils;
import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.github.midatix.jscore.JSValue;
import com.github.midatix.jscore.JavaValue;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.lux.component.picker.wheelview.view.LuxPickerWheelView;

import picker.builder.PickerBuilder;
import picker.view.OptionsPicker;
import picker.wheel.WheelListener;
import ui.callback.IndexedViewCallback;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import com.github.midatix.jscore.JSObject;
import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.extension.bridge.DoricPromise;
import pub.doric.plugin.DoricJavaPlugin;
import pub.doric.utils.ThreadMode;

@DoricPlugin(name = "luxPicker")
public class PickerNode extends DoricJavaPlugin implements IndexedViewCallback {

    /**
     * Rebuilt by each show call; it stays null until the first one, which makes reload return
     * early.
     */
    public OptionsPicker<String> pickerView;
    public String onFinishedCallback;
    public String selectedCallback;
    /**
     * Maps a column number, as the string "0", "1" or "2", to the last row seen for that column;
     * it is reset to an empty object at the start of each show.
     */
    public JSONObject selectedIndexes;

    public PickerNode(DoricContext context) {
        super(context);
    }

    @DoricMethod(thread = ThreadMode.UI)
    public void show(JSObject params, DoricPromise doricPromise) {
        if (PatchDispatcher.dispatch(new Object[]{params, doricPromise}, this, false, 6949, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(29635);
        // Reset before the listeners are created, because their constructors write a 0 row for
        // their column into it.
        selectedIndexes = new JSONObject();
        PickerBuilder pickerViewBuilder = new PickerBuilder(getDoricContext().getContext(), this);
        pickerView = pickerViewBuilder.build();
        JSValue titleArry = params.getProperty("titles");
        if (titleArry.isArray()) {
            JSValue[] values = titleArry.asArray().toArray();
            // The column count follows the outer array length. For two columns the third list is
            // passed as null, and a length of 0 or more than 3 sets no options. Example:
            // [["a","b"],["x"]] fills two columns.
            if (values.length == 3) {
                pickerView.setOptions(Arrays.asList(values[0].asArray().toStringArray()), Arrays.asList(values[1].asArray().toStringArray()), Arrays.asList(values[2].asArray().toStringArray()));
            } else if (values.length == 2) {
                pickerView.setOptions(Arrays.asList(values[0].asArray().toStringArray()), Arrays.asList(values[1].asArray().toStringArray()), null);
            } else if (values.length == 1) {
                pickerView.setOptions(Arrays.asList(values[0].asArray().toStringArray()));
            }

            // The first wheel is looked up whenever "titles" is an array; the second and third are
            // looked up only when that many columns were given, so keys "1" and "2" exist only for
            // those columns.
            LuxPickerWheelView wheelView = (LuxPickerWheelView) pickerView.findViewById(ViewIds.viewIdFirst);
            if (wheelView != null) {
                wheelView.setOnItemSelectedListener(new PickerSelectListener(0));
            }
            if (values.length > 1) {
                wheelView = (LuxPickerWheelView) pickerView.findViewById(ViewIds.viewIdSecond);
                if (wheelView != null) {
                    wheelView.setOnItemSelectedListener(new PickerSelectListener(1));
                }
            }
            if (values.length > 2) {
                wheelView = (LuxPickerWheelView) pickerView.findViewById(ViewIds.viewIdThird);
                if (wheelView != null) {
                    wheelView.setOnItemSelectedListener(new PickerSelectListener(2));
                }
            }
        }

        JSValue defaultIndxes = params.getProperty("defaultSelectedIndexes");
        // Default rows are applied by count, the same way as the titles; any other length keeps
        // the picker's own selection.
        if (defaultIndxes.isArray()) {
            int[] indexes = defaultIndxes.asArray().toIntArray();
            if (indexes.length == 3) {
                pickerView.setSelection(indexes[0], indexes[1], indexes[2]);
            } else if (indexes.length == 2) {
                pickerView.setSelection(indexes[0], indexes[1]);
            } else if (indexes.length == 1) {
                pickerView.setSelection(indexes[0]);
            }
        }

        // A stored id is kept from an earlier show when the new params do not carry a string.
        JSValue onFinishedFun = params.getProperty("onFinished");
        if (onFinishedFun.isString()) {
            onFinishedCallback = onFinishedFun.asString().toString();
        }

        JSValue selectedFun = params.getProperty("selected");
        if (selectedFun.isString()) {
            selectedCallback = selectedFun.asString().toString();
        }
        pickerView.show();
        AppMethodBeat.o(29635);
    }

    @Override
    public void onIndexedView(int index0, int index1, int index2, View view) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(index0), new Integer(index1), new Integer(index2), view}, this, false, 6949, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(29637);
        if (TextUtils.isEmpty(onFinishedCallback)) {
            AppMethodBeat.o(29637);
            return;
        }
        JSONArray indexes = new JSONArray();
        indexes.put(index0);
        indexes.put(index1);
        indexes.put(index2);

        JSONObject data = new JSONObject();
        try {
            data.put("selectedArray", indexes);

            // A new DoricPromise keyed by the stored id is resolved with the JSON data, which is
            // how the script callback receives the result.
            DoricPromise promise = new DoricPromise(getDoricContext(), onFinishedCallback);
            JavaValue value = new JavaValue(data);
            promise.resolve(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(29637);
    }

    @DoricMethod(thread = ThreadMode.UI)
    public void reload(JSObject params, DoricPromise prmise) {
        if (PatchDispatcher.dispatch(new Object[]{params, prmise}, this, false, 6949, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(29636);
        if (pickerView == null) {
            AppMethodBeat.o(29636);
            return;
        }
        // reload keeps the existing picker window and its listeners; only the options and the
        // selection change.
        JSValue titleArry = params.getProperty("titles");
        if (titleArry.isArray()) {
            int index1 = 0, index2 = 0, index3 = 0;
            try {
                // Rows are read in column order. A column with no entry throws, which leaves it
                // and every later column at 0. Example: a two-column picker has keys "0" and "1",
                // so index1 and index2 keep their recorded rows and index3 stays 0.
                index1 = (int) selectedIndexes.get(String.valueOf(0));
                index2 = (int) selectedIndexes.get(String.valueOf(1));
                index3 = (int) selectedIndexes.get(String.valueOf(2));
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSValue[] values = titleArry.asArray().toArray();
            if (values.length == 3) {
                pickerView.setOptions(Arrays.asList(values[0].asArray().toStringArray()), Arrays.asList(values[1].asArray().toStringArray()), Arrays.asList(values[2].asArray().toStringArray()));
                // The recorded rows are reapplied after the new options have been set.
                pickerView.setSelection(index1, index2, index3);
            } else if (values.length == 2) {
                pickerView.setOptions(Arrays.asList(values[0].asArray().toStringArray()), Arrays.asList(values[1].asArray().toStringArray()), null);
                pickerView.setSelection(index1, index2);
            } else if (values.length == 1) {
                pickerView.setOptions(Arrays.asList(values[0].asArray().toStringArray()));
                pickerView.setSelection(index1);
            }
        }
        AppMethodBeat.o(29636);
    }

    /**
     * Listener for one wheel column; it is bound to its column index when it is constructed.
     */
    public class PickerSelectListener implements WheelListener {

        public int componentIndex;

        public PickerSelectListener(int index) {
            AppMethodBeat.i(29633);
            componentIndex = index;
            // selectedIndexes is null only if the listener is built before any show, and then
            // nothing is recorded.
            if (selectedIndexes != null) {
                try {
                    selectedIndexes.put(String.valueOf(index), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AppMethodBeat.o(29633);
        }

        @Override
        public void onPositionChanged(int position) {
            if (PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 6948, 0).isSupported) {
                return;
            }
            AppMethodBeat.i(29634);
            // The row is recorded first, so reload can restore it even when no "selected" callback
            // is set.
            if (selectedIndexes != null) {
                try {
                    selectedIndexes.put(String.valueOf(componentIndex), position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (TextUtils.isEmpty(selectedCallback)) {
                AppMethodBeat.o(29634);
                return;
            }

            JSONObject data = new JSONObject();
            try {
                // Example: moving the second column to row 4 sends {"component":1,"row":4}.
                data.put("component", componentIndex);
                data.put("row", position);

                DoricPromise promise = new DoricPromise(getDoricContext(), selectedCallback);
                JavaValue value = new JavaValue(data);
                promise.resolve(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(29634);
        }
    }

}
