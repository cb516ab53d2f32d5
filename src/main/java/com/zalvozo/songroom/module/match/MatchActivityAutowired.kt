/*
 * Fills MatchActivity's route fields from its launch intent, and MatchActivity triggers this
 * through ARouter's inject in initView. raceId and raceCatType keep the field's current value when
 * their key is absent. match_result is cast directly, so a missing key leaves null.
 */
package com.zalvozo.songroom.module.match

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.model.MatchMessageDTO

class `MatchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        AppMethodBeat.i(23222)
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute =
            target as MatchActivity?
        val extras = substitute!!.intent.extras
        // A null extras bundle keeps the existing mRaceId.
        substitute.mRaceId = if (extras == null) substitute.mRaceId else extras
            .getString("raceId", substitute.mRaceId)
        substitute.mRaceCatType = substitute.intent
            .getIntExtra("raceCatType", substitute.mRaceCatType)
        substitute.matchMsg = substitute.intent.getSerializableExtra("match_result") as MatchMessageDTO?
        AppMethodBeat.o(23222)
    }
}
