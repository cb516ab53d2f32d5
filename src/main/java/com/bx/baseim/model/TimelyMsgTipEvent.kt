package com.bx.baseim.model

/**
 * EventBus event: a timely tip to show in the chat of the given text/session.
 */
class TimelyMsgTipEvent(val tip: String)
