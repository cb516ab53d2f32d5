/*
 * Builds a bottom dialog in code: a vertical white list of 52dp-high centred text rows, one per
 * item string, followed by a grey cancel row. Each item row dismisses the dialog first and then
 * passes its index to the listener; cancel only dismisses. The window is transparent, pinned to
 * the bottom and as wide as the screen.
 */
package menu;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elralix.ui.recycleview.BaseQuickAdapter;

/**
 * A menu at the bottom of the screen: one row per item and a cancel row. A tap on an item
 * closes the menu and reports the item's position.
 */
public class BottomMenuDialog extends Dialog {

    private BottomMenuDialog(Activity activity, BaseQuickAdapter.OnItemClickListener listener, String... items) {
        super(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        float density = activity.getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.length; i++) {
            // Copies the loop index into an effectively final local so each click lambda keeps its
            // own position.
            int position = i;
            TextView row = row(activity, items[i], density);
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    // No adapter exists here, so the adapter argument is null; only the view and
                    // position carry meaning.
                    listener.onItemClick(null, v, position);
                }
            });
            list.addView(row);
        }
        TextView cancel = row(activity, "取消", density);
        cancel.setTextColor(Color.parseColor("#999999"));
        cancel.setOnClickListener(v -> dismiss());
        list.addView(cancel);
        setContentView(list);
        Window window = getWindow();
        if (window != null) {
            // A transparent background removes the default dialog frame so only the white list
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView row(Activity activity, String text, float density) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(Color.parseColor("#1A1A1A"));
        row.setGravity(Gravity.CENTER);
        // Row height is 52 density-independent pixels converted to pixels, e.g. 156 at density
        // 3.0.
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (52 * density)));
        return row;
    }

    public static BottomMenuDialog create(Activity activity, BaseQuickAdapter.OnItemClickListener listener, String... items) {
        return new BottomMenuDialog(activity, listener, items);
    }
}
