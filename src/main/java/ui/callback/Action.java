/*
 * Declares a no-argument callback whose run method performs an action.
 */
package ui.callback;

public interface Action {

	void run();
}
