/*
 * Callback type with no methods, passed to Loader.load.
 */
package ui.loader;

public interface ResultCallback<T> {
}
