/*
 * Starts theme configuration fetches and holds the state that guards them. requestTheme and
 * reloadTheme share the loading flag, so a call to either is dropped while a fetch started by
 * either is still running; the callback classes clear the flag when the fetch ends. reloadTheme
 * also throttles by lastRequestTime and by the themeIds in requestList, both of which
 * ThemeReloadCallback resets.
 */
package com.bx.im.resource.theme

import im.api.ImApiRepository
import com.bx.im.repository.model.UserThemeConfig
import com.bx.im.resource.entity.IMThemeConfig
import app.net.fetch.FetchHelper
import theme.ThemeLoadListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Desc: 聊天主题 api
 */
object IMThemeApi {

    /**
     * 是否请求中
     */
    internal var loading = false

    /**
     * 最后一次请求时间
     */
    internal var lastRequestTime: Long = 0

    /**
     * 已经请求的资源列表
     */
    internal val requestList: CopyOnWriteArrayList<String> by lazy {
        CopyOnWriteArrayList<String>()
    }

    /**
     * 请求皮肤配置
     */
    fun requestTheme(themeListener: ThemeLoadListener) {
        //如果正在请求，就不再下发
        if (loading) {
            return
        }

        loading = true
        FetchHelper.fetch(ThemeConfigCallback(themeListener))
    }

    /**
     * 请求用户皮肤
     */
    fun requestUserTheme(onResult: (UserThemeConfig?) -> Unit) {
        ImApiRepository.fetchUserThemeConfig()
            .subscribe(
                UserThemeCallback(onResult)
            )
    }

    /**
     * 从服务器端重新加载主题
     * @param themeId 主题ID
     */
    fun reloadTheme(themeId: String, onReloadSuccess: (IMThemeConfig?) -> Unit) {
        if (loading) {
            return
        }

        //5分钟拉取一次
        val time = System.currentTimeMillis() - lastRequestTime
        // 5 * 60 * 1000 = 300000 ms, so a reload whose last success was 120000 ms ago returns
        // here. lastRequestTime starts at 0, which lets the first reload through.
        if (time < 5 * 60 * 1000) {
            return
        }


        //如果这个主题已经请求过了，就不再重复请求
        if (requestList.contains(themeId)) {
            return
        }

        requestList.add(themeId)

        loading = true
        FetchHelper.fetch(ThemeReloadCallback(onReloadSuccess))
    }

}
