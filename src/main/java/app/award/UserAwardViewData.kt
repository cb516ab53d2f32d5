/*
 * Mutable data holder for a user's avatar, nickname, level, color and prize image.
 */
package app.award

data class UserAwardViewData(

    /**
     * 用户头像
     */
    var avatar: String?,

    /**
     * 昵称
     */
    var nickname: String?,

    var level: String?,

    var color: Int,

    var prizeImageUrl: String?
)
