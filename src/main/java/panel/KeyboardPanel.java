package panel;

/**
 * A panel that takes the soft keyboard's place under the input bar.
 */
public interface KeyboardPanel {
    /** The window draws under the status bar (full screen): the panel measures itself for that. */
    void adjustForFullScreen();
}
