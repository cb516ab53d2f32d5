/*
 * Shows the signed-in user's linked third-party accounts as a list and lets the user bind or
 * unbind each one after a confirm dialog. Tapping a row opens the bind or unbind dialog based on
 * its unionType, and confirming a bind starts a QQ or WeChat login. QQ results come back through
 * onActivityResult, the Tencent SDK and shareHelper into onQQLoginComplete. WeChat results arrive
 * as an EventBus WxLoginEvent, so the activity must stay registered between onCreate and
 * onDestroy. Both paths end in bindThirdParty, and both bind and unbind save the new link state
 * through saveBindInfo and then reload the list from the repository.
 */
package com.mt.aboutme.setting

import aboutme.R
import adapter.OnItemClickListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bx.core.base.BXBaseActivity
import com.bx.core.base.SmartRecycleView
import com.bx.core.base.list.adapter.BXBaseAdapter
import com.bx.core.base.list.adapter.BaseHolder
import app.meta.JsonUtils
import com.elralix.loginmanager.AssociateInfoModel
import com.mt.repository.model.BaseUserInfo
import com.bx.soraka.trace.core.AppMethodBeat
import com.bx.user.net.model.ThirdPartyAccount
import com.tencent.tauth.Tencent
import com.elralix.net.lift.ResultSubscriber
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.accountservice.AccountService
import com.velvatra.environment.EnvironmentService
import com.velvatra.lux.utils.getColor
import com.velvatra.lux.utils.getDimensionPixelSize
import com.velvatra.lux.utils.getString
import com.velvatra.lux.widget.LuxLine
import widget.DialogUtils
import app.meta.StringUtils
import login.LoginStatusCallback
import login.QqAuthListener
import login.QqLoginCallback
import login.QqLoginManager
import login.WxLoginManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import app.passport.AssociateApi
import app.lux2.LuxToast
import app.user2.UserManager
import aboutme.api.UserSettingsRepository
import wxevent.WxLoginEvent
import app.text2.setVisible
import app.base.enableLeftBack

@Route(path = "/aboutme/accountBind")
class AccountActivity : BXBaseActivity(), QqLoginCallback, LoginStatusCallback {

    /**
     * Built on first use and then reused, so the listener given to QqLoginManager in
     * startThirdPartyLogin is the same one passed to the Tencent SDK in handleTencentResult. It is
     * constructed with this activity in both of its callback slots.
     */
    val shareHelper: QqAuthListener by lazy {
        AppMethodBeat.i(152783)
        val qqAuthListener = QqAuthListener(this, this)
        AppMethodBeat.o(152783)
        qqAuthListener
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_bind
    }

    override fun initView() {
        AppMethodBeat.i(155437)
        super.initView()
        // The list has no pull-to-refresh or paging and loads all accounts in one call.
        // refreshList reloads it through this same loader and onDataLoaded step.
        findViewById<SmartRecycleView>(R.id.accountList).enableRefresh(false).enableLoadMore(false)
            .setupAdapter(createAdapter()).setupLoader(this, {
                UserSettingsRepository.getThirdPartyAccounts()
            }).onDataLoaded { list: List<ThirdPartyAccount>, isRefresh: Boolean ->
                AppMethodBeat.i(152772)
                // WeChat and QQ binding are hidden in the Google Play build
                val it = if ("bx-google-play" == EnvironmentService.getInstance().channelId)
                    list.filter { it.unionName != "微信" && it.unionName != "QQ" } else list
                // Every row gets a divider, then the last one loses it. With three accounts, rows
                // 0 and 1 show a bottom line and row 2 does not. An empty list makes lastOrNull
                // return null, so nothing changes.
                it.forEach { it.showBottomLine = true }
                it.lastOrNull()?.showBottomLine = false
                findViewById<SmartRecycleView>(R.id.accountList).setData(isRefresh, it)
                AppMethodBeat.o(152772)
            }.startLoad(true)
        AppMethodBeat.o(155437)
    }

