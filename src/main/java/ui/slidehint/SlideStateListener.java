/*
 * Listener notified when a slide panel expands or when it collapses.
 */
package ui.slidehint;

public interface SlideStateListener {

	void onExpand();

	void onCollapse();
}
