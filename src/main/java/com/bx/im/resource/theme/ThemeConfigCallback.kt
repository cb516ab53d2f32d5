/*
 * Fetch callback for requestTheme: it reports the start when the request source is built, then
 * clears IMThemeApi.loading on either outcome so the next request can go out.
 */
package com.bx.im.resource.theme

import im.api.ImApiRepository
import com.bx.im.resource.entity.IMThemeConfig
import com.elralix.net.bean.ResponseResult
import app.net.fetch.FetchHelper
import theme.ThemeLoadListener
import io.reactivex.Flowable

class ThemeConfigCallback(private val loadListener: ThemeLoadListener) : FetchHelper.FetchListener<IMThemeConfig> {

    override fun createSource(): Flowable<ResponseResult<IMThemeConfig>> {
        loadListener.onStart()
        return ImApiRepository.getImThemeConfig()
    }

    override fun onSuccess(model: IMThemeConfig?) {
        IMThemeApi.loading = false
        loadListener.onConfigReady(model)
    }

    override fun onError() {
        IMThemeApi.loading = false
        // A failed fetch ends with onComplete and never calls onConfigReady.
        loadListener.onComplete()
    }
}
