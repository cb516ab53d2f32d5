package com.elralix.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.ishumei.sdk.captcha.SmCaptchaWebView

/**
 * 數美滑塊驗證的 WebView，佈局裏使用
 */
class YppSmcaptchaWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmCaptchaWebView(context, attrs)
