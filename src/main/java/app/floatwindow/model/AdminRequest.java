/*
 * Empty request model that adds nothing to BaseModel.
 */
package app.floatwindow.model;

public class AdminRequest extends BaseModel {
}
