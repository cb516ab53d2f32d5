/*
 * Wraps a single non-null value of any type as one object.
 */
package app.im.event

class DataEvent(val data: Any)
