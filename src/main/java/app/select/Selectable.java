package app.select;

/**
 * Item model for SelectAdapter; getName supplies the card text.
 */
public interface Selectable {
    /**
     * 设置是否选中此item
     *
     * @param isSelect 是否选中
     */
    void setSelected(boolean isSelect);

    /**
     * 是否选中该item
     */
    boolean isSelected();

    /**
     * 获取item名字
     */
    String getName();
}
