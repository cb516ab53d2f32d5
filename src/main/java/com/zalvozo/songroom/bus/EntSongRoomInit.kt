/*
 * Connects the singing room module to the host app at startup. init sets up EntRoomModule as the
 * KTV app type and passes it BxChatRoomConfig for the host-side values it needs. It runs
 * EntSongRoomInitConfig only when an Application is present, then opens match message receipt,
 * while asyncInit does nothing. BxChatRoomConfig reads switches and page addresses from
 * ConfigService, the current user from the account service or stored preferences, and window state
 * from AvChatWindowManager.
 */
package com.zalvozo.songroom.bus

import com.zalvozo.songroom.module.match.MatchMessageCenter

import android.app.Application
import com.bx.baseim.AvChatWindowManager
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.main.EntRoomModule
import com.zalvozo.songroom.main.callback.IChatRoomConfig
import com.zalvozo.songroom.usermanage.UserInfo
import com.mt.repository.model.BaseUserInfo
import com.velvatra.accountservice.AccountService
import com.velvatra.configservice.ConfigService
import app.util2.UserPreferences
import moduleinit.BaseModuleInit
import app.user2.UserManager

class EntSongRoomInit : BaseModuleInit() {


    override fun init(application: Application?) {
        // Each method's AppMethodBeat.i call has a matching o call with the same number at its
        // end, so keep the pair around any lines that are added.
        AppMethodBeat.i(28588);
        EntRoomModule.init(application, EntRoomModule.AppType.KTV)
        EntRoomModule.initConfig(BxChatRoomConfig())
        // EntRoomModule.init above receives the Application even when it is null, but this setup
        // is skipped in that case.
        application?.let { EntSongRoomInitConfig.init(it) }
        // The PK match notices (matched, nobody matched) reach the match screen from here on.
        MatchMessageCenter.openReceiveMessage()
        AppMethodBeat.o(28588);
    }

    override fun asyncInit(application: Application?) {
    }

    override fun tag() = "singRoom"

    /**
     * Used by BxChatRoomConfig.getUserInfo to turn whichever BaseUserInfo it found into the room
     * module's UserInfo.
     */
    object UserInfoConvertUtil {
        /**
         * Never returns null: a null item gives a default UserInfo. uid and diamondVipLevel are
         * read from UserManager, not from item, and only when item is non-null.
         */
        fun convert2UserInfo(item: BaseUserInfo?): UserInfo {
            AppMethodBeat.i(28577);
            val userInfo = UserInfo()
            item?.let {
                userInfo.userId = it.userId
                userInfo.accId = it.accId
                userInfo.uid = UserManager.getInstance().uid
                userInfo.nickname = it.nickname
                userInfo.avatar = it.avatar
                userInfo.gender = it.gender
                userInfo.diamondVipLevel = UserManager.getInstance().diamondVipLevel
                userInfo.yppNo = it.yppNo
            }
            AppMethodBeat.o(28577);
            return userInfo
        }
    }

    class BxChatRoomConfig : IChatRoomConfig {

        /**
         * 是否开启降噪
         */
        override fun enableOpenDenoise(): Boolean {
            AppMethodBeat.i(28567);
            // Noise reduction stays off unless the noiseReduceSwitch key is set to true.
            val boolean = ConfigService.getInstance().getBoolean("noiseReduceSwitch", false)
            AppMethodBeat.o(28567);
            return boolean
        }

        override fun getUserInfo(): UserInfo {
            AppMethodBeat.i(28563);
            // Asks the account service for a BaseUserInfo, and when it has none, the user stored
            // in UserPreferences is used instead.
            var userInfo: BaseUserInfo? = AccountService.getInstance().getUserInfo<BaseUserInfo?>(
                BaseUserInfo::class.java
            )
            if (userInfo == null) {
                userInfo = UserPreferences.getInstance().userInfo
            }
            val info = UserInfoConvertUtil.convert2UserInfo(userInfo)
            AppMethodBeat.o(28563);
            return info
        }

        override fun isOtherWindowShowing(): Boolean {
            AppMethodBeat.i(28565);
            val c = AvChatWindowManager.Companion.getInstance().isShowing()
            AppMethodBeat.o(28565);
            return c
        }

        override fun getRankListH5Url(): String {
            AppMethodBeat.i(28570);
            // Falls back to an empty string when chatRoomRankList is unset, so callers must cope
            // with an empty address.
            val h5Url = ConfigService.getInstance().getString("chatRoomRankList", "")
            AppMethodBeat.o(28570);
            return h5Url
        }

        override fun getReportH5Url(): String {
            AppMethodBeat.i(28572);
            // Uses the same empty-string fallback as getRankListH5Url, under the chatroomReport
            // key.
            val reportH5Url = ConfigService.getInstance().getString("chatroomReport", "")
            AppMethodBeat.o(28572);
            return reportH5Url
        }
    }
}
