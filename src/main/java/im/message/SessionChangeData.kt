/*
 * A mutable pair of isNew and oldParentSetType, which default to false and 0.
 */
package im.message

internal data class SessionChangeData(var isNew: Boolean = false, var oldParentSetType: Int = 0)
