/*
 * A RecyclerView that splits a text into lines and shows each line as a plain dark-grey TextView
 * row. bindJson fills the list that the inline adapter reads, first reformatting a JSON object or
 * array with a two-space indent. It then has the adapter redraw every row.
 */
package com.velvatra.debug.jsonviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Shows a JSON text indented, one line a row; text that is not JSON is shown as it is. */
public class JsonRecyclerView extends RecyclerView {
    /**
     * Shared with the adapter: getItemCount returns its size and onBindViewHolder reads it by
     * position, so each row is one line.
     */
    private final List<String> lines = new ArrayList<>();

    public JsonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView line = new TextView(parent.getContext());
                line.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                line.setTextColor(Color.DKGRAY);
                // The empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract.
                return new ViewHolder(line) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(lines.get(position));
            }

            @Override
            public int getItemCount() {
                return lines.size();
            }
        });
    }

    public void bindJson(String json) {
        lines.clear();
        // A null text leaves the list empty, so the view shows no rows.
        if (json != null) {
            // Trimming puts the first bracket at index 0 for startsWith. For example, {"a":1}
            // becomes the three rows {, "a": 1 and }.
            lines.addAll(Arrays.asList(indent(json.trim()).split("\n")));
        }
        getAdapter().notifyDataSetChanged();
    }

    private static String indent(String json) {
        try {
            if (json.startsWith("{")) {
                return new JSONObject(json).toString(2);
            }
            if (json.startsWith("[")) {
                return new JSONArray(json).toString(2);
            }
        } catch (JSONException e) {
            // not JSON: shown as it is
        }
        // Reached for text starting with neither bracket and for a failed parse. For example,
        // {oops comes back unchanged as a single row.
        return json;
    }
}
