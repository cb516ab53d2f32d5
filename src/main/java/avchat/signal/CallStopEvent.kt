package avchat.signal

/**
 * Posted on the EventBus when a call screen takes over or a call is declined: an open sender
 * screen closes on it.
 */
class CallStopEvent
