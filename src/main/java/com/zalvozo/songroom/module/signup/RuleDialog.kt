/*
 * Shows a centered dialog that holds a WebView and a close button. The caller gives the page URL
 * to newInstance, which stores it in a field. onViewCreated reads that field to load the page and
 * to configure the WebView. The WebViewClient cancels loads that hit an SSL error and keeps every
 * link navigation inside the same WebView.
 */
package com.zalvozo.songroom.module.signup

import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalvozo.songroom.R
import com.zalvozo.songroom.databinding.EntsLayoutDialogRuleBinding
import com.zalvozo.songroom.kotlin.baseui.BaseKotlinDialogFragment
import viewbinding.ViewBindingDelegate

class RuleDialog : BaseKotlinDialogFragment() {

    /**
     * The binding is found through the root view id, so it is null when there is no view. That is
     * why every use below goes through ?.
     */
    private val binding: EntsLayoutDialogRuleBinding? by ViewBindingDelegate(EntsLayoutDialogRuleBinding::class.java) { view?.findViewById(
        R.id.root) }

    override fun getLayoutResId(): Int = R.layout.ents_layout_dialog_rule
    override fun windowMode(): Int = 0
    override fun gravity(): Int = Gravity.CENTER
    private var mUrl = ""

    companion object {
        @JvmStatic
        fun newInstance(url: String): RuleDialog {
            val ruleDialog = RuleDialog()
            ruleDialog.setUrl(url)
            return ruleDialog
        }
    }

    private fun setUrl(url: String) {
        mUrl = url
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.wb?.loadUrl(mUrl)
        // A transparent background lets the dialog's own layout show behind the page.
        binding?.wb?.setBackgroundColor(Color.TRANSPARENT)
        binding?.wb?.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?,
            ) {
                // Calling cancel() stops the load instead of proceeding past the certificate
                // error.
                handler?.cancel()
            }

            // Keep every navigation inside this WebView
            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                if (url != null && webView != null) {
                    webView.loadUrl(url)
                }
                // Returning true tells the WebView that the app handled the URL. The loadUrl call
                // above is what actually navigates, so a null url or view leaves the current page
                // in place.
                return true
            }

            override fun onPageFinished(webView: WebView?, url: String?) {}
        }
        binding?.wb?.setVerticalScrollBarEnabled(false)
        binding?.wb?.settings?.let {
            it.javaScriptEnabled = true
            it.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding?.ivClose?.setOnClickListener {
            // Dismissing is the only way out that this class itself wires up.
            dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
