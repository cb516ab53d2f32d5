/*
 * Shows each recorded request as one row holding its method and URL line, and a tap opens the
 * viewer route with that request item. The adapter holds the recorder's own list object rather
 * than a copy, so each read here locks on that list, just as the recorder locks it when adding or
 * trimming. The listener set in the constructor turns every recorder change into a full refresh on
 * the UI thread.
 */
package requestlog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvatra.debug.menu.request.RequestItem;

import java.util.List;

/**
 * Rows of the recorded requests (their URL); a tap opens the request in the viewer. The list is the
 * recorder's own, refreshed whenever the recorder changes it.
 */
public class RequestListAdapter extends RecyclerView.Adapter<RequestListAdapter.Holder> {
    private final Activity activity;
    private final List<RequestItem> items;

    public RequestListAdapter(Activity activity, List<RequestItem> items) {
        this.activity = activity;
        this.items = items;
        // This replaces any listener set earlier, so only the latest adapter is refreshed;
        // recorder changes can arrive off the main thread, hence runOnUiThread.
        RequestRecorder.getInstance().setListener(() -> activity.runOnUiThread(this::notifyDataSetChanged));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_request, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RequestItem item;
        // The lock matters because the interceptor inserts at index 0 and drops from the end while
        // rows bind.
        synchronized (items) {
            item = items.get(position);
        }
        holder.url.setText(item.url);
        // The click handler captures this row's item rather than its position, so the viewer opens
        // the request bound here even if newer requests shift the list before the tap.
        holder.itemView.setOnClickListener(v ->
                ARouter.getInstance().build("/debug/request/viewer").withSerializable("requestData", item).navigation(activity));
    }

    @Override
    public int getItemCount() {
        synchronized (items) {
            return items.size();
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView url;

        Holder(View itemView) {
            super(itemView);
            url = itemView.findViewById(R.id.request_item_url);
        }
    }
}
