/*
 * Holds one session's online state with its text and its edit state; both can change after
 * construction.
 */
package app.im.status

import com.bx.baseim.userstate.ImUserStateEnum
import com.bx.im.ui.EditStatusEnum

data class DisplayStatus(
  val sessionId: String,
  var onlineStatusPair: Pair<ImUserStateEnum, String> = Pair(ImUserStateEnum.NONE, ""),
  var editStatusEnum: EditStatusEnum = EditStatusEnum.IDLE,
)
