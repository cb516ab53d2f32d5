/*
 * Shows the pass or fail outcome of a verification and reports that outcome through VerifyService
 * when the screen finishes. start puts the result flag and any non-blank title, description and
 * button text into an Intent, and initExtra copies them into fields read by initToolbar and
 * initView. Blank or missing texts are filled in by resolveTitle, resolveDesc and
 * resolveButtonText from pass or fail strings chosen by result. Finishing with result true emits a
 * success VerifyResult, finishing otherwise emits a failure, and destruction without finishing
 * emits nothing.
 */
package com.elralix.verification.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.verification.VerifyResult
import com.elralix.verification.VerifyService
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.base.BaseActivity
import com.velvatra.lux.utils.getString
import com.velvatra.lux.widget.button.LuxButton
import app.ui3.AppDrawables
import common.AppIds
import common.AppLayouts
import common.AppStrings
import app.ui3.AppUtils2

class VerifyResultActivity : BaseActivity() {
    companion object {

        /**
         * JvmOverloads gives Java callers overloads without the trailing optional texts. Null or
         * blank texts are left out of the Intent, so the screen uses its defaults; for example, a
         * title of "  " is dropped.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            result: Boolean,
            title: String? = null,
            desc: String? = null,
            btnText: String? = null
        ) {
            if (PatchDispatcher.dispatch(
                    arrayOf<Any?>(context, result, title, desc, btnText),
                    this,
                    false,
                    4452,
                    0
                ).isSupported
            ) {
                return
            }
            AppMethodBeat.i(77609);
            val intent = Intent(context, VerifyResultActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("result", result)
            title?.takeIf { it.isNotBlank() }?.let {
                intent.putExtra("title", it)
            }
            desc?.takeIf { it.isNotBlank() }?.let {
                intent.putExtra("desc", it)
            }
            btnText?.takeIf { it.isNotBlank() }?.let {
                intent.putExtra("button_text", it)
            }
            context.startActivity(intent)
            AppMethodBeat.o(77609);
        }
    }

    override fun getLayoutId(): Int = AppLayouts.result

    /**
     * Nullable, and the resolve methods and initView treat null as a third case. Because
     * getBoolean returns false for a missing key, initExtra always leaves it non-null.
     */
    private var result: Boolean? = null
    private var title: String? = null
    private var desc: String? = null
    private var buttonText: String? = null

    override fun initExtra(extras: Bundle) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(extras), this, false, 4454, 0).isSupported) {
            return
        }
        AppMethodBeat.i(77623);
        super.initExtra(extras)
        // An absent "result" extra reads as false, so the screen shows the failure state.
        result = extras.getBoolean("result")
        title = extras.getString("title")
        desc = extras.getString("desc")
        buttonText = extras.getString("button_text")
        AppMethodBeat.o(77623);
    }

    override fun initToolbar() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4454, 1).isSupported) {
            return
        }
        AppMethodBeat.i(77624);
        super.initToolbar()
        // Same chain as in the captcha screen: the resolved title is set on what addBackButton
        // returns.
        this.luxToolbar?.let {
            AppUtils2.addBackButton(it, this)
        }?.setTitle(resolveTitle())
        AppMethodBeat.o(77624);
    }

    override fun initView() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4454, 2).isSupported) {
            return
        }
        AppMethodBeat.i(77625);
        super.initView()
        // With no result, the whole result container is hidden and none of the texts or the button
        // listener are set.
        if (result == null) {
            findViewById<LinearLayout>(AppIds.resultContainer).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(AppIds.resultContainer).visibility = View.VISIBLE
            // result true picks the passed icon; false picks the failed one.
            findViewById<ImageView>(AppIds.resultIcon).setImageResource(
                if (result == true) {
                    AppDrawables.passedIcon
                } else {
                    AppDrawables.failedIcon
                },
            )
            findViewById<TextView>(AppIds.resultText).text = resolveDesc()
            findViewById<LuxButton>(AppIds.resultBtn).also {
                it.text = resolveButtonText()
                // The button only finishes the activity; the outcome is reported afterwards from
                // onDestroy.
                it.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (PatchDispatcher.dispatch(arrayOf<Any?>(view), this, false, 4453, 0).isSupported) {
                            return
                        }
                        AppMethodBeat.i(77615);
                        this@VerifyResultActivity.finish()
                        AppMethodBeat.o(77615);
                    }
                })
            }
        }
        AppMethodBeat.o(77625);
    }

    /**
     * An explicit non-blank title wins. Otherwise the pass or fail title is chosen by result, and
     * the method returns null when result is null.
     */
    private fun resolveTitle(): String? {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4454, 3)
        if (patchResult.isSupported) {
            return patchResult.result as String?
        }
        AppMethodBeat.i(77627);
        val text = if (title.isNullOrBlank()) {
            when (result) {
                true -> {
                    AppStrings.passedTitle.getString()
                }

                false -> {
                    AppStrings.failedTitle.getString()
                }

                else -> {
                    null
                }
            }
        } else {
            title
        }
        AppMethodBeat.o(77627);
        return text
    }

    /**
     * Same rule as resolveTitle, except that the pass description gets the application label
     * appended, as in the captcha screen's description.
     */
    private fun resolveDesc(): String? {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4454, 4)
        if (patchResult.isSupported) {
            return patchResult.result as String?
        }
        AppMethodBeat.i(77630);
        val text = if (desc.isNullOrBlank()) {
            when (result) {
                true -> {
                    AppStrings.passedDesc.getString() + AppUtils2.getAppLabel(application)
                }

                false -> {
                    AppStrings.failedDesc.getString()
                }

                else -> {
                    null
                }
            }
        } else {
            desc
        }
        AppMethodBeat.o(77630);
        return text
    }

    /**
     * Same rule again for the button label: an explicit text first, then the pass or fail default,
     * then null.
     */
    private fun resolveButtonText(): String? {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4454, 5)
        if (patchResult.isSupported) {
            return patchResult.result as String?
        }
        AppMethodBeat.i(77631);
        val text = if (buttonText.isNullOrBlank()) {
            when (result) {
                true -> {
                    AppStrings.passedButton.getString()
                }

                false -> {
                    AppStrings.failedButton.getString()
                }

                else -> {
                    null
                }
            }
        } else {
            buttonText
        }
        AppMethodBeat.o(77631);
        return text
    }


    override fun needFullScreen(): Boolean {
        return true
    }

    override fun needToolBar(): Boolean = true

    /**
     * isFinishing tells a real close via finish apart from destruction by a configuration change,
     * which emits nothing. Success is sent as VerifyResult(true, 1) with fixed values, after
     * super.onDestroy.
     */
    override fun onDestroy() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4454, 6).isSupported) {
            return
        }
        AppMethodBeat.i(77632);
        super.onDestroy()
        if (isFinishing && result == true) {
            VerifyService.instance.emitResult(VerifyResult(true, 1))
        } else if (isFinishing) {
            VerifyService.instance.emitFailure()
        }
        AppMethodBeat.o(77632);
    }

    /**
     * Focus changes are forwarded to AppMethodBeat.at without an i/o pair.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(hasFocus), this, false, 4454, 13).isSupported) {
            return
        }
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus);
    }
}
