package ui.adapter;

/**
 * An item of MultiTypeAdapter that the adapter keeps while its view is in use (ItemHolder); the
 * adapter drops it when the view is recycled.
 */
public interface RecyclableItem {
}
