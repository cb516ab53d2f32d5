/*
 * Subscriber that passes the server result to the callback without converting it.
 */
package app.im.session

class IdentitySubscriber<R, T>(
    request: R,
    callBack: im.session.Callback2<R, T>,
    tag: String?
) :
    HttpCallbackSubscriber<R, T, T>(request, callBack, { it }, tag)
