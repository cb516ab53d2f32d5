/*
 * Keeps one flat list of rows that mixes title strings and entities, and drives the RecyclerView
 * from it: addHeader and setDatas each rebuild that list and refresh the whole view. Subclasses
 * supply the view holders and the binding for both row kinds, while view type, creation and
 * binding all branch on whether a row is a String. Header groups are copied into rows as given;
 * only datas is sorted and split under letter titles.
 */
package app.index;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of entities grouped under the first letter of their index text, each group led by a title
 * row; header groups (added first) keep their own title. A tap on an entity row goes to the click
 * listener with its position in the data and in the list.
 */
public abstract class IndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemContentClickListener<T> {
        void onItemClick(View view, int originalPosition, int currentPosition, T entity);
    }

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;

    /** Rows: a String is a title, anything else an entity. */
    private final List<Object> rows = new ArrayList<>();
    /**
     * Each entry is {title, entity list} in the order addHeader was called; the list is kept by
     * reference and must not be null, as rebuild passes it to addAll.
     */
    private final List<Object[]> headers = new ArrayList<>();
    private List<? extends IndexEntity> datas = new ArrayList<>();
    private OnItemContentClickListener listener;

    public abstract void bindItem(RecyclerView.ViewHolder holder, IndexEntity entity);

    public abstract void bindTitle(RecyclerView.ViewHolder holder, String title);

    public abstract RecyclerView.ViewHolder createCountryViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder createTitleViewHolder(ViewGroup parent);

    /** A group shown before the lettered ones, under its own title. */
    public void addHeader(String title, List<? extends IndexEntity> entities) {
        headers.add(new Object[]{title, entities});
        rebuild();
    }

    public void setDatas(List<? extends IndexEntity> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        rebuild();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener listener) {
        this.listener = listener;
    }

    private static String firstLetter(IndexEntity entity) {
        String text = entity.getFieldIndexBy();
        // Uppercases one character in the default locale, so "zoe" gives "Z"; null or empty text
        // groups under "#".
        return text == null || text.isEmpty() ? "#" : text.substring(0, 1).toUpperCase();
    }

    private void rebuild() {
        rows.clear();
        for (Object[] header : headers) {
            rows.add(header[0]);
            rows.addAll((List<?>) header[1]);
        }
        List<IndexEntity> sorted = new ArrayList<>(datas);
        // Orders by letter, then by the whole text ignoring case, so "bob", "Alice" and "" come
        // out as "", "Alice", "bob" under "#", "A" and "B".
        Collections.sort(sorted, (a, b) -> {
            int byLetter = firstLetter(a).compareTo(firstLetter(b));
            return byLetter != 0 ? byLetter
                    : String.valueOf(a.getFieldIndexBy()).compareToIgnoreCase(String.valueOf(b.getFieldIndexBy()));
        });
        String letter = null;
        for (IndexEntity entity : sorted) {
            String first = firstLetter(entity);
            // Sorting keeps equal letters together, so a title is added only when the letter
            // changes.
            if (!first.equals(letter)) {
                letter = first;
                rows.add(first);
            }
            rows.add(entity);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_TITLE ? createTitleViewHolder(parent) : createCountryViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof String) {
            bindTitle(holder, (String) row);
            return;
        }
        IndexEntity entity = (IndexEntity) row;
        bindItem(holder, entity);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The first position is found with equals in datas and is -1 for a header entity
                // not also in datas; the second counts title rows too.
                listener.onItemClick(v, datas.indexOf(entity), holder.getAdapterPosition(), entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
