/*
 * Callback that delivers a single untyped object result to its receiver.
 */
package ui.callback;

public interface ObjectCallback {
	void onResult(Object result);
}
