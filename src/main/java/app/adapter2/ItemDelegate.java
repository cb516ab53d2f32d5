/*
 * Contract for one item type: supplies its layout id and binds an item of that type to a holder.
 */
package app.adapter2;

import app.adapter.ViewHolder;

import entity.MultiItemEntity;

/**
 * @description 每个itemType相关的数据和界面处理放在当前ItemDelegate中
 */
@Deprecated
public interface ItemDelegate<T extends MultiItemEntity> {

    public int getLayoutId();

    public void convert(ViewHolder holder, T t, int position);
}
