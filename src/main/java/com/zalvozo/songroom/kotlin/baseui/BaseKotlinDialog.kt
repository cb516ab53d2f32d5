package com.zalvozo.songroom.kotlin.baseui

import android.app.Dialog
import android.content.Context

/**
 * The dialog a BaseKotlinDialogFragment shows, in the fragment's theme.
 */
open class BaseKotlinDialog(context: Context, theme: Int) : Dialog(context, theme)
