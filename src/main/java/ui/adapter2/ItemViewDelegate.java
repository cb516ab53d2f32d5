/*
 * Contract for one item kind: returns its layout id and fills a BaseViewHolder from a possibly
 * null item and its position.
 */
package ui.adapter2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter3.BaseViewHolder;
import entity.MultiItemEntity;

public interface ItemViewDelegate<T extends MultiItemEntity> {
    public int getLayoutId();

    public void convert(@NonNull BaseViewHolder viewHolder, @Nullable T item, int position);
}
