package com.velvatra.pushservice.consts

/**
 * Registration id types the server knows. 1 is the push SDK's own client id; the phone vendors'
 * tokens (vendor codes 1..5: Meizu, Xiaomi, Huawei, Oppo, Vivo) follow it, so no vendor shares the
 * client id's type. Anything else is 0 (not uploaded).
 */
object RegIdType {
    const val CLIENT_ID = 1

    @JvmStatic
    fun toServerRegIdType(vendorType: Int): Int = if (vendorType in 1..5) CLIENT_ID + vendorType else 0
}
