/*
 * Rewrites the hosts inside an H5 link so that it points at the test, uat or production servers.
 * adaptUrl chooses one of three fixed replacement chains from the DebugService state: test when
 * the debug panel is open, uat when only debugging is on, and production otherwise. Each chain is
 * a series of plain substring replacements over the whole URL, and each step works on the output
 * of the step before it. The host fields are public vars read at call time, so changing one
 * affects every later rewrite.
 */
package app.h52

import logging.Logger2
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.debugservice.DebugService

/**
 * H5链接按当前环境替换域名
 */
object H5UrlRewriter {

    /**
     * Source hosts are the values searched for in incoming URLs, and each maps to a test-, uat- or
     * plain target host below. Two source hosts can feed the same target: h5SourceHost and
     * h5AltSourceHost both become testH5Host, uatH5Host or h5Host.
     */
    var h5SourceHost = "h5.origin-one.example"
    var h5AltSourceHost = "h5.origin-two.example"
    var testH5Host = "test-h5.target.example"
    var uatH5Host = "uat-h5.target.example"
    var h5Host = "h5.target.example"

    var ulinkSourceHost = "ulink.origin-one.example"
    var testUlinkHost = "test-ulink.target.example"
    var uatUlinkHost = "uat-ulink.target.example"
    var ulinkHost = "ulink.target.example"

    var activitySourceHost = "activity.origin-one.example"
    var activityAltSourceHost = "activity.origin-two.example"
    var testActivityHost = "test-activity.target.example"
    var uatActivityHost = "uat-activity.target.example"
    var activityHost = "activity.target.example"

    var webSourceHost = "web.origin-two.example"
    var webAltSourceHost = "web.origin-one.example"
    var testWebHost = "test-web.target.example"
    var uatWebHost = "uat-web.target.example"
    var webHost = "web.target.example"

    var playSourceHost = "play.origin-two.example"
    var playAltSourceHost = "play.origin-one.example"
    var testPlayHost = "test-play.target.example"
    var uatPlayHost = "uat-play.target.example"
    var playHost = "play.target.example"

    var kefuSourceHost = "kefu.origin-two.example"
    var testKefuHost = "test-kefu.target.example"
    var uatKefuHost = "uat-kefu.target.example"
    var kefuHost = "kefu.target.example"

    /**
     * The static, img and p6 pairs have no test variant. They are rewritten only in the uat and
     * production chains, with the same target in both, so with the panel open these hosts stay as
     * they came in.
     */
    var staticCdnHost = "g.static-cdn.example"
    var staticHost = "g.target.example"

    var imgCdnHost = "img.static-cdn.example"
    var imgHost = "img.target.example"

    var p6SourceHost = "p6.origin-three.example"
    var p6Host = "p6.target.example"

