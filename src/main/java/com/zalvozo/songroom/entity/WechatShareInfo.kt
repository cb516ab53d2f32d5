/*
 * Serializable bundle of WeChat mini-program share fields: type, user name, path, background
 * image, wxacode and webpage URL.
 */
package com.zalvozo.songroom.entity

import java.io.Serializable

class WechatShareInfo : Serializable {
    var miniprogramType: String? = null

    // 原始id
    var userName: String? = null
    var path: String? = null

    // 背景图
    var backgroundUrl: String? = null
    var wxacode: String? = null
    var webpageUrl: String? = null
}
