package award

/**
 * 页面 UI 数据
 */
data class UserAwardViewData(

    val avatar: String?,
    val nickname: String?,
    val level: String?,
    val color: Int,
    val prizeImageUrl: String?
)
