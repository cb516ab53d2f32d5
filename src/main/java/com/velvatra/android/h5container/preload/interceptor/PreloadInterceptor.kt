/*
 * Serves WebView requests from files preloaded to local storage, falling back to the network by
 * returning null. The host prefix comes from preloadData.url and the local base path from the
 * preload root plus preloadData.root and preloadData.version. interceptRequest passes the request
 * URL to interceptUrl. interceptUrl maps the entry URL to index.html and maps any other URL under
 * host to the matching path below rootPath. Resources other than the entry page are served only
 * after the entry page itself was served from cache, so the entry must be requested first.
 */
package com.velvatra.android.h5container.preload.interceptor

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.android.h5container.preload.data.PreloadData
import com.velvatra.android.h5container.preload.download.H5PreloadFileManager
import com.velvatra.avenger.base.PatchDispatcher

import java.io.File
import java.io.IOException

import util.MimeTypeUtil

import app.logan.LoganManager

class PreloadInterceptor(data: PreloadData) : WebInterceptor {

    val preloadData: PreloadData

    private val indexFileName = "index.html"

    /**
     * Set only when the entry URL is requested: true if its cached index file opened, false
     * otherwise. Other resources are intercepted only while this is true.
     */
    var indexLoaded: Boolean = false

    init {
        AppMethodBeat.i(43247);
        preloadData = data
        AppMethodBeat.o(43247);
    }

    /**
     * Built once on first use; both the entry file and every resource path are resolved under it.
     */
    val rootPath: String by lazy {
        AppMethodBeat.i(43231);
        AppMethodBeat.i(43234);
        var bh = H5PreloadFileManager.getPreloadRootPath() + preloadData.root + File.separator + preloadData.version
        AppMethodBeat.o(43234);
        AppMethodBeat.o(43231);
        return@lazy bh
    }

    /**
     * Built from the scheme, the authority and the URL path cut before its last slash. For the
     * path /app/p/index.html the last slash is at index 6, so p becomes /app/p. A request URL must
     * start with this prefix to be intercepted.
     */
    val host: String by lazy {
        AppMethodBeat.i(43224);
        AppMethodBeat.i(43228);
        val uri = Uri.parse(preloadData.url)
        val index = uri.path?.lastIndexOf("/") ?: -1
        var p = uri.path ?: ""
        if (index >= 0) {
            p = p.substring(0, index)
        }
        var bh = "${uri.scheme}://${uri.authority}${p}"
        AppMethodBeat.o(43228);
        AppMethodBeat.o(43224);
        return@lazy bh
    }

    override fun interceptRequest(request: WebResourceRequest?): WebResourceResponse? {
        // When the dispatcher reports the call as supported, its result is returned and the body
        // below is skipped. isEntryUrl and interceptUrl open with the same guard.
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(request), this, false, 4343, 3)
        if (patchResult.isSupported) {
            return patchResult.result as WebResourceResponse?
        }
        AppMethodBeat.i(43243);
        var url: String? = request?.url?.toString()
        val invoke = interceptUrl(url)
        AppMethodBeat.o(43243);
        return invoke
    }

    override fun interceptUrl(url: String?): WebResourceResponse? {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(url), this, false, 4343, 4)
        if (patchResult.isSupported) {
            return patchResult.result as WebResourceResponse?
        }
        AppMethodBeat.i(43244);
        // A null URL passes this check. A URL outside host returns null, so the WebView loads it
        // normally.
        if (url != null && !url.startsWith(host)) {
            AppMethodBeat.o(43244);
            return null
        }

        val filePath: String
        if (isEntryUrl(url)) {
            filePath = "$rootPath${File.separator}$indexFileName"
        } else {
            // Every occurrence of host is removed and the rest is appended to rootPath. A resource
            // at host plus /js/a.js therefore maps to rootPath/js/a.js.
            filePath = "$rootPath${url?.replace(host, "")}"
        }
        if (!isEntryUrl(url) && !indexLoaded) {//入口页未从缓存加载时，其他资源不拦截
            AppMethodBeat.o(43244);
            return null
        }
        // Canonical paths resolve segments such as .., so a resource path that climbs out of
        // rootPath is not served.
        if (!isEntryUrl(url) && !isInsideRoot(filePath)) {
            AppMethodBeat.o(43244);
            return null
        }
        var stream = H5PreloadFileManager.getInstance().openFileStream(filePath)
        if (isEntryUrl(url)) {
            indexLoaded = stream != null
        }
        if (stream != null) {
            var mimeType = MimeTypeUtil.getMimeType(filePath)
            var bh = WebResourceResponse(mimeType, "", stream)
            AppMethodBeat.o(43244);
            return bh
        } else {
            // A missing file is logged, and null lets the request go to the network.
            LoganManager.logClient("H5预加载失败:$url  data:$preloadData", 3)
        }
        AppMethodBeat.o(43244);
        return null
    }

    fun isEntryUrl(url: String?): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(url), this, false, 4343, 2)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        AppMethodBeat.i(43242);
        var bh = preloadData.url == url
        AppMethodBeat.o(43242);
        return bh
    }

    private fun isInsideRoot(path: String): Boolean {
        return try {
            val base = File(rootPath).canonicalPath
            val target = File(path).canonicalPath
            // Equality admits the root itself. The trailing separator stops a sibling directory,
            // whose name merely starts with the root's name, from matching.
            target == base || target.startsWith(base + File.separator)
        } catch (e: IOException) {
            false
        }
    }
}
