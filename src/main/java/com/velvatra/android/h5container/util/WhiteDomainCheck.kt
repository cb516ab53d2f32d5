package com.velvatra.android.h5container.util

import android.text.TextUtils

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.android.h5container.entity.WhiteDomain
import com.velvatra.avenger.base.PatchDispatcher

import report.ExceptionReporter

import java.net.URL

import util.DomainRequestManager

import network.EffectResultObserver

object WhiteDomainCheck {

    //默认
    private val defaultDomains: MutableList<WhiteDomain> = mutableListOf()

    //远程
    private var remoteDomains: MutableList<WhiteDomain> = mutableListOf()

    /**
     * 判断scope 回调
     */
    fun checkScope(url: String?, block: (String) -> Unit) {
        // If the dispatcher reports the call as supported, block is not called here at all.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(url, block), this, false, 4352, 1).isSupported) {
            return
        }
        AppMethodBeat.i(43361);
        //如果没有url scope 关闭
        if (TextUtils.isEmpty(url)) {
            block("disabled")
            AppMethodBeat.o(43361);
            return
        }
        try {
            // Bundled asset pages are treated as normal without any host lookup.
            if (url!!.startsWith("file:///android_asset/html")) {
                block("normal")
                AppMethodBeat.o(43361);
                return
            }else if (!url.startsWith("http://") && !url.startsWith("https://")) {
                ExceptionReporter.report(
                    "WEB_CONTAINER", "web_url_scope_disable",
                    "URL's scope is disable", "url:$url\nscope:disabled"
                )
                block("disabled")
                AppMethodBeat.o(43361);
                return
            }

            // A malformed URL throws here and lands in the catch below, which reports disabled.
            val host = URL(url).host
            //如果在默认的名单里
            defaultDomains.forEach {
                // A host matches an entry h when it equals h or ends with a dot plus h. So sub.h
                // matches, while a host that only ends with the letters of h without the dot does
                // not.
                if ((host.endsWith("." + it.host) || host == it.host)) {
                    block(it.scope)
                    AppMethodBeat.o(43361);
                    return
                }
            }

            //如果远程的白名单没有拉取 拉取完成再校验
            if (remoteDomains.isEmpty()) {
                fetchDomains({
                    //远程拉取成功
                    AppMethodBeat.i(43344);
                    run {
                        AppMethodBeat.i(43345);
                        for (domain in remoteDomains) {
                            if (host.endsWith("." + domain.host) || host == domain.host) {
                                if (domain.scope == "disabled") {
                                    ExceptionReporter.report(
                                        "WEB_CONTAINER", "web_url_scope_disable",
                                        "URL's scope is disable", "url:$url\nscope:disabled"
                                    )
                                }
                                block(domain.scope)
                                AppMethodBeat.o(43345);
                                // Leaves only the run block, skipping the unknown-scope report
                                // that follows.
                                return@run
                            }
                        }
                        ExceptionReporter.report(
                            "WEB_CONTAINER", "web_url_scope_unknown",
                            "URL's scope is unknow", "url:$url\nscope:unknown"
                        )
                        // A host found in neither list falls back to normal after being reported
                        // as unknown.
                        block("normal")
                        AppMethodBeat.o(43345);
                    }
                    AppMethodBeat.o(43344);
                }, {
                    //远程拉取失败   默认关闭scope
                    AppMethodBeat.i(43346);
                    run {
                        AppMethodBeat.i(43348);
                        // A failed fetch leaves remoteDomains unchanged, so the next check fetches
                        // again.
                        block("disabled")
                        AppMethodBeat.o(43348);
                    }
                    AppMethodBeat.o(43346);
                })
            } else {// 远程有白名单 直接使用
                // Same matching and disabled-scope report as in the fetch path, using the cached
                // list.
                for (domain in remoteDomains) {
                    if (host.endsWith("." + domain.host) || host == domain.host) {
                        if (domain.scope == "disabled") {
                            ExceptionReporter.report(
                                "WEB_CONTAINER", "web_url_scope_disable",
                                "URL's scope is disable", "url:$url\nscope:disabled"
                            )
                        }
                        block(domain.scope)
                        AppMethodBeat.o(43361);
                        return
                    }
                }
                ExceptionReporter.report(
                    "WEB_CONTAINER", "web_url_scope_unknown",
                    "URL's scope is unknow", "url:$url\nscope:unknown"
                )
                block("normal")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception thrown inside the try ends with disabled.
            block("disabled")
        }
        AppMethodBeat.o(43361);
    }

    /**
     * 拉取域名列表
     */
    fun fetchDomains(onSuccess: () -> Unit, onFailure: () -> Unit) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(onSuccess, onFailure), this, false, 4352, 2).isSupported) {
            return
        }
        AppMethodBeat.i(43362);
        val service = DomainRequestManager.service

        service.subscribe(WhiteDomainSubscriber(onSuccess, onFailure))
        AppMethodBeat.o(43362);
    }

    /**
     * 接收器
     */
    class WhiteDomainSubscriber(
        private val onSuccess: () -> Unit,
        private val onFailure: () -> Unit
    ) : EffectResultObserver<ArrayList<WhiteDomain>?>() {

        /**
         * A null list changes nothing and calls neither callback. Otherwise the list becomes
         * remoteDomains, and every "*." in each host is removed in place, so a wildcard entry for
         * h then matches h and its subdomains through the suffix check.
         */
        fun handleDomains(t: ArrayList<WhiteDomain>?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(t), this, false, 4351, 0).isSupported) {
                return
            }
            AppMethodBeat.i(43350);
            if (t != null) {
                remoteDomains = t
                for (domain in remoteDomains) {
                    if (domain.host.contains("*.")) {
                        domain.host = domain.host.replace("*.", "")
                    }
                }
                onSuccess()
            }
            AppMethodBeat.o(43350);
        }

        /**
         * Any error from the service maps to the failure callback, which makes checkScope report
         * disabled.
         */
        override fun onError(t: Throwable?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(t), this, false, 4351, 1).isSupported) {
                return
            }
            AppMethodBeat.i(43352);
            onFailure()
            AppMethodBeat.o(43352);
        }

        /**
         * Completion does nothing; success is signalled only from onNext.
         */
        override fun onComplete() {
        }

        /**
         * Each emitted list goes through handleDomains, so every emission replaces remoteDomains
         * and calls onSuccess again.
         */
        override fun onNext(t: ArrayList<WhiteDomain>?) {
            AppMethodBeat.i(43351);
            handleDomains(t)
            AppMethodBeat.o(43351);
        }
    }
}
