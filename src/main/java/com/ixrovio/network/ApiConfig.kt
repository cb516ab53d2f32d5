package com.ixrovio.network

import app.settings.WebUrls
import com.zalvozo.songroom.util.NonageUtil

/**
 * The H5 pages a certification button opens: the identity (real-name) page and the feedback page.
 */
object ApiConfig {
    @JvmStatic
    fun getIdentityUrl(): String = NonageUtil.getAuthUrl()

    @JvmStatic
    fun getFeedbackUrl(): String = WebUrls.getHelpUrl()
}
