/*
 * Class constructed from a nullable targetUid string, with no body.
 */
package h5.target

class ChatTarget(targetUid: String?)
