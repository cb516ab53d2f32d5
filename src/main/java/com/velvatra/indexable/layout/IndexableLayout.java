/*
 * Builds one RecyclerView in the constructor that fills the whole frame, and forwards the layout
 * manager and adapter to it. getRecyclerView hands out that same view for anything the two setters
 * don't cover.
 */
package com.velvatra.indexable.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.index.IndexAdapter;

/**
 * An index list: a RecyclerView showing an IndexAdapter's titled groups.
 */
public class IndexableLayout extends FrameLayout {

    private final RecyclerView recyclerView;

    public IndexableLayout(Context context) {
        // Views created in code pass null attrs, so no XML attributes apply.
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(IndexAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }
}
