/*
 * Routes certain ARouter paths through a table of InterceptorStrategy entries keyed by path.
 * Depending on the entry, the route opens a Doric page through the "/briralio/container" route,
 * runs a local group action, or checks the activity stack. intercept looks up the strategy for the
 * postcard's path. If the strategy's paramsHandler is absent or does not return true, fixParams
 * copies typed query parameters from the URI into missing extras, using the declared defaults;
 * then the handler receives replaceName and the postcard. Page-opening handlers post to the main
 * thread and return true at once, while the companion helpers turn a Bundle or JsonObject into the
 * "extra" string that the container route carries.
 */
package com.bx.im.utils

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.TypeKind
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.TextUtils
import com.bx.im.repository.model.BXRedPacketDialogInfo
import com.bx.im.repository.model.UserId
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import app.im.status.GiftTabInfo
import app.meta.JsonUtils
import lifecycle.AppLifecycleManager
import logging.AppLogger
import logging.Logger2
import route.RouteInterceptor
import org.greenrobot.eventbus.EventBus
import team.TeamManager
import app.im.convert2.TokenProvider

// 这个类中就是建立页面路由与doric页面的映射关系
// 路由拦截时可以对路由参数进行解析，进而打开doric页面,
// 除此之外，也提供了打开doric页面的工具方法
class IMRouterInterceptor : RouteInterceptor {
    /**
     * Created lazily on first use; posting through it runs navigation on the main thread,
     * whichever thread intercept was called on.
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Key that identifies the chat target; messageInterceptHandler reads it from the extras and,
     * failing that, from the URI query.
     */
    private val userTokenKey = "userToken"

    /**
     * Returns true before the posted navigation runs, so the route counts as handled before the
     * page opens; postcard.extras is read only when the runnable runs, after fixParams has filled
     * it.
     */
    private val commonInterceptHandler: (pageName: String, postcard: Postcard) -> Boolean =
        { pageName, postcard ->
            mainHandler.post {
                navigateTo(pageName, postcard.extras)
            }
            true
        }

    /**
     * Returns true only when it finished the top activity, so that the matching chat page just
     * beneath it is shown; in every other case it returns false and leaves the stack untouched.
     */
    private val messageInterceptHandler: (pageName: String, postcard: Postcard) -> Boolean =
        { _, postcard ->
            var isIMPageStack = false
            // 栈顶下方页面的token与目标聊天页相同时，关闭栈顶页面回到该聊天页
            AppLifecycleManager.getInstance().getActivities()?.let { list ->
                if (list.size > 1) {
                    // With the list reversed, index 0 is treated as the top of the stack and index
                    // 1 as the page just beneath it, as the comment above describes.
                    val activityList = list.reversed()
                    if (activityList[1] is TokenProvider) {
                        val topActivity = activityList[1] as TokenProvider
                        val topToken = topActivity.getToken()
                        if (!topToken.isNullOrEmpty()) {
                            // Extras take priority. The URI query is read only when the extras
                            // give a null or empty token; for example,
                            // ".../messagePage?userToken=abc" with no extras yields "abc".
                            var messageActivityToken = postcard.extras?.getString(userTokenKey, null)
                            if (messageActivityToken.isNullOrEmpty()) {
                                postcard.uri?.let { uri ->
                                    TextUtils.splitQueryParameters(uri)?.entries?.firstOrNull {
                                        userTokenKey == it.key
                                    }?.let {
                                        messageActivityToken = it.value
                                    }
                                }
                            }
                            // A missing target token never matches, because topToken was already
                            // checked to be non-empty.
                            if (topActivity.getToken() == messageActivityToken) {
                                // An activity already finishing or destroyed is left alone and
                                // isIMPageStack stays false, but the gift event below is still
                                // posted.
                                if (!activityList[0].isFinishing && !activityList[0].isDestroyed) {
                                    activityList[0]?.finish()
                                    isIMPageStack = true
                                }
                                //主聊天页回调
                                postCallEvent(postcard)
                            }
                        }

                    }
                }
            }
            isIMPageStack
        }

    /**
     * Returns true before the post runs, the same way as commonInterceptHandler.
     */
    private val searchResultMoreInterceptor: (pageName: String, postcard: Postcard) -> Boolean =
        { pageName, postcard ->
            mainHandler.post {
                // Unlike commonInterceptHandler, searchKey is renamed to "keyword" before it
                // reaches the Doric page.
                navigateToDoricPage(
                    pageName,
                    bundleToJson(postcard.extras, mapOf("searchKey" to "keyword"))
                )
            }
            true
        }

