/*
 * Shows a list of DebugItem entries as title and status rows in a RecyclerView, and turns a tap on
 * a row into a debug action chosen by the item's request code and route. The RecyclerView
 * callbacks delegate to createItemViewHolder and bindItem. bindItem attaches an ItemClickListener
 * that captures the item at that position. Many methods first pass their arguments to
 * PatchDispatcher.dispatch; when the result isSupported, they return its value, or return early,
 * and skip their own body. The shared items list and activity are used for navigation and toasts,
 * and setItems replaces the list and redraws every row.
 */
package debug.panel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.debug.bean.DebugItem;
import com.velvatra.debug.config.MockStatus;
import com.velvatra.debugservice.DebugService;
import com.velvatra.doric.common.YPPCommonLibrary;

import java.util.List;

import app.debug.schemeoverlay.SchemeOverlay;
import pub.doric.devkit.DoricDev;

import wz.LayoutRes2;
import wz.ResId;
import debugprefs.DebugPrefs;

public class DebugItemAdapter extends RecyclerView.Adapter {

    /**
     * The list may be null, and getItemCount then reports 0.
     */
    public List<DebugItem> items;
    public Activity activity;

    public DebugItemAdapter(Activity activity, List<DebugItem> items) {
        this.activity = activity;
        this.items = items;

    }

    @Override
    public int getItemCount() {
        // When dispatch is supported, its result is unboxed as the count and the null-safe size
        // below is never computed.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3501, 5);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            AppMethodBeat.i(4968);
            int size = items != null ? items.size() : 0;
            AppMethodBeat.o(4968);
            return size;
        }

    }


    public class ItemClickListener implements View.OnClickListener {

        public DebugItem item;

        /**
         * Captures the item at this position once, so a listener keeps its item even if the list
         * changes. bindItem creates a fresh listener on each bind.
         */
        public ItemClickListener(int position) {
            AppMethodBeat.i(4947);
            item = items.get(position);
            AppMethodBeat.o(4947);
        }

        @Override
        public void onClick(View v) {
            if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 3499, 0).isSupported) {
                return;
            }

            AppMethodBeat.i(4951);
            String route = item.route;
            int requestCode = item.requestCode;
            // When the route is null or empty, a tap does nothing.
            if (!TextUtils.isEmpty(route)) {
                // Code 0 reaches only handleRoute, which acts only on the "floatwindow" route. Any
                // other route with code 0 does nothing.
                if (requestCode == 0) {
                    handleRoute(route);
                } else if (requestCode == 6) {
                    DoricDev.getInstance().openDevMode();
                    YPPCommonLibrary.isDevMode = true;
                } else if (requestCode == 5) {
                    notifyDataSetChanged();
                    SchemeOverlay.showOverlay();
                } else if (requestCode == 4) {
                    toggleImageMonitor(v, item, route);
                } else {
                    // Code 2 also continues to plain navigation, because 2 is below 1000. For
                    // example, code 3 skips the WebView step and only navigates.
                    if (requestCode == 2) {
                        WebView.setWebContentsDebuggingEnabled(true);
                        Toast.makeText(activity, "WebView Debug已打开", Toast.LENGTH_SHORT).show();
                    }
                    // request codes from 1000 up open the route for a result
                    if (requestCode >= 1000) {
                        ARouter.getInstance().build(route).navigation(activity, item.requestCode);
                    } else {
                        ARouter.getInstance().build(route).navigation();
                    }
                }
            }
            AppMethodBeat.o(4951);
        }

        public final void handleRoute(String route) {
            if (PatchDispatcher.dispatch(new Object[]{route}, this, false, 3499, 1).isSupported) {
                return;
            }

            AppMethodBeat.i(4952);
            // Toggles the debug panel: it is hidden if the service is enabled, and otherwise
            // attached to this adapter's activity.
            if (TextUtils.equals("floatwindow", route)) {
                if (DebugService.getInstance().isEnabled()) {
                    DebugService.getInstance().hidePanel();
                } else {
                    DebugService.getInstance().attachToActivity(activity);
                }
            }
            AppMethodBeat.o(4952);
        }

    }


    public final void toggleImageMonitor(View v, DebugItem item, String route) {
        if (PatchDispatcher.dispatch(new Object[]{v, item, route}, this, false, 3501, 3).isSupported) {
            return;
        }

        AppMethodBeat.i(4964);
        // This early return still closes its AppMethodBeat.i call, so the i and o calls stay
        // paired.
        if (v.getContext() == null) {
            AppMethodBeat.o(4964);
            return;
        }

        // Flips the item's current state. A status equal to OPEN's value gives false (switch off),
        // and any other status, null included, gives true.
        boolean isRegister = !MockStatus.OPEN.getValue().equals(item.status);
        // The new flag is stored before the rows are redrawn and before the route opens with the
        // same flag.
        DebugPrefs.put("key_image_monitor", isRegister);
        MockStatus newStatus = isRegister ? MockStatus.OPEN
                : MockStatus.CLOSE;
        item.status = newStatus.getValue();

        // The rows are redrawn so the status view shows the item's new status text.
        notifyDataSetChanged();

        ARouter.getInstance().build(route).withBoolean("isRegister", isRegister).navigation();

        String tip = isRegister ? "图片监控已打开" : "图片监控已关闭";
        Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
        AppMethodBeat.o(4964);
    }


    public void setItems(List<DebugItem> items) {
        if (PatchDispatcher.dispatch(new Object[]{items}, this, false, 3501, 0).isSupported) {
            return;
        }

        AppMethodBeat.i(4959);
        this.items = items;
        // The whole list is refreshed, because nothing compares the old and new lists.
        notifyDataSetChanged();
        AppMethodBeat.o(4959);
    }

    public void bindItem(@NonNull ItemViewHolder holder, int position) {
        if (PatchDispatcher.dispatch(new Object[]{holder, new Integer(position)}, this, false, 3501, 2).isSupported) {
            return;
        }

        AppMethodBeat.i(4963);
        holder.titleView.setText(this.items.get(position).title);
        holder.statusView.setText(this.items.get(position).status);
        // A new listener on every bind keeps each tap tied to the item now shown at this position.
        holder.itemView.setOnClickListener(new ItemClickListener(position));
        AppMethodBeat.o(4963);
    }

    @NonNull
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{parent, new Integer(viewType)}, this, false, 3501, 1);
        if (result.isSupported) {
            return (ItemViewHolder) result.result;
        }

        AppMethodBeat.i(4961);
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.layout_debug_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(itemView);
        AppMethodBeat.o(4961);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        AppMethodBeat.i(4969);
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder instances.
        bindItem((ItemViewHolder) viewHolder, position);
        AppMethodBeat.o(4969);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppMethodBeat.i(4970);
        ItemViewHolder viewHolder = createItemViewHolder(parent, viewType);
        AppMethodBeat.o(4970);
        return viewHolder;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView statusView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(4954);
            // Both views are found once per holder, so each bind sets their text without searching
            // the layout again.
            titleView = itemView.findViewById(ResId.title);
            statusView = itemView.findViewById(ResId.status);
            AppMethodBeat.o(4954);
        }
    }

}
