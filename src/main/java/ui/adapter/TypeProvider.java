package ui.adapter;

/**
 * 多样式item提供类
 */
public interface TypeProvider {

    /**
     * 多样式的数量
     *
     * @return Type的数目
     */
    int getTypeCount();

    /**
     * 子项是否可用，作为 Adapter 的 isEnabled 返回值
     *
     * @return true 可用
     */
    boolean isSingleType();

    /**
     * 某一项的ItemHolder class
     *
     * @param position 子项的位置
     * @return 子项的ItemHolder class
     */
    Class<? extends ItemHolder> getViewHolderClass(int position);
}