    /**
     * This runs synchronously and does not open a Doric page.
     */
    private val createGroupInterceptHandler: (pageName: String, postcard: Postcard) -> Boolean =
        { _, postcard ->
            TeamManager.createGroupFromBundle(postcard.extras)
            true
        }

    /**
     * Fills type, closeCurrentPage and uIdList from the URI only when the extras lack them. It
     * returns true whenever the URI has a non-empty query, which makes intercept skip fixParams,
     * and false when there is no URI or the query is empty.
     */
    private val createGroupParamsInterceptHandler: (postcard: Postcard) -> Boolean =
        { postcard ->
            var haveUri = false
            haveUri = postcard.uri?.run {
                val query = TextUtils.splitQueryParameters(this)
                if (query.isNotEmpty()) {
                    // A non-numeric value such as "type=abc" is stored as 0 rather than skipped.
                    if (postcard.extras.get("type") == null && !query["type"].isNullOrEmpty()) {
                        postcard.withInt("type", query["type"]?.toIntOrNull() ?: 0)
                    }
                    // toBoolean is true only for "true", ignoring case, so "1" or "yes" stores
                    // false.
                    if (postcard.extras.get("closeCurrentPage") == null && !query["closeCurrentPage"].isNullOrEmpty()) {
                        postcard.withBoolean(
                            "closeCurrentPage",
                            query["closeCurrentPage"]?.toBoolean() ?: false
                        )
                    }
                    // Two JSON shapes are accepted: first a list of UserId objects whose uid
                    // values are kept, then a plain string array such as ["7","8"] when the first
                    // parse throws or gives nothing.
                    if (postcard.extras.get("uIdList") == null && !query["uIdList"].isNullOrEmpty()) {
                        var list: ArrayList<String>? = null
                        query["uIdList"]?.let {
                            if (it.isNotEmpty()) {
                                try {
                                    val userIdList: List<UserId>? =
                                        JsonUtils.fromJson(it, object : TypeToken<List<UserId>>() {}.type)
                                    if (!userIdList.isNullOrEmpty()) {
                                        // Entries with a null uid are dropped; if all of them are
                                        // null, the list is empty and is not stored.
                                        list = ArrayList(userIdList.mapNotNull { userId -> userId.uid })
                                    }
                                } catch (e: Exception) {
                                }

                                // Parse failures are swallowed, so malformed JSON simply leaves
                                // uIdList unset.
                                if (list == null) {
                                    try {
                                        list =
                                            JsonUtils.fromJson(it, object : TypeToken<ArrayList<String>>() {}.type)
                                    } catch (e: Exception) {
                                    }
                                }
                                // An empty array is never written, so the key stays absent.
                                list?.takeIf { uidList -> uidList.isNotEmpty() }?.let { uidList ->
                                    postcard.withStringArrayList("uIdList", uidList)
                                }
                            }
                        }
                    }
                    true
                } else {
                    false
                }
            } ?: false
            haveUri
        }


    /**
     * Binds an ARouter path to the page name that is passed to handler as pageName. params maps a
     * query key to its TypeKind and the default that fixParams uses, and a true result from
     * paramsHandler makes intercept skip fixParams. An empty replaceName is used by handlers that
     * ignore pageName.
     */
    data class InterceptorStrategy(
        val path: String,
        val replaceName: String,
        val handler: (pageName: String, postcard: Postcard) -> Boolean,
        val params: Map<String, Pair<TypeKind, Any?>>? = null,
        val paramsHandler: ((postcard: Postcard) -> Boolean)? = null
    )

    //跳转消息聊天页面
    private val messagePageStrategy = InterceptorStrategy(
        "/message/messagePage",
        "",//messageInterceptHandler只进行页面跳转比较，不进行跳转操作
        messageInterceptHandler
    )

    //创建群
    private val fastCreateGroupStrategy = InterceptorStrategy(
        "/message/fastCreateGroup",
        "",//创建群只进行参数处理，不进行开页面操作
        createGroupInterceptHandler,
        paramsHandler = createGroupParamsInterceptHandler
    )

    // 打开doric大搜索
    private val searchResultStrategy = InterceptorStrategy(
        "/message/searchResult",
        "BXMessageSearch_BXMessageSearchMorePanel",
        searchResultMoreInterceptor,
        params = mapOf(
            "searchKey" to (TypeKind.STRING to ""),
            "type" to (TypeKind.STRING to "")
        )
    )