    /**
     * 将url中的域名替换为当前环境对应的域名
     */
    fun adaptUrl(originURL: String?): String? {
        // If the patch dispatcher reports that it handles this call, its result is returned as is
        // and nothing below runs, including the trace markers and logging.
        val patchDispatch = PatchDispatcher.dispatch(arrayOf<Any?>(originURL), this, false, 3442, 0)
        if (patchDispatch.isSupported) {
            return patchDispatch.result as String?
        }
        AppMethodBeat.i(90205)
        Logger2.log("ZXH5UrlTransformModule", "originURL: $originURL")
        // Null and blank input is returned unchanged, so null stays null and a string of spaces
        // keeps its spaces. The trace end marker is needed here too, because this early exit comes
        // after AppMethodBeat.i.
        if (originURL == null || originURL.isBlank()) {
            AppMethodBeat.o(90205)
            return originURL
        }

        var resultUrl = originURL
        // The panel check comes first, so with the panel open the test chain wins even when
        // isDebugging is also true.
        if (DebugService.getInstance().isPanelOpen()) {
            // 替换为test环境域名
            if (resultUrl.contains(h5SourceHost)) {
                resultUrl = resultUrl.replace(h5SourceHost, testH5Host)
            }
            if (resultUrl.contains(h5AltSourceHost)) {
                resultUrl = resultUrl.replace(h5AltSourceHost, testH5Host)
            }
            if (resultUrl.contains(ulinkSourceHost)) {
                resultUrl = resultUrl.replace(ulinkSourceHost, testUlinkHost)
            }

            if (resultUrl.contains(activitySourceHost)) {
                resultUrl = resultUrl.replace(activitySourceHost, testActivityHost)
            }
            if (resultUrl.contains(activityAltSourceHost)) {
                resultUrl = resultUrl.replace(activityAltSourceHost, testActivityHost)
            }

            // Steps run in sequence. If a target host were changed to contain a later source host,
            // that later step would rewrite text that was already rewritten.
            if (resultUrl.contains(webSourceHost)) {
                resultUrl = resultUrl.replace(webSourceHost, testWebHost)
            }
            if (resultUrl.contains(webAltSourceHost)) {
                resultUrl = resultUrl.replace(webAltSourceHost, testWebHost)
            }

            if (resultUrl.contains(playSourceHost)) {
                resultUrl = resultUrl.replace(playSourceHost, testPlayHost)
            }
            if (resultUrl.contains(playAltSourceHost)) {
                resultUrl = resultUrl.replace(playAltSourceHost, testPlayHost)
            }

            if (resultUrl.contains(kefuSourceHost)) {
                resultUrl = resultUrl.replace(kefuSourceHost, testKefuHost)
            }

            Logger2.log("ZXH5UrlTransformModule", "adaptedURL: $resultUrl")
        } else {
            // The uat chain runs only with the panel closed and debugging on. It covers the same
            // hosts as the test chain plus the static, img and p6 pairs.
            if (DebugService.getInstance().isDebugging()) { // 替换为uat环境域名
                if (resultUrl.contains(h5SourceHost)) {
                    resultUrl = resultUrl.replace(h5SourceHost, uatH5Host)
                }
                if (resultUrl.contains(h5AltSourceHost)) {
                    resultUrl = resultUrl.replace(h5AltSourceHost, uatH5Host)
                }
                if (resultUrl.contains(ulinkSourceHost)) {
                    resultUrl = resultUrl.replace(ulinkSourceHost, uatUlinkHost)
                }

                if (resultUrl.contains(activitySourceHost)) {
                    resultUrl = resultUrl.replace(activitySourceHost, uatActivityHost)
                }
                if (resultUrl.contains(activityAltSourceHost)) {
                    resultUrl = resultUrl.replace(activityAltSourceHost, uatActivityHost)
                }

                if (resultUrl.contains(webSourceHost)) {
                    resultUrl = resultUrl.replace(webSourceHost, uatWebHost)
                }
                if (resultUrl.contains(webAltSourceHost)) {
                    resultUrl = resultUrl.replace(webAltSourceHost, uatWebHost)
                }

                if (resultUrl.contains(playSourceHost)) {
                    resultUrl = resultUrl.replace(playSourceHost, uatPlayHost)
                }
                if (resultUrl.contains(playAltSourceHost)) {
                    resultUrl = resultUrl.replace(playAltSourceHost, uatPlayHost)
                }

                if (resultUrl.contains(kefuSourceHost)) {
                    resultUrl = resultUrl.replace(kefuSourceHost, uatKefuHost)
                }

                if (resultUrl.contains(staticCdnHost)) {
                    resultUrl = resultUrl.replace(staticCdnHost, staticHost)
                }

                if (resultUrl.contains(imgCdnHost)) {
                    resultUrl = resultUrl.replace(imgCdnHost, imgHost)
                }

                if (resultUrl.contains(p6SourceHost)) {
                    resultUrl = resultUrl.replace(p6SourceHost, p6Host)
                }
                Logger2.log("ZXH5UrlTransformModule", "adaptedURL: $resultUrl")
            } else {
                if (resultUrl.contains(h5SourceHost)) {
                    resultUrl = resultUrl.replace(h5SourceHost, h5Host)
                }
                if (resultUrl.contains(h5AltSourceHost)) {
                    resultUrl = resultUrl.replace(h5AltSourceHost, h5Host)
                }
                if (resultUrl.contains(ulinkSourceHost)) {
                    resultUrl = resultUrl.replace(ulinkSourceHost, ulinkHost)
                }

                if (resultUrl.contains(activitySourceHost)) {
                    resultUrl = resultUrl.replace(activitySourceHost, activityHost)
                }
                if (resultUrl.contains(activityAltSourceHost)) {
                    resultUrl = resultUrl.replace(activityAltSourceHost, activityHost)
                }

                if (resultUrl.contains(webSourceHost)) {
                    resultUrl = resultUrl.replace(webSourceHost, webHost)
                }
                if (resultUrl.contains(webAltSourceHost)) {
                    resultUrl = resultUrl.replace(webAltSourceHost, webHost)
                }

                if (resultUrl.contains(playSourceHost)) {
                    resultUrl = resultUrl.replace(playSourceHost, playHost)
                }
                if (resultUrl.contains(playAltSourceHost)) {
                    resultUrl = resultUrl.replace(playAltSourceHost, playHost)
                }

                if (resultUrl.contains(kefuSourceHost)) {
                    resultUrl = resultUrl.replace(kefuSourceHost, kefuHost)
                }

                if (resultUrl.contains(staticCdnHost)) {
                    resultUrl = resultUrl.replace(staticCdnHost, staticHost)
                }

                if (resultUrl.contains(imgCdnHost)) {
                    resultUrl = resultUrl.replace(imgCdnHost, imgHost)
                }

                if (resultUrl.contains(p6SourceHost)) {
                    resultUrl = resultUrl.replace(p6SourceHost, p6Host)
                }
                Logger2.log("ZXH5UrlTransformModule", "adaptedURL: $resultUrl")
            }
        }


        // Every non-patched call that passes the blank check reaches this single end marker after
        // its chain has logged the adapted URL.
        AppMethodBeat.o(90205)
        return resultUrl
    }
}
