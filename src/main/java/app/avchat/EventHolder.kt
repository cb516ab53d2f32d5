/*
 * Holds one process-wide, mutable AvChatBaseViewModel reference, which stays null until something
 * assigns it.
 */
package app.avchat

object EventHolder {
    var listener: AvChatBaseViewModel?=null
}