    //打开群公告
    private val groupChatPlacardStrategy = InterceptorStrategy(
        "/message/groupChatPlacardPreview",
        "MTBriralioMessageKit_MTGroupNoticePreviewPanel",
        commonInterceptHandler,
        params = mapOf(
            "groupId" to (TypeKind.STRING to "")
        )
    )

    // 打开群信息修改
    private val groupChatSetInfoStrategy = InterceptorStrategy(
        "/message/groupChatSetInfo",
        "MTBriralioMessageKit_MTGroupInfoModularPanel",
        commonInterceptHandler,
        params = mapOf(
            "groupId" to (TypeKind.STRING to "")
        )
    )

    //聊天设置页面
    private val settingStrategy = InterceptorStrategy(
        "/message/setting",
        "MTBriralioMessageKit_MTMessageSettingPanel",
        commonInterceptHandler,
        params = mapOf(
            "userToken" to (TypeKind.STRING to ""),
            "toUid" to (TypeKind.STRING to "")
        )
    )

    //群邀请详情打开
    private val groupDetailStrategy = InterceptorStrategy(
        "/message/groupDetail",
        "MTBriralioMessageKit_MTGroupInviteModularPanel",
        commonInterceptHandler,
        params = mapOf(
            "groupId" to (TypeKind.STRING to ""),
            "inviteUUID" to (TypeKind.STRING to ""),
            "fromUid" to (TypeKind.STRING to ""),
            "shareChannel" to (TypeKind.INT to 4)
        )
    )

    //创建群
    private val createGroupStrategy = InterceptorStrategy(
        "/message/createGroup",
        "MTBriralioMessageKit_MTCreateGroupPanel",
        commonInterceptHandler,
        params = mapOf(
            "maxMemberNum" to (TypeKind.INT to 5),
            "chatUserAccid" to (TypeKind.STRING to ""),
            "chatUserUid" to (TypeKind.STRING to ""),
            "chatAvatar" to (TypeKind.STRING to "")
        )
    )



    /**
     * Used only to build the path map; if two entries shared a path, associateBy would keep the
     * later one.
     */
    private val strategyList by lazy {
        listOf(
            messagePageStrategy,
            fastCreateGroupStrategy,
            searchResultStrategy,
            groupChatPlacardStrategy,
            groupChatSetInfoStrategy,
            settingStrategy,
            groupDetailStrategy,
            createGroupStrategy,
        )
    }
    private val interceptorStrategyMap by lazy {
        strategyList.associateBy { it.path }
    }

    /**
     * Reads giftTabId, callGift and callType from the extras, and reads the URI query only when
     * giftTabId is missing there. An event is posted only when callGift ends up true. Example:
     * extras without giftTabId and a URI with "?giftTabId=2&callGift=true&callType=1" post
     * GiftTabInfo("2", true, 1).
     */
    fun postCallEvent(postcard: Postcard) {
        var tabId: String? = null
        var isCallGift = false
        var callGiftType = 0

        //扩展字段取
        postcard.extras?.let { bundle ->
            tabId = bundle.getString("giftTabId", null)
            isCallGift = bundle.getBoolean("callGift", false)
            callGiftType = bundle.getInt("callType", 0)
        }
        // The URI fallback also overwrites the callGift and callType taken from the extras, not
        // only tabId.
        if (tabId.isNullOrEmpty()) {
            //url上取
            postcard.uri?.run {
                try {
                    tabId = getQueryParameter("giftTabId")
                    isCallGift = getBooleanQueryParameter("callGift", false)
                    // A non-numeric callType throws here; the catch keeps the values assigned
                    // before the throw, so tabId and callGift already come from the URI.
                    callGiftType = getQueryParameter("callType")?.toInt() ?: 0
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger2.v("解析Message参数异常：$Unit")
                }
            }
        }
        if (isCallGift) {
            EventBus.getDefault().post(
                GiftTabInfo(
                    tabId, isCallGift, callGiftType
                )
            )
        }
    }

    /**
     * Returns false for a null path or a path with no strategy. "/user/detail" is claimed with
     * true and nothing else is done. Otherwise the result is whatever the strategy's handler
     * returns.
     */
    override fun intercept(
        postcard: Postcard
    ): Boolean {
        var interceptResult = false
        val path = postcard.path ?: return false
        if (path == "/user/detail") {
            return true
        }
        interceptorStrategyMap[path]?.run {
            // fixParams runs when paramsHandler is absent or returns false; a true result means
            // that handler has already read the query itself.
            if (paramsHandler?.invoke(postcard) != true) {
                params?.let { paramsTypeMap ->
                    fixParams(paramsTypeMap, postcard)
                }
            }
            interceptResult = handler.invoke(replaceName, postcard)
        }
        return interceptResult
    }

