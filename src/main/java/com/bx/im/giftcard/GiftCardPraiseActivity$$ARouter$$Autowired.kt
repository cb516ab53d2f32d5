/*
 * Casts the target to GiftCardPraiseActivity and copies the "giftCardId" string from its intent
 * extras into its field. Before that, it looks up ARouter's SerializationService and stores it.
 */
package com.bx.im.giftcard

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the "giftCardId" extra into [GiftCardPraiseActivity].
 */
class `GiftCardPraiseActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GiftCardPraiseActivity
        val bundle = substitute.intent.extras
        // With no extras bundle, or with no "giftCardId" key in it, the field keeps the value it
        // already had.
        substitute.giftCardId = if (bundle == null) {
            substitute.giftCardId
        } else {
            bundle.getString("giftCardId", substitute.giftCardId)
        }
    }
}
