/*
 * Helpers over message, session and user entities: removing a message by id, checking whether a
 * message came from the current account, copying session settings into an entity, and looking up
 * user entities or ids. Each one asks PatchDispatcher first and returns its result when
 * isSupported.
 */
package im.message

import android.text.TextUtils
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.adapter.auth.UserManager
import com.velvatra.hermes.adapter.entity.HMUserInfo
import com.velvatra.hermes.channel.repository.model.SessionBaseInfo
import com.velvatra.hermes.db.entity.HMessageEntity
import com.velvatra.hermes.db.entity.HSessionEntity
import com.velvatra.hermes.db.entity.HUserInfoEntity
import com.velvatra.imservice.model.IMUserInfo

internal fun List<HMessageEntity>.removeMessage(msgId: String?): List<HMessageEntity> {
    val patchResult = PatchDispatcher.dispatch(arrayOf(this, msgId), null, true, 6292, 1)
    if (patchResult.isSupported) {
        return patchResult.result as List<HMessageEntity>
    }
    AppMethodBeat.i(83048)
    // A null or empty id, or no match, returns the receiver itself. Otherwise the result is a new
    // list without the first match, and the receiver is left unchanged.
    if (msgId == null || msgId.isEmpty()) {
        AppMethodBeat.o(83048)
        return this
    }
    val index = this.indexOfFirst {
        TextUtils.equals(it.msgId, msgId)
    }
    if (index >= 0) {
        val list = this.toMutableList()
        list.removeAt(index)
        AppMethodBeat.o(83048)
        return list
    }
    AppMethodBeat.o(83048)
    return this
}

internal fun HMessageEntity.isSelfMessage(): Boolean {
    val patchResult = PatchDispatcher.dispatch(arrayOf(this), null, true, 6292, 2)
    if (patchResult.isSupported) {
        return patchResult.result as Boolean
    }
    AppMethodBeat.i(83051)
    // True only when fromAccId is non-empty and equals UserManager.accountId, so a missing sender
    // id never counts as self.
    val result = !this@isSelfMessage.fromAccId?.takeIf { it.isNotEmpty() }.isNullOrEmpty() &&
            this@isSelfMessage.fromAccId == UserManager.accountId
    AppMethodBeat.o(83051)
    return result
}

internal fun HSessionEntity.updateSessionInfo(sessionBaseInfo: SessionBaseInfo): HSessionEntity {
    val patchResult = PatchDispatcher.dispatch(arrayOf(this, sessionBaseInfo), null, true, 6292, 4)
    if (patchResult.isSupported) {
        return patchResult.result as HSessionEntity
    }
    AppMethodBeat.i(83054)
    // Mutates this entity in place and returns it; noDisturb and top count as true only when they
    // are exactly 1.
    imSessionInfo.avatar = sessionBaseInfo.avatar
    imSessionInfo.name = sessionBaseInfo.nickname
    isNoDisturb = sessionBaseInfo.noDisturb == 1
    isTop = sessionBaseInfo.top == 1
    setType = sessionBaseInfo.setType
    parentSetType = sessionBaseInfo.parentType
    AppMethodBeat.o(83054)
    return this
}

internal fun List<HUserInfoEntity>.getUserInfoById(id: String): HUserInfoEntity? {
    val patchResult = PatchDispatcher.dispatch(arrayOf(this, id), null, true, 6292, 7)
    if (patchResult.isSupported) {
        return patchResult.result as HUserInfoEntity?
    }
    AppMethodBeat.i(83065)
    // A linear scan that returns the first entity whose id matches; it gives null for an empty
    // list or no match.
    for (userInfo in this) {
        if (userInfo.id == id) {
            AppMethodBeat.o(83065)
            return userInfo
        }
    }
    AppMethodBeat.o(83065)
    return null
}

internal fun Array<IMUserInfo>.getUserIds(): Array<String?>? {
    val patchResult = PatchDispatcher.dispatch(arrayOf(this), null, true, 6292, 6)
    if (patchResult.isSupported) {
        return patchResult.result as Array<String?>?
    }
    AppMethodBeat.i(83064)
    // The cast checks the array's runtime element type, so an array created as IMUserInfo[] gives
    // null even if its elements are HMUserInfo. The returned ids keep the positions of their
    // elements.
    val usersInfo = this as? Array<HMUserInfo>
    if (usersInfo == null) {
        AppMethodBeat.o(83064)
        return null
    }
    val id = Array<String?>(usersInfo.size) {
        usersInfo[it].userInfoEntity.id
    }
    AppMethodBeat.o(83064)
    return id
}
