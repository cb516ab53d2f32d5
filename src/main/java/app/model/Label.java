/*
 * Defines a label model type that is constructed from a name.
 */
package app.model;

public class Label {

	public Label(String name) {
	}
}
