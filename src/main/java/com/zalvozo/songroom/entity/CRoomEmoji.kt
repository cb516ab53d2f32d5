/*
 * Describes one room emoji, both as an item in memory and as a row in the Room table
 * ents_use_emoji. It is classified by unlock type, result type and tab. Unlock state lives in two
 * fields: Room ignores isActive, while localActive is stored in the column named isActive, and
 * isUnlock accepts either one. setUnlock keeps the two flags in step, and identity rests on the
 * primary key id alone.
 */
package com.zalvozo.songroom.entity

import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.bx.soraka.trace.core.AppMethodBeat
import java.io.Serializable

@Entity(tableName = "ents_use_emoji")
class CRoomEmoji : CRoomModel(), Serializable {
    class EmojiDescVo : Serializable {
        /**
         * 解锁条件描述
         */
        var unlockDesc: String? = null

        /**
         * 解锁弹窗标题
         */
        var unlockTitle: String? = null

        /**
         * 按钮文案
         */
        var buttonDesc: String? = null

        /**
         * 链接类型
         */
        var linkIdType = 10

        /**
         * 链接id
         */
        var linkId: String? = null

        /**
         * 链接url
         */
        var linkUrl: String? = null

    }

    /**
     * 是否已解锁
     */
    @Ignore
    var isActive = 0

    /**
     * The persisted copy of the unlock flag. The database column carries the name isActive, while
     * the field of that name is not stored.
     */
    @ColumnInfo(name = "isActive")
    var localActive = 0

    /**
     * 是否已喜欢
     */
    @Ignore
    var isLike = 0

    /**
     * The table's primary key and the only field used by equals and hashCode; it defaults to an
     * empty string rather than null.
     */
    @PrimaryKey
    var id: String = ""

    /**
     * 道具名
     */
    var name: String? = null

    /**
     * 道具图片
     */
    var imgUrl: String? = null

    /**
     * 道具GIF地址
     */
    var gifUrl: String? = null

    var timeSpan: String? = null

    /**
     * 解锁条件描述
     */
    var unlockDesc: String? = null

    /**
     * 道具价格
     */
    var emojiPrice = 0

    /**
     * A tab id of 9 makes isNobleEmoji true.
     */
    var tabId = 0

    /**
     * 道具结果类型
     */
    var resultType = 0

    /**
     * 道具解锁类型
     */
    var unlockType = 0

    /**
     * Not written to the table, so an emoji loaded from the database has no description until one
     * is set again.
     */
    @Ignore
    var emojiDesc: EmojiDescVo? = null

    override fun equals(o: Any?): Boolean {
        AppMethodBeat.i(31876)
        if (this === o) {
            AppMethodBeat.o(31876)
            return true
        }
        // Two emojis are equal when their ids match under TextUtils.equals, whatever their other
        // fields hold.
        return if (o is CRoomEmoji) {
            val equals = TextUtils.equals(id, o.id)
            AppMethodBeat.o(31876)
            equals
        } else {
            AppMethodBeat.o(31876)
            false
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * 是否解锁
     */
    val isUnlock: Boolean
        get() = if (isActive == 1) {
            // True when either flag is 1, so an emoji unlocked only in the stored column still
            // counts as unlocked.
            true
        } else localActive == 1

    fun isLiked(): Boolean {
        return isLike == 1
    }

    fun setLiked(liked: Boolean) {
        isLike = if (liked) 1 else 0
    }

    fun setUnlock(unlock: Boolean) {
        // Both flags are written so that the in-memory state and the stored state agree.
        isActive = if (unlock) 1 else 0
        localActive = if (unlock) 1 else 0
    }

    val isUnlockByFree: Boolean
        get() = UNLOCK_BY_FREE == unlockType

    val isUnlockByTime: Boolean
        get() = UNLOCK_BY_TIME == unlockType

    val isUnlockByMoney: Boolean
        get() = UNLOCK_BY_MONEY == unlockType

    val isUnlockByMix: Boolean
        get() = UNLOCK_BY_MIX == unlockType

    val isUnlockByActivity: Boolean
        get() = UNLOCK_BY_ACTIVITY == unlockType

    fun isUnlockByNoble(): Boolean {
        return UNLOCK_BY_NOBLE == unlockType
    }

    fun isUnlockByReward(): Boolean {
        return UNLOCK_BY_REWARD == unlockType
    }

    fun isUnlockByShare(): Boolean {
        return UNLOCK_BY_SHARE == unlockType
    }

    fun isOrdinaryEmoji(): Boolean {
        return resultType == 0
    }

    fun isResultEmoji(): Boolean {
        return resultType == 1
    }

    val isNobleEmoji: Boolean
        get() = tabId == 9

    /**
     * Unlock type codes compared against unlockType. The values are not contiguous, so the codes 6
     * to 9 match none of the unlock checks.
     */
    companion object {
        /**
         * 不限制
         */
        const val UNLOCK_BY_FREE = 0

        /**
         * 时间解锁
         */
        const val UNLOCK_BY_TIME = 1

        /**
         * 金币解锁
         */
        const val UNLOCK_BY_MONEY = 2

        /**
         * 混合解锁
         */
        const val UNLOCK_BY_MIX = 3

        /**
         * 活动解锁
         */
        const val UNLOCK_BY_ACTIVITY = 4

        /**
         * 贵族解锁
         */
        const val UNLOCK_BY_NOBLE = 5

        /**
         * 打赏解锁
         */
        const val UNLOCK_BY_REWARD = 10

        /**
         * 分享解锁
         */
        const val UNLOCK_BY_SHARE = 20
    }
}
