package app.model;

import entity.MultiItemEntity;

/**
 * An item that tells which row kind shows it (getItemType); one type with the list adapters'
 * MultiItemEntity.
 */
public interface ItemTyped extends MultiItemEntity {
}
