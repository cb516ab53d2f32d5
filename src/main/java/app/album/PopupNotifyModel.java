package app.album;

/**
 * Hears the chat image panel's selection change (an image checked or unchecked).
 */
public interface PopupNotifyModel {
    void onSelectionChanged();
}
