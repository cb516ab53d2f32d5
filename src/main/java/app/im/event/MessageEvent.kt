/*
 * Wraps one IMessage instance so it can be passed around as one object.
 */
package app.im.event

import com.velvatra.imservice.IMessage

class MessageEvent(val iMessage: IMessage)
