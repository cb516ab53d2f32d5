/*
 * Creates a Loader, as a raw type, from an int resource.
 */
package ui.loader;

public interface ViewFactory {

    Loader create(int resource);
}
