/*
 * Stores and looks up SessionBaseInfo entries by set type, keeping them as one JSON list in
 * IMSpUtil under "hm_session_config". saveSessionBaseInfos serializes the whole list and replaces
 * any earlier one. getSessionBaseInfo parses that list on every call and returns the first entry
 * whose setType matches. When nothing is stored, set type 1002 falls back to sayHailInfo and other
 * types get null.
 */
package com.bx.im.init.hm

import app.meta.JsonUtils
import com.bx.baseim.SubscribeManager
import com.bx.im.utils.IMSpUtil
import com.bx.soraka.trace.core.AppMethodBeat
import com.google.gson.reflect.TypeToken
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.channel.repository.model.SessionBaseInfo
import im.listener.SessionInfoProvider

class BxSessionConfigInfoFactory : SessionInfoProvider {
    /**
     * The subclass keeps the element type List<SessionBaseInfo?>, so JsonUtils.fromJson can
     * rebuild a typed list.
     */
    private class SessionConfigTypeToken : TypeToken<List<SessionBaseInfo?>>()

    /**
     * Built once from SubscribeManager.OfficialAccount.HAIL on first use and shared by later
     * calls.
     */
    val sayHailInfo: SessionBaseInfo by lazy {
        AppMethodBeat.i(168105)
        val hailAccount = SubscribeManager.OfficialAccount.HAIL
        val sayHailInfo = SessionBaseInfo(hailAccount.title, hailAccount.avatar, hailAccount.accId)
        AppMethodBeat.o(168105)
        sayHailInfo
    }

    override fun getSessionBaseInfo(setType: Int): SessionBaseInfo? {
        // When isSupported, the dispatcher's result is returned in place of the lookup.
        val result = PatchDispatcher.dispatch(arrayOf<Any?>(setType), this, false, 1465, 1)
        if (result.isSupported) {
            return result.result as SessionBaseInfo?
        }
        AppMethodBeat.i(168115)
        var sessionConfigJson = IMSpUtil.getString("hm_session_config", "")
        if (sessionConfigJson == null || sessionConfigJson.isEmpty()) {
            if (setType == 1002) {
                val sayHailInfo = sayHailInfo
                AppMethodBeat.o(168115)
                return sayHailInfo
            }
            AppMethodBeat.o(168115)
            return null
        }
        // The 1002 fallback applies only when nothing is stored; once a list is saved, 1002 with
        // no matching entry returns null.
        val infoList: List<SessionBaseInfo?>? = JsonUtils.fromJson(sessionConfigJson, SessionConfigTypeToken())
        if (infoList != null) {
            // Null entries are skipped and the first match wins; for [{setType 3}, {setType 1002}]
            // a query for 1002 returns the second entry.
            for (info in infoList) {
                if (info != null && info.setType == setType) {
                    AppMethodBeat.o(168115)
                    return info
                }
            }
        }
        AppMethodBeat.o(168115)
        return null
    }

    override fun saveSessionBaseInfos(list: List<SessionBaseInfo>) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(list), this, false, 1465, 2).isSupported) {
            return
        }
        AppMethodBeat.i(168116)
        IMSpUtil.putString("hm_session_config", JsonUtils.toJson(list))
        AppMethodBeat.o(168116)
    }


}
