/*
 * Builds the dialog's views in code: an OK button at the end edge, above a horizontal row of three
 * equally weighted wheels that stay hidden until setOptions gives them items. setOptions must run
 * before show for any wheel to appear. setSelection then moves wheels to rows, and confirm reads
 * only the visible wheels. Each wheel item is the String.valueOf of its list element.
 */
package picker.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velvatra.lux.component.picker.wheelview.view.LuxPickerWheelView;

import java.util.List;

import ui.callback.IndexedViewCallback;

/**
 * A bottom dialog of one to three option wheels. The confirm button hands the chosen row of each
 * wheel (0 for a missing column) to the callback and closes the dialog.
 */
public class OptionsPicker<T> {

    private final Dialog dialog;
    /**
     * Always three slots, one per column; a column counts as in use only while its wheel is
     * VISIBLE.
     */
    private final LuxPickerWheelView[] wheels = new LuxPickerWheelView[3];
    private final LinearLayout root;

    /**
     * wheelIds needs at least three entries, given to the wheels in order, so that findViewById
     * can reach each wheel.
     */
    public OptionsPicker(Context context, int[] wheelIds, IndexedViewCallback callback) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        confirmParams.gravity = Gravity.END;
        root.addView(confirm, confirmParams);
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new LuxPickerWheelView(context);
            wheels[i].setId(wheelIds[i]);
            wheels[i].setVisibility(View.GONE);
            // Width 0 with weight 1 splits the row evenly among the visible wheels, because GONE
            // wheels take no space.
            columns.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(columns);
        dialog.setContentView(root);
        confirm.setOnClickListener(v -> {
            int[] rows = new int[3];
            for (int i = 0; i < 3; i++) {
                // A hidden wheel reports 0, so a one-list picker with row 4 chosen gives (4, 0,
                // 0).
                rows[i] = wheels[i].getVisibility() == View.VISIBLE ? wheels[i].getCurrentItem() : 0;
            }
            // The dialog is dismissed before the callback runs, so the callback always sees it
            // closed.
            dialog.dismiss();
            if (callback != null) {
                callback.onIndexedView(rows[0], rows[1], rows[2], v);
            }
        });
    }

    public void setOptions(List<T> first) {
        setOptions(first, null, null);
    }

    public void setOptions(List<T> first, List<T> second, List<T> third) {
        List<?>[] lists = {first, second, third};
        for (int i = 0; i < 3; i++) {
            // A null list hides its column; an empty list still shows the wheel, with no items on
            // it.
            if (lists[i] == null) {
                wheels[i].setVisibility(View.GONE);
                continue;
            }
            java.util.List<String> items = new java.util.ArrayList<>();
            for (Object item : lists[i]) {
                items.add(String.valueOf(item));
            }
            wheels[i].setItems(items);
            wheels[i].setVisibility(View.VISIBLE);
        }
    }

    public void setSelection(int... rows) {
        // Rows past the third are ignored, and fewer rows leave the later wheels as they are, so
        // setSelection(2) moves only the first wheel.
        for (int i = 0; i < rows.length && i < 3; i++) {
            wheels[i].setCurrentItem(rows[i]);
        }
    }

    public View findViewById(int id) {
        return root.findViewById(id);
    }

    public void show() {
        dialog.show();
        // Gravity is applied after show; a null window leaves the dialog at its default place.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
