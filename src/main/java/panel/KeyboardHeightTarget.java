package panel;

/**
 * A view that follows the soft keyboard: told its height (in px, once measured) and whenever it
 * shows or hides.
 */
public interface KeyboardHeightTarget {
    void setKeyboardHeight(int keyboardHeight);

    void onKeyboardShowing(boolean isShowing);
}
