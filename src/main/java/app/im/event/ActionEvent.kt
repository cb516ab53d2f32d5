/*
 * Holds an optional type string and an optional action string together.
 */
package app.im.event

class ActionEvent(val type: String?, val action: String?)
