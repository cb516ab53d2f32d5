package com.zalvozo.songroom.main

import java.io.Serializable

/**
 * <p>
 *
 * @Package com.zalvozo.songroom.main
 * @ClassName: UserInfoModel
 */
data class UserInfoModel(val uid: String?, var seatIndex: String? = "") : Serializable
