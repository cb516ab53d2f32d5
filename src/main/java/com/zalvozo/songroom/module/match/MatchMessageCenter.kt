/*
 * Turns match notifications into in-app local broadcasts. openReceiveMessage creates one
 * MatchMessageAction and one MatchNullAction and registers both with CustomNotificationManager.
 * Each action rebroadcasts its payload as an Intent with action MATCH_MESSAGE_ACTION or
 * MATCH_NULL_ACTION.
 */
package com.zalvozo.songroom.module.match

import android.content.Intent
import com.bx.baseim.notification.CustomNotificationManager
import com.velvatra.environment.EnvironmentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object MatchMessageCenter {

    const val MATCH_MESSAGE_ACTION = "match_message_action"
    const val MATCH_NULL_ACTION = "match_null_action"
    private var messageAction: MatchMessageAction? = null
    private var matchNullAction: MatchNullAction? = null

    /**
     * 启动接收服务
     */
    fun openReceiveMessage() {
        // The null checks make repeat calls register nothing new, because the fields are never
        // cleared.
        if (messageAction == null) {
            messageAction = MatchMessageAction { message ->
                val localIntent = Intent(MATCH_MESSAGE_ACTION)
                // Receivers read the payload under the extra key "match", and it may be null.
                localIntent.putExtra("match", message)
                // LocalBroadcastManager delivers only inside this app's process, using the context
                // from EnvironmentService.
                LocalBroadcastManager.getInstance(EnvironmentService.getInstance().context)
                    .sendBroadcast(localIntent)
            }
            CustomNotificationManager.getInstance().addListener(messageAction!!)
        }
        if (matchNullAction == null) {
            matchNullAction = MatchNullAction { message ->
                val localIntent = Intent(MATCH_NULL_ACTION)
                localIntent.putExtra("match_null", message)
                LocalBroadcastManager.getInstance(EnvironmentService.getInstance().context)
                    .sendBroadcast(localIntent)
            }
            CustomNotificationManager.getInstance().addListener(matchNullAction!!)
        }
    }

}
