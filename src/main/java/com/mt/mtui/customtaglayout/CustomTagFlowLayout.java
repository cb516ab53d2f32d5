package com.mt.mtui.customtaglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ui.tag.TagAdapter;

/**
 * A flow layout of tags: one view per adapter item, made by the adapter; a tap on a tag goes to
 * the OnTagClickListener with the tag's position.
 */
public class CustomTagFlowLayout extends CustomFlowLayout {

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public CustomTagFlowLayout(Context context) {
        super(context);
    }

    public CustomTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * Replaces every tag view with those the adapter makes now.
     */
    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addTag(adapter, i);
        }
    }

    private <T> void addTag(TagAdapter<T> adapter, final int position) {
        View view = adapter.createTagView(this, position, adapter.getItem(position));
        addView(view);
        adapter.onViewAttached(position, view);
        view.setOnClickListener(v -> {
            if (onTagClickListener != null) {
                onTagClickListener.onTagClick(v, position, CustomTagFlowLayout.this);
            }
        });
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, CustomFlowLayout parent);
    }
}
