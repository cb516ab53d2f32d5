package com.bx.core.utils

import android.webkit.WebViewClient

/** The app's base web view client; pages that show a web view subclass it for their link rules. */
open class BXWebViewClient : WebViewClient()
