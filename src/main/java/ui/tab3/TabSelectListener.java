package ui.tab3;

/**
 * Both the first selection and a repeated one pass the index of the chosen item.
 */
public interface TabSelectListener {
    /**
     * 选中了某一Item
     * @param index 选中的index
     */
    void onTabSelect(int index);

    /**
     * 重复选中某一Item
     * @param index reselected index
     */
    void onTabReselect(int index);
}
