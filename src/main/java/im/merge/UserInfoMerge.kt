/*
 * Merges one incoming profile into the stored entity in place. Strings apply only when non-null
 * and different, gender and age apply whenever they differ, and the two version numbers apply only
 * when larger.
 */
package im.merge

import com.velvatra.hermes.adapter.entity.HMUserInfo
import com.velvatra.hermes.db.entity.HUserInfoEntity

/**
 * Copies the incoming user's profile (name, remark names, avatar, gender, age, ext, versions) onto
 * the stored entity; true when anything changed.
 */
fun applyUserInfoChanges(stored: HUserInfoEntity, info: HMUserInfo): Boolean {
    val incoming = info.userInfoEntity
    var changed = false
    // A null incoming string never clears a stored one, but an empty string is non-null and does
    // overwrite it.
    if (incoming.nickName != null && incoming.nickName != stored.nickName) { stored.nickName = incoming.nickName; changed = true }
    if (incoming.remarkName != null && incoming.remarkName != stored.remarkName) { stored.remarkName = incoming.remarkName; changed = true }
    if (incoming.groupRemarkName != null && incoming.groupRemarkName != stored.groupRemarkName) { stored.groupRemarkName = incoming.groupRemarkName; changed = true }
    if (incoming.avatar != null && incoming.avatar != stored.avatar) { stored.avatar = incoming.avatar; changed = true }
    if (incoming.ext != null && incoming.ext != stored.ext) { stored.ext = incoming.ext; changed = true }
    // No null check here, so any differing incoming value replaces the stored one.
    if (incoming.gender != stored.gender) { stored.gender = incoming.gender; changed = true }
    if (incoming.age != stored.age) { stored.age = incoming.age; changed = true }
    // Versions only move forward: stored 7 with incoming 5 keeps 7, while incoming 9 sets 9 and
    // reports a change.
    if (incoming.userVersion > stored.userVersion) { stored.userVersion = incoming.userVersion; changed = true }
    if (incoming.groupMemberVersion > stored.groupMemberVersion) { stored.groupMemberVersion = incoming.groupMemberVersion; changed = true }
    return changed
}
