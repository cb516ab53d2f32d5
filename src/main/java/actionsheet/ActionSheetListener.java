/*
 * Callbacks for an action sheet: a row tapped by position, or cancellation.
 */
package actionsheet;

public interface ActionSheetListener {
    void onItemClick(int position);
    void onCancel();
}
