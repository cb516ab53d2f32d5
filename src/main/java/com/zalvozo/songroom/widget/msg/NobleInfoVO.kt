/*
 * Holds noble-rank data as mutable Serializable fields. Each field has a default, so an instance
 * is usable before any value is set.
 */
package com.zalvozo.songroom.widget.msg

import java.io.Serializable

class NobleInfoVO: Serializable {
    /**
     * The status flags are plain Ints that default to 0, not Booleans.
     */
    var isNobleman = 0 //是否是贵族

    var isSuperNoble = 0 //是否是壕贵族

    var nobleIcon //贵族icon
            : String? = null

    var nobleName //贵族名称
            : String? = null

    var nobleType //贵族类型
            = 0

    var nobleDiamond //贵族钻石数
            : Long = 0

    var nobleExpireTime //到期时间
            : Long? = null

    var superNobleExpireTime //到期时间
            : Long? = null

    var superNobleNo = 0

    var nobleStatus //贵族签约状态
            = 0

    var bulletNum //厅间弹幕数
            = 0

    var enterSwitch //动画提示
            = 0

    var rankSwitch //榜单隐私
            = 0
}
