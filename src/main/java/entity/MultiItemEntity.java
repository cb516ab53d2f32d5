package entity;

/**
 * An item of a list with several row kinds; getItemType picks the row's delegate.
 */
public interface MultiItemEntity {
    int getItemType();
}
