/*
 * Fetch callback for reloadTheme that releases the loading flag and the list of requested themes
 * when the fetch ends.
 */
package com.bx.im.resource.theme

import im.api.ImApiRepository
import com.bx.im.resource.entity.IMThemeConfig
import com.elralix.net.bean.ResponseResult
import app.net.fetch.FetchHelper
import io.reactivex.Flowable

class ThemeReloadCallback(private val onReloadSuccess: (IMThemeConfig?) -> Unit) : FetchHelper.FetchListener<IMThemeConfig> {

    override fun createSource(): Flowable<ResponseResult<IMThemeConfig>> {
        return ImApiRepository.getImThemeConfig()
    }

    override fun onSuccess(model: IMThemeConfig?) {
        IMThemeApi.loading = false

        // Only a success stamps the time, so after an error reloadTheme can retry at once instead
        // of waiting five minutes.
        IMThemeApi.lastRequestTime = System.currentTimeMillis()

        //请求完成后，才可以重新请求
        IMThemeApi.requestList.clear()

        onReloadSuccess(model)
    }

    override fun onError() {
        IMThemeApi.loading = false

        //还是重置下，可以尝试请求
        IMThemeApi.requestList.clear()
    }
}
