/*
 * Works out whether a group message mentions the current user, returning AT_ME or AT_ALL as a
 * type, or null when there is no mention.
 */
package team

import app.user2.UserManager
import com.bx.baseim.model.Pattern27Model
import com.bx.baseim.model.UIPattern27Model
import com.bx.baseim.recent.TeamAtMessage

fun UIPattern27Model.getAtMsg(): Int? {
    pattern?.run {
        (patternData as Pattern27Model?)?.let {
            //被@的列表
            val list = it.atList
            if (list.isNullOrEmpty()) {
                return null
            }
            val userUId = UserManager.getInstance().uid ?: return null
            // @我 优先于 @所有人
            var atType: Int? = null
            for (member in list) {
                if (userUId == member.uid) {
                    atType = TeamAtMessage.AT_ME.type
                    break
                }
                // A uid of "1" marks an all-members mention, but the loop keeps scanning, so a
                // later entry matching the user still wins. For [1, me] the result is AT_ME; for
                // [1, other] it is AT_ALL.
                if ("1" == member.uid) {
                    atType = TeamAtMessage.AT_ALL.type
                }
            }
            return atType
        }
    }

    return null
}