    fun bindThirdParty(unionType: String, token: String) {
        AppMethodBeat.i(155447)
        val subscribe =
            AssociateApi.bindAssociate(unionType, token).subscribeWith(object : ResultSubscriber<AssociateInfoModel?>(true) {
                override fun onSuccess(model: AssociateInfoModel?) {
                    AppMethodBeat.i(152752)
                    super.onSuccess(model)
                    saveBindInfo(unionType, token, model)
                    refreshList()
                    AppMethodBeat.o(152752)
                }

                override fun onFailure(code: String?, msg: String?) {
                    AppMethodBeat.i(152755)
                    LuxToast.show(msg)
                    AppMethodBeat.o(152755)
                }
            })
        register(subscribe)
        AppMethodBeat.o(155447)
    }

    override fun initToolbar() {
        AppMethodBeat.i(155436)
        super.initToolbar()
        // luxToolbar may be null, and in that case the toolbar is left unstyled.
        luxToolbar?.run {
            setImmersionType(0)
            this.enableLeftBack(this@AccountActivity)
            setTitle(R.string.account_bind_title)
        }
        AppMethodBeat.o(155436)
    }

    fun createAdapter(): BXBaseAdapter {
        AppMethodBeat.i(155440)
        val adapter =
            BXBaseAdapter(R.layout.item_third_party_account) { item: Any?, position: Int ->
                AppMethodBeat.i(152762)
                // Items that are not a ThirdPartyAccount are left unbound.
                if (item is ThirdPartyAccount) {
                    val header: YppImageView? = getView<YppImageView>(R.id.unionIcon)
                    header?.run {
                        // unionType 1 gets the WeChat placeholder. Any other value, including QQ's
                        // 2, gets the QQ placeholder, which shows until unionIcon loads.
                        placeholder(
                            when (item.unionType) {
                                1 -> R.drawable.icon_wechat_default
                                else -> R.drawable.icon_qq_default
                            }
                        )?.apply {
                            load(item.unionIcon)
                        }
                    }
                    getView<TextView>(R.id.unionName)?.text = item.unionName
                    val value = getView<TextView>(R.id.userName)
                    value?.run {
                        text = item.userName
                        // bind is nullable and only true counts as bound, so a null value is
                        // coloured like an unbound account.
                        setTextColor((if (item.bind == true) R.color.account_bound_text else R.color.account_unbound_text).getColor())
                    }
                    val line = getView<LuxLine>(R.id.bottomLine)
                    line?.run {
                        // Driven by showBottomLine, which onDataLoaded sets so that only the last
                        // row has no divider.
                        setVisible(item.showBottomLine)
                    }
                }
                AppMethodBeat.o(152762)
            }
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(holder: BaseHolder, data: Any) {
                AppMethodBeat.i(152758)
                if (data is ThirdPartyAccount) {
                    // unionType 1 maps to UnionType.WX and 2 maps to UnionType.QQ; any other value
                    // makes the click do nothing. A bound account offers unbinding, while an
                    // unbound or null-bind account offers binding.
                    when (data.unionType) {
                        1 -> {
                            if (data.bind == true) {
                                showUnbindDialog(UnionType.WX)
                            } else {
                                showBindDialog(UnionType.WX)
                            }
                        }
                        2 -> {
                            if (data.bind == true) {
                                showUnbindDialog(UnionType.QQ)
                            } else {
                                showBindDialog(UnionType.QQ)
                            }
                        }
                    }
                }
                AppMethodBeat.o(152758)
            }
        })
        AppMethodBeat.o(155440)
        return adapter
    }

    fun handleTencentResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AppMethodBeat.i(155452)
        // Hands the result to the Tencent SDK together with the same shareHelper that started the
        // QQ login, so the outcome is reported to this activity's callbacks.
        Tencent.onActivityResultData(requestCode, resultCode, data, this.shareHelper)
        AppMethodBeat.o(155452)
    }

    fun refreshList() {
        AppMethodBeat.i(155438)
        // Re-runs the loader set up in initView, so the channel filter and the divider rules apply
        // again to the fresh list.
        findViewById<SmartRecycleView>(R.id.accountList).reload()
        AppMethodBeat.o(155438)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AppMethodBeat.i(155441)
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results (RESULT_OK) with this request code go to the Tencent SDK;
        // cancelled or failed results are dropped here.
        if (Activity.RESULT_OK == resultCode && requestCode == 11101) {
            handleTencentResult(requestCode, resultCode, data)
        }
        AppMethodBeat.o(155441)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(155434)
        super.onCreate(savedInstanceState)
        // Needed for onWXLoginEvent to receive the WeChat result. onDestroy unregisters, so events
        // are not delivered to a destroyed activity.
        EventBus.getDefault().register(this)
        AppMethodBeat.o(155434)
    }

    override fun onDestroy() {
        AppMethodBeat.i(155453)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        AppMethodBeat.o(155453)
    }

    override fun onEvent(context: Context, eventId: String) {
        AppMethodBeat.i(155456)
        AppMethodBeat.o(155456)
    }

    override fun onQQLoginComplete(values: JSONObject) {
        AppMethodBeat.i(155454)
        // A missing key or an empty object shows the failure toast and sends no request.
        if (values.length() <= 0 || !values.has("openid") || !values.has("access_token") || !values.has(
                "expires_in"
            )
        ) {
            LuxToast.show(R.string.qq_auth_failed.getString()!!)
        } else {
            val openId = JsonUtils.getString(values, "openid")
            val accessToken = JsonUtils.getString(values, "access_token")
            val expiresIn = JsonUtils.getString(values, "expires_in")
            // Keys that are present but empty show the same toast. Only the access token is sent
            // to bind; openid and expires_in are just checked.
            if (StringUtils.isNotEmpty(openId) && StringUtils.isNotEmpty(accessToken) && StringUtils.isNotEmpty(expiresIn)) {
                // "2" is UnionType.QQ, the same code that unbinding and saveBindInfo use for QQ.
                bindThirdParty("2", accessToken)
            } else {
                LuxToast.show(R.string.qq_auth_failed.getString()!!)
            }
        }
        AppMethodBeat.o(155454)
    }

    override fun onShowMessage(content: String) {
        AppMethodBeat.i(155458)
        LuxToast.show(content)
        AppMethodBeat.o(155458)
    }

    @Subscribe
    fun onWXLoginEvent(wxLoginEvent: WxLoginEvent?) {
        AppMethodBeat.i(155446)
        // A null event is ignored. A null code is not skipped: bindThirdParty still runs with "1"
        // and an empty token.
        wxLoginEvent?.run {
            bindThirdParty("1", code.orEmpty())
        }
        AppMethodBeat.o(155446)
    }

    fun showBindDialog(unionType: String) {
        AppMethodBeat.i(155444)
        // An unknown type gives an empty name in the title instead of failing.
        val unionName = when (unionType) {
            UnionType.QQ -> getString(R.string.union_name_qq)
            UnionType.WX -> getString(R.string.union_name_wechat)
            else -> ""
        }
        // The title fills in the app's own label, read through its label resource id, and the
        // target app's name. The dialog has no message text.
        val title: String = getString(
            R.string.bind_third_app_message,
            applicationContext.applicationInfo.labelRes.getString(),
            unionName
        )
        val cancelText = getString(R.string.dialog_cancel)
        val confirmText = getString(R.string.dialog_confirm)
        DialogUtils.showConfirmDialog(this, title, "", cancelText, confirmText,
            R.color.dialog_button_text.getColor(), R.color.dialog_button_text.getColor(),
            R.color.dialog_title_text.getColor(), R.color.dialog_message_text.getColor(),
            getDimensionPixelSize(R.dimen.bind_dialog_size), object : DialogUtils.Listener {
                override fun onConfirm() {
                    AppMethodBeat.i(152775)
                    // Only confirm starts the login; cancel does nothing, so the list stays
                    // unchanged.
                    startThirdPartyLogin(unionType)
                    AppMethodBeat.o(152775)
                }

                override fun onCancel() {}
            })
        AppMethodBeat.o(155444)
    }

    fun startThirdPartyLogin(unionType: String) {
        AppMethodBeat.i(155445)
        // Any other type does nothing. The QQ login uses shareHelper so that its result can reach
        // onQQLoginComplete. The WeChat login reports only messages here, through
        // ShareMessageListener, while the code used for binding arrives separately in
        // onWXLoginEvent.
        when (unionType) {
            UnionType.QQ -> {
                QqLoginManager.getInstance().login(this, this.shareHelper)
            }
            UnionType.WX -> {
                WxLoginManager.getInstance().login(ShareMessageListener())
            }
        }
        AppMethodBeat.o(155445)
    }

    fun showUnbindDialog(unionType: String) {
        AppMethodBeat.i(155442)
        val unionName = when (unionType) {
            UnionType.QQ -> getString(R.string.union_name_qq)
            UnionType.WX -> getString(R.string.union_name_wechat)
            else -> ""
        }
        val title: String = getString(R.string.unbind_third_app_title)
        // The union name fills the format argument of setting_unbind_third_app; an unknown type
        // passes an empty string.
        val message = String.format(getString(R.string.setting_unbind_third_app), unionName)
        val cancelText = getString(R.string.dialog_cancel)
        val confirmText = getString(R.string.dialog_confirm)
        DialogUtils.showConfirmDialog(this, title, message, cancelText, confirmText,
            R.color.dialog_button_text.getColor(), R.color.dialog_button_text.getColor(),
            R.color.dialog_title_text.getColor(), R.color.dialog_message_text.getColor(),
            getDimensionPixelSize(R.dimen.unbind_dialog_size), object : DialogUtils.Listener {
                override fun onConfirm() {
                    AppMethodBeat.i(152779)
                    unbindThirdParty(unionType)
                    AppMethodBeat.o(152779)
                }

                override fun onCancel() {}
            })
        AppMethodBeat.o(155442)
    }

    fun unbindThirdParty(unionType: String) {
        AppMethodBeat.i(155450)
        val subscribe =
            AssociateApi.unbindAssociate(unionType).subscribeWith(object : ResultSubscriber<String?>(true) {
                override fun onSuccess(result: String?) {
                    AppMethodBeat.i(152785)
                    super.onSuccess(result)
                    // An empty id and a null model are saved as the removed link state before the
                    // list reloads and the success toast shows.
                    saveBindInfo(unionType, "", null)
                    refreshList()
                    LuxToast.show(R.string.unbind_success.getString()!!)
                    AppMethodBeat.o(152785)
                }

                override fun onFailure(code: String?, msg: String?) {
                    AppMethodBeat.i(152788)
                    LuxToast.show(msg)
                    AppMethodBeat.o(152788)
                }
            })
        register(subscribe)
        AppMethodBeat.o(155450)
    }

    /**
     * Reads the stored user, writes the QQ or WeChat associate info through UserManager, then
     * passes the same user object back to updateUserInfo. Any other unionType skips the save but
     * still writes the user back.
     */
    fun saveBindInfo(unionType: String, unionId: String, associateInfoModel: AssociateInfoModel?) {
        AppMethodBeat.i(155451)
        AccountService.getInstance().run {
            val user = getUserInfo(BaseUserInfo::class.java)
            when (unionType) {
                UnionType.QQ -> {
                    UserManager.saveQqAssociateInfo(associateInfoModel)
                }
                UnionType.WX -> {
                    UserManager.saveWechatAssociateInfo(associateInfoModel)
                }
            }
            updateUserInfo(user)
        }
        AppMethodBeat.o(155451)
    }

    /**
     * String codes that match the integer unionType on list items (1 for WeChat, 2 for QQ). They
     * are sent unchanged to the bind and unbind calls.
     */
    object UnionType {
        const val QQ = "2"
        const val WX = "1"
    }

    override fun needToolBar(): Boolean {
        return true
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }
}
