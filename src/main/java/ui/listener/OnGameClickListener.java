package ui.listener;

/**
 * The click listener handed to DateChangeCallback along with the new date.
 */
public interface OnGameClickListener {
}
