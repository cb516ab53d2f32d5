package com.velvatra.imservice

import account.IMAccountManager
import api.GodIncomeHeaderHolder
import api.IUserInfoApi
import api.MessageService
import api.ReceiptService
import com.alibaba.android.arouter.facade.template.IProvider
import im.recent.MessageBuilder
import im.session.SessionManager

/**
 * The IM implementation behind IMService (routed provider): its services, and the login and logout
 * of an account.
 */
interface IIMService : IProvider {
    fun getAccountService(): IMAccountManager

    fun getMessageBuilder(): MessageBuilder

    fun getSessionManager(): SessionManager

    fun getMessageService(): MessageService

    fun getUserInfoService(): IUserInfoApi

    fun getReceiptService(): ReceiptService?

    fun getMiscService(): GodIncomeHeaderHolder

    fun login(uid: String, accId: String, accessToken: String?, ext: String?)

    fun logout()
}
