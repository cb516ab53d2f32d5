/*
 * Takes an optional success flag in its constructor and exposes no members.
 */
package app.im.event

class SuccessEvent(isSuccess: Boolean?) {
}
