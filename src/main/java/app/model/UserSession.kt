/*
 * Declares a session type built from an optional user id string.
 */
package app.model

class UserSession(uid : String?)