    /**
     * Only keys absent from the extras are written, so values the caller passed always win over
     * the URI and the defaults. Without a URI nothing is written, not even defaults. If a query
     * value is present but cannot be parsed, the conversion throws, the catch logs it, and that
     * key gets no default either. Example: groupDetail with "shareChannel=x" leaves shareChannel
     * unset, while a query without shareChannel writes 4.
     */
    fun fixParams(
        paramsMap: Map<String, Pair<TypeKind, Any?>>,
        postcard: Postcard
    ) {
        postcard.uri?.run {
            val query = TextUtils.splitQueryParameters(this)
            paramsMap.forEach {
                if (postcard.extras.get(it.key) == null) {
                    val value = query[it.key]
                    try {
                        when (it.value.first) {
                            // toBoolean never throws, so any value other than "true" becomes false
                            // instead of the default.
                            TypeKind.BOOLEAN -> {
                                (value?.toBoolean()
                                    ?: it.value.second as? Boolean)?.run {
                                    postcard.withBoolean(it.key, this)
                                }
                            }
                            TypeKind.BYTE -> {
                                (value?.toByte()
                                    ?: it.value.second as? Byte)?.run {
                                    postcard.withByte(it.key, this)
                                }
                            }
                            TypeKind.SHORT -> {
                                (value?.toShort()
                                    ?: it.value.second as? Short)?.run {
                                    postcard.withShort(it.key, this)
                                }
                            }
                            // "5" gives 5; "5.0" or "" throws and lands in the catch below.
                            TypeKind.INT -> {
                                (value?.toInt()
                                    ?: it.value.second as? Int)?.run {
                                    postcard.withInt(it.key, this)
                                }
                            }
                            TypeKind.LONG -> {
                                (value?.toLong()
                                    ?: it.value.second as? Long)?.run {
                                    postcard.withLong(it.key, this)
                                }
                            }
                            TypeKind.FLOAT -> {
                                (value?.toFloat()
                                    ?: it.value.second as? Float)?.run {
                                    postcard.withFloat(it.key, this)
                                }
                            }
                            TypeKind.DOUBLE -> {
                                (value?.toDouble()
                                    ?: it.value.second as? Double)?.run {
                                    postcard.withDouble(it.key, this)
                                }
                            }
                            else -> {
                                (value
                                    ?: it.value.second?.toString())?.run {
                                    // STRING and every other TypeKind are stored as strings, and a
                                    // non-string default is turned into text with toString.
                                    postcard.withString(it.key, this)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Both loggers record the key and the raw query value; the loop then
                        // carries on with the next key.
                        AppLogger.error(AppLogger.tag, "fixParams Error:${it.key} , value:$value")
                        Logger2.d("IMRouterInterceptor fixParams Error:${it.key} , value:$value")
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Returns null for a null or empty bundle. Otherwise it returns a JSON object of the
         * String, Number, Boolean and Char values, silently dropping other types such as lists,
         * arrays and nested bundles. replaceMap renames keys on the way out: with "searchKey"
         * mapped to "keyword", searchKey="a" becomes "keyword":"a".
         */
        fun bundleToJson(
            extras: Bundle?,
            replaceMap: Map<String, String>? = null
        ): String? {
            return extras?.run {
                val keys = keySet()
                if (keys.isNullOrEmpty()) {
                    null
                } else {
                    JsonObject().run {
                        for (key in keys) {
                            // If a renamed key equals another key in the bundle, whichever is
                            // written later in iteration order replaces the earlier one in the
                            // JsonObject.
                            val fixKey = replaceMap?.get(key) ?: key
                            when (val value = extras.get(key)) {
                                is String -> {
                                    addProperty(fixKey, value)
                                }
                                is Number -> {
                                    addProperty(fixKey, value)
                                }
                                is Boolean -> {
                                    addProperty(fixKey, value)
                                }
                                is Char -> {
                                    addProperty(fixKey, value)
                                }
                                else -> {}
                            }
                        }
                        toString()
                    }
                }
            }
        }

        /**
         * These direct helpers use the same page names as the matching strategies, and a null
         * argument is sent as an empty string rather than omitted.
         */
        fun openGroupNoticePreview(groupId: String?) {
            navigateTo(
                "MTBriralioMessageKit_MTGroupNoticePreviewPanel",
                Bundle().apply {
                    putString("groupId", groupId ?: "")
                })
        }

        fun openGroupInfo(groupId: String?) {
            navigateTo(
                "MTBriralioMessageKit_MTGroupInfoModularPanel",
                Bundle().apply {
                    putString("groupId", groupId ?: "")
                })
        }

        fun openMessageSetting(toUid: String?, userToken: String?) {
            navigateTo(
                "MTBriralioMessageKit_MTMessageSettingPanel",
                Bundle().apply {
                    putString("toUid", toUid ?: "")
                    putString("userToken", userToken ?: "")
                })
        }

        /**
         * Applies the same renaming as searchResultMoreInterceptor, so both entry points give the
         * page "keyword" rather than "searchKey".
         */
        fun openSearchMore(searchKey: String?, type: String?) {
            navigateToDoricPage(
                "BXMessageSearch_BXMessageSearchMorePanel",
                bundleToJson(Bundle().apply {
                    putString("searchKey", searchKey ?: "")
                    putString("type", type ?: "")
                }, mapOf("searchKey" to "keyword"))
            )
        }

        /**
         * Builds the JSON directly, so roleType reaches the page as a number, not a string.
         */
        fun openUserRoom(groupId: String?, roleType: Int) {
            navigateToDoric(
                "BXGroupMessage_BXUserRoomPanel",
                JsonObject().apply {
                    addProperty("groupId", groupId ?: "")
                    addProperty("roleType", roleType)
                })
        }

        fun openAtSomeone(groupId: String?) {
            navigateToDoricPage(
                "MTBriralioMessageKit_MTGroupAtAtSomeOnePanel",
                JsonObject().apply {
                    addProperty("groupId", groupId ?: "")
                }.toString()
            )
        }

        /**
         * Every Doric page opens through this one container route. The page name goes in "bundle",
         * hideNavBar is always 1, and "extra" is left out entirely when extras is null or empty.
         * The call runs on the caller's thread; only the interceptor handlers post it to the main
         * thread first.
         */
        fun navigateToDoricPage(doricPageName: String, extras: String?) {
            ARouter.getInstance().build("/briralio/container")
                .withString("bundle", doricPageName)
                .withInt("hideNavBar", 1).run {
                    if (!extras.isNullOrEmpty()) {
                        withString("extra", extras)
                    }
                    navigation()
                }
        }

        fun navigateToDoric(doricPageName: String, extras: JsonObject?) {
            navigateToDoricPage(doricPageName, extras?.toString())
        }

        /**
         * Extras pass through bundleToJson, so values that are not String, Number, Boolean or Char
         * do not reach the page.
         */
        fun navigateTo(pageName: String, bundle: Bundle?) {
            navigateToDoricPage(pageName, bundleToJson(bundle))
        }

        /**
         * A null or empty groupId is logged and no page is opened.
         */
        fun openRedPacketSend(groupId: String?) {
            if (groupId.isNullOrEmpty()) {
                Logger2.d("naviToGroupRedPacketSendPage groupId:$groupId isNullOrEmpty")
                return
            }
            navigateToDoricPage(
                "BXGroupMessage_BXGroupRedPacketSendPanel",
                JsonObject().apply {
                    addProperty("groupId", groupId)
                }.toString()
            )
        }

        /**
         * The whole dialogInfo object, serialized by JsonUtils, becomes the page's extra.
         */
        fun openRedPacketOpen(dialogInfo: BXRedPacketDialogInfo) {
            navigateToDoricPage(
                "BXGroupMessage_BXGroupRedPacketOpenPanel",
                JsonUtils.toJson(dialogInfo)
            )
        }

        /**
         * Uses the dialog form of the container route with the same bundle, hideNavBar and extra
         * keys as navigateToDoricPage, and returns the navigation result cast to DialogFragment.
         */
        fun openRedPacketDialog(dialogInfo: BXRedPacketDialogInfo): DialogFragment {
            return (
                    ARouter
                        .getInstance()
                        .build("/briralio/container/dialog")
                        .withString("bundle", "BXGroupMessage_BXGroupRedPacketOpenPanel")
                        .withInt("hideNavBar", 1)
                        .withString("extra", JsonUtils.toJson(dialogInfo))
                        .navigation()
                            as DialogFragment
                    )
        }
    }
}
