package host;

/**
 * A page that holds other pages (an activity or a dialog with pages of its own): the page tracker
 * keeps such pages on its stack, and the page under the top one is the refer page.
 */
public interface PageHost {
}
