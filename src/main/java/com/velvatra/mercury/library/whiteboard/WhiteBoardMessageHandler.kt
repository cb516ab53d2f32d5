/*
 * Routes each incoming whiteboard tunnel message: the tunnel's message listener sees it first,
 * then its command is compared with five server whiteboard commands and the result goes to the
 * matching callback on WhiteBoardInterface for its current conference. Create, join, leave and
 * dismiss bodies carry a result code that becomes either a null error or a ConferenceError, and
 * create and join also cancel a pending job first. Send forwards the raw body as a GRWBMessage to
 * the conference's data listener.
 */
package com.velvatra.mercury.library.whiteboard

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.platform.mercury.common.global.CommandEnum
import transport.TunnelMessage
import conference.ConferenceError
import app.user.model.GRWBMessage
import app.user.model.WhiteBoardTunnel

object WhiteBoardMessageHandler : Function1<TunnelMessage, Unit> {

    override fun invoke(message: TunnelMessage) {
        // A loaded hotfix patch may take over this call
        if (PatchDispatcher.dispatch(arrayOf<Any>(message), this, false, 8249, 0).isSupported) {
            return
        }
        AppMethodBeat.i(44488)
        val tunnel = WhiteBoardTunnel
        val messageListener = tunnel.messageListener
        // Every message reaches this listener, including commands not matched below and messages
        // that arrive while no conference is set.
        if (messageListener != null) {
            messageListener.invoke(message)
        }
        val command = message.command
        // Commands are checked in the order create, join, send, leave, dismiss; a command matching
        // none of them reaches only the listener above.
        val createCommand = CommandEnum.SERVER_WHITEBOARD_CREATE.command
        if (command == createCommand) {
            val whiteBoardInterface = WhiteBoardInterface
            val whiteboardConference = whiteBoardInterface.conference
            // With no current conference the reply is dropped, the pending job is left running and
            // no callback is invoked.
            if (whiteboardConference != null) {
                // The job is cancelled before the body is parsed, so it stays cancelled even if
                // parsing or the cast below then throws.
                whiteBoardInterface.reserveJob?.cancel()
                // Response body: "c" is the result code, "m" the error message
                val response = JSON.parse(message.body) as JSONObject
                val intValue = response.getIntValue("c")
                // fastjson's getIntValue returns 0 when "c" is absent, so a body without it counts
                // as success; for example {"c":0} gives (conference, null), while
                // {"c":7,"m":"busy"} gives ConferenceError(7, "busy").
                if (intValue == 0) {
                    val reserveTimeoutCallback = whiteBoardInterface.reserveTimeoutCallback
                    if (reserveTimeoutCallback != null) {
                        reserveTimeoutCallback.invoke(whiteboardConference, null)
                    }
                } else {
                    val reserveTimeoutCallback = whiteBoardInterface.reserveTimeoutCallback
                    if (reserveTimeoutCallback != null) {
                        reserveTimeoutCallback.invoke(whiteboardConference, ConferenceError(intValue, response.getString("m")))
                    }
                }
            }
        } else {
            val joinCommand = CommandEnum.SERVER_WHITEBOARD_JOIN.command
            if (command == joinCommand) {
                val whiteBoardInterface = WhiteBoardInterface
                val whiteboardConference = whiteBoardInterface.conference
                if (whiteboardConference != null) {
                    // Join replies mirror create: joinJob is cancelled, and joinTimeoutCallback
                    // gets null on code 0 or a ConferenceError otherwise.
                    whiteBoardInterface.joinJob?.cancel()
                    val response = JSON.parse(message.body) as JSONObject
                    val intValue = response.getIntValue("c")
                    if (intValue == 0) {
                        val joinTimeoutCallback = whiteBoardInterface.joinTimeoutCallback
                        if (joinTimeoutCallback != null) {
                            joinTimeoutCallback.invoke(whiteboardConference, null)
                        }
                    } else {
                        val joinTimeoutCallback = whiteBoardInterface.joinTimeoutCallback
                        if (joinTimeoutCallback != null) {
                            joinTimeoutCallback.invoke(whiteboardConference, ConferenceError(intValue, response.getString("m")))
                        }
                    }
                }
            } else {
                val sendCommand = CommandEnum.SERVER_WHITEBOARD_SEND.command
                if (command == sendCommand) {
                    val whiteboardConference = WhiteBoardInterface.conference
                    if (whiteboardConference != null) {
                        val body = message.body
                        // A send with a null body is dropped; otherwise the raw body string goes
                        // unparsed to the conference's dataListener, with an empty string as the
                        // third GRWBMessage field.
                        if (body != null) {
                            whiteboardConference.dataListener.invoke(GRWBMessage(whiteboardConference, body, ""))
                        }
                    }
                } else {
                    val leaveCommand = CommandEnum.SERVER_WHITEBOARD_LEAVE.command
                    if (command == leaveCommand) {
                        val whiteBoardInterface = WhiteBoardInterface
                        val whiteboardConference = whiteBoardInterface.conference
                        if (whiteboardConference != null) {
                            // Leave replies cancel no job; their result is reported through
                            // joinCallback with the same code 0 rule as above.
                            val response = JSON.parse(message.body) as JSONObject
                            val intValue = response.getIntValue("c")
                            if (intValue == 0) {
                                val joinCallback = whiteBoardInterface.joinCallback
                                if (joinCallback != null) {
                                    joinCallback.invoke(whiteboardConference, null)
                                }
                            } else {
                                val joinCallback = whiteBoardInterface.joinCallback
                                if (joinCallback != null) {
                                    joinCallback.invoke(whiteboardConference, ConferenceError(intValue, response.getString("m")))
                                }
                            }
                        }
                    } else {
                        val dismissCommand = CommandEnum.SERVER_WHITEBOARD_DISMISS.command
                        if (command == dismissCommand) {
                            val whiteBoardInterface = WhiteBoardInterface
                            val whiteboardConference = whiteBoardInterface.conference
                            if (whiteboardConference != null) {
                                // Dismiss replies cancel no job and report through reserveCallback
                                // with the same code 0 rule.
                                val response = JSON.parse(message.body) as JSONObject
                                val intValue = response.getIntValue("c")
                                if (intValue == 0) {
                                    val reserveCallback = whiteBoardInterface.reserveCallback
                                    if (reserveCallback != null) {
                                        reserveCallback.invoke(whiteboardConference, null)
                                    }
                                } else {
                                    val reserveCallback = whiteBoardInterface.reserveCallback
                                    if (reserveCallback != null) {
                                        reserveCallback.invoke(whiteboardConference, ConferenceError(intValue, response.getString("m")))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when every step above returns normally; an exception from parsing or a
        // callback leaves the method without this mark.
        AppMethodBeat.o(44488)
    }
}
