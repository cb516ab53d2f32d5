/*
 * Holds two process-wide error code strings, both reassignable because they are vars.
 */
package app.session.constants

object TabCopyErrors {

    var sessionTabError = "SESSION_TAB_COPY_ERR"

    var messageTabError = "MESSAGE_TAB_COPY_ERR"
}
