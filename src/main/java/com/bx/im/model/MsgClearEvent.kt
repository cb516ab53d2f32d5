package com.bx.im.model

/** Posted on the EventBus when a session's messages were cleared; the session leaves the list. */
class MsgClearEvent(val sessionId: String?)
