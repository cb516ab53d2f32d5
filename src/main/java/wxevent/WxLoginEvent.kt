package wxevent

/**
 * Posted on the EventBus when WeChat hands back an authorisation code.
 */
class WxLoginEvent(val code: String?)
