package com.zalvozo.songroom.model

import java.io.Serializable

/**
 * 数据模型
 * <p>
 * 输了之后的头像和用户id
 */
data class Loser(var avatar: String?, var uid: String?) : Serializable
