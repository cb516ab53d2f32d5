/*
 * Carries one banner entry for the discovery activity list. Its text, link and image fields are
 * optional and default to empty strings.
 */
package com.bx.basetimeline.repository.model

import adapter.Typed
import java.io.Serializable

/*
* 类说明：发现活动item
*/


data class DiscoveryActivityBannerItem(
    val scheme: String? = "",
    val desc: String? = "",
    val title: String? = "",
    val subTitle: String? = "",
    val appkitContentId: String? = "",
    val imageUrl: String? = "",

    var itemType: Int,

    var shadeColor: String? = "",
): Serializable, Typed {


    /**
     * Returns the mutable itemType, the only field with no default, which every caller must pass
     * in.
     */
    override fun getType(): Int {
         return itemType
    }
}
