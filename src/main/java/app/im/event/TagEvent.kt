/*
 * Wraps a single non-null tag string as one object.
 */
package app.im.event

class TagEvent(val tag: String)
