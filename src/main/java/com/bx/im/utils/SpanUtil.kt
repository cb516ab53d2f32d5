/*
 * Restyles web links inside a TextView: URL spans whose host is on an allow list become coloured
 * clickable spans that open the URL through ARouter, and links to other hosts lose their link
 * entirely. The allow list is built once, on first use, from the domainAllowList config value, or
 * from a fixed default set when that value is empty.
 */
package com.bx.im.utils

import android.text.Spannable
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.velvatra.configservice.ConfigService
import com.velvatra.lux.utils.getColor
import kotlin.jvm.JvmStatic
import net.HttpUtils
import res.LuxColor

object SpanUtil {
    /**
     * 获取允许的域名列表
     */
    private val hostSet: HashSet<String> by lazy { HashSet<String>().apply {
        // Entries are kept exactly as produced by splitting on commas and are compared verbatim
        // with the host returned by HttpUtils.getHost.
        val domainAllowList = ConfigService.getInstance().getString("domainAllowList", "")
        if (domainAllowList.isNullOrEmpty()) {
            // 默认域名列表
            add("alpha.example")
            add("bravo.example")
            add("charlie.example")
            add("delta.example")
            add("echo.example")
            add("foxtrot.example")
        } else {
            // 从配置中获取域名列表，支持逗号分隔多个域名
            addAll(domainAllowList.split(","))
        }
    } }
    /**
     * 应用默认链接样式，使用默认颜色LuxColor.lux_color7
     */
    @JvmStatic
    fun applyDefaultLinkStyle(textView: TextView?) {
        applyLinkStyle(textView, LuxColor.lux_color7.getColor())
    }

    /**
     * 为TextView中的URL链接应用指定颜色，并使用ARouter跳转
     * @param textView 需要处理的TextView
     * @param linkColor 链接颜色
     */
    @JvmStatic
    fun applyLinkStyle(textView: TextView?, linkColor: Int) {
        // Does nothing unless the current text is Spannable, since the spans are edited in place
        // on that object.
        textView?.text?.let { text ->
            if (text is Spannable) {
                // 获取所有URLSpan
                val urls = text.getSpans(0, text.length, URLSpan::class.java)
                if (!urls.isNullOrEmpty()) {
                    // The array is a snapshot, so removing spans inside the loop does not disturb
                    // the iteration.
                    for (urlSpan in urls) {
                        if (!TextUtils.isEmpty(urlSpan.url)) {
                            val start = text.getSpanStart(urlSpan)
                            val end = text.getSpanEnd(urlSpan)
                            val flags = text.getSpanFlags(urlSpan)

                            // 移除原来的URLSpan，重新创建点击事件
                            text.removeSpan(urlSpan)
                            // The URL span is already removed at this point, so a link with no
                            // host or a host off the list remains as plain text with no click
                            // handler or colour.
                            val host = HttpUtils.Companion.getHost(urlSpan.url, 1)
                            if (TextUtils.isEmpty(host) || !hostSet.contains(host)) {
                                // 域名不在白名单，不设置链接点击
                                continue
                            }
                            // 创建新的点击事件，使用ARouter跳转
                            val clickableSpan = object : ClickableSpan() {
                                // The original span is captured, so the click navigates with its
                                // full URL rather than only the host.
                                override fun onClick(widget: View) {
                                    // 使用ARouter跳转到链接地址
                                    ARouter.getInstance().build(urlSpan.url).navigation()
                                }
                            }

                            // 设置新的ClickableSpan
                            text.setSpan(clickableSpan, start, end, flags)
                            // 创建前景色样式跨度
                            text.setSpan(ForegroundColorSpan(linkColor), start, end, flags)
                        }
                    }

                    // 关闭自动链接识别
                    textView?.autoLinkMask = 0
                }
            }
        }
    }
}
