/*
 * Copies the "pageKey" string extra of the launching intent into CommonSettingActivity.pageKey.
 * The field keeps its current value when the intent has no extras or lacks that key. ARouter runs
 * this when the activity calls inject in onCreate.
 */
package com.mt.aboutme.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat

class `CommonSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        AppMethodBeat.i(148204)
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CommonSettingActivity
        substitute.pageKey =
            (if (substitute.intent.extras == null) substitute.pageKey else substitute.intent.extras!!
                .getString("pageKey", substitute.pageKey)) as String
        AppMethodBeat.o(148204)
    }
}
