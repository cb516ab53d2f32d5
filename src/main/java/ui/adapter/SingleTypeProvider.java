/*
 * Type provider for lists where every position uses the same holder class. It reports one view
 * type, and isSingleType is true, so the adapter reports every row enabled.
 */
package ui.adapter;

/**
 * 单样式Item
 */
public final class SingleTypeProvider implements TypeProvider {
    public Class<? extends ItemHolder> viewHolderClass;

    public SingleTypeProvider(Class<? extends ItemHolder> viewHolderClass) {
        this.viewHolderClass = viewHolderClass;
    }

    @Override
    public final int getTypeCount() {
        return 1;
    }

    @Override
    public final boolean isSingleType() {
        return true;
    }

    @Override
    public final Class<? extends ItemHolder> getViewHolderClass(int position) {
        return viewHolderClass;
    }
}
