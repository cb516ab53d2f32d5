/*
 * Abstract, empty common parent type for the model classes here.
 */
package app.floatwindow.model;

public abstract class BaseModel {
}
