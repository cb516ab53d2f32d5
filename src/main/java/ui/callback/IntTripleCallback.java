/*
 * Callback receiving three integer values in a single onValues call.
 */
package ui.callback;

public interface IntTripleCallback {

	void onValues(int first, int second, int third);
}
