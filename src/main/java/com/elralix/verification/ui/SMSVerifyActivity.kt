/*
 * Shows a screen where the user enters an SMS code for a verification flow identified by traceId
 * and scene, then submits the code through VerifyRepository and closes. start() packs the extras,
 * initExtra reads them back, and initView uses them to set up the screen. Only a non-blank phone
 * number enables the listeners, countdown and keyboard. The countdown re-posts itself once a
 * second on one shared Handler, disabling resend until it reaches zero; resetResendButton then
 * restores the button. Resend and the confirmed voice option both restart a 60-second countdown
 * before asking for a new code, and back press reports failure to VerifyService.
 */
package com.elralix.verification.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import app.meta.SpanUtils
import app.lux2.LuxToast
import app.ui3.AppUtils2
import app.ui3.R
import verifyapi.VerifyRepository
import keyboard.TextViewUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.elralix.net.lift.ResultSubscriber
import com.elralix.ui.widget.VerificationCodeView
import com.elralix.verification.VerifyService
import com.elralix.verification.repo.VerifyInitResponse
import com.velvatra.lux.base.BaseActivity
import com.velvatra.lux.widget.dialog.LuxDialog

class SMSVerifyActivity : BaseActivity() {
    private val layoutId: Int = R.layout.activity_sms_verify
    private var traceId: String? = null
    private var scene: String? = null
    private var phoneNumber: String? = null
    private var errorHint: String? = null
    /**
     * Used when the launching Intent carries no count_down_time.
     */
    private var countDownTime = 60L

    /**
     * 从Bundle中读取extra信息
     */
    override fun initExtra(bundle: Bundle) {
        super.initExtra(bundle)
        traceId = bundle.getString("traceId")
        scene = bundle.getString("scene")
        phoneNumber = bundle.getString("phone_number")
        // start() adds count_down_time only when it is positive, so a missing key falls back to 60
        // here.
        countDownTime = bundle.getLong("count_down_time", 60L)
        errorHint = bundle.getString("error_hint")
    }

    /**
     * 初始化事件监听
     */
    fun initListener() {
        findViewById<VerificationCodeView>(R.id.verifyCodeView).setmOnPutCodeListener(object : VerificationCodeView.OnPutCodeListener {
            override fun onInputChange() {}

            // A blank code is ignored; a non-blank one is submitted with the stored traceId and
            // scene, and the screen finishes right after that call returns.
            override fun onInputComplete(code: String) {
                code?.takeIf { it.isNotBlank() }?.apply {
                    VerifyRepository.submitCode(this@SMSVerifyActivity, traceId, scene, this)
                    finish()
                }
            }

            override fun onClick() {
                AppUtils2.showKeyboardDelayed(this@SMSVerifyActivity, findViewById<VerificationCodeView>(R.id.verifyCodeView))
            }

        })

        // Tapping the voice-code link requests nothing by itself; the request is made only from
        // the dialog's positive button.
        findViewById<TextView>(R.id.voiceCodeTv).setOnClickListener {
            showCancelDialog()
        }

        // The countdown starts before the request, so the resend button is disabled at once and
        // further taps are blocked while the request runs.
        findViewById<TextView>(R.id.resendTv).setOnClickListener {
            startCountDown(60L)
            sendVerifyCode()
        }

        findViewById<TextView>(R.id.solution).setOnClickListener {
            TextViewUtils.hideKeyboard(findViewById<VerificationCodeView>(R.id.verifyCodeView))
            ARouter.getInstance().build("https://h5.app.example/pandora/218")
                    .navigation()
        }
    }

    /**
     * 初始化标题栏
     */
    override fun initToolbar() {
        super.initToolbar()
        luxToolbar?.apply {
            AppUtils2.addBackButton(this, this@SMSVerifyActivity)?.let {
                it.setTitle(com.velvatra.lux.utils.getString(R.string.sms_verify_title))
            }
        }
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        super.initView()
        // The description is the localized text followed by the application label.
        findViewById<TextView>(R.id.desc).setText(com.velvatra.lux.utils.getString(R.string.sms_verify_desc) + AppUtils2.getAppLabel(application))
        // With a blank or missing number, the code view gets no listener and no countdown ever
        // runs, so the resend button keeps its layout state.
        phoneNumber?.takeIf { !it.isBlank() }?.apply {
            findViewById<TextView>(R.id.toPhoneTv).apply {
                text = "验证码已发送至 $phoneNumber"
            }
            initListener()
            // The first interval can differ from later ones; for example, start(countDown = 30)
            // counts from 30, while every resend counts from 60.
            startCountDown(countDownTime)
            findViewById<TextView>(R.id.solution).apply {
                // Recolors only the phrase "查看解决方案" inside the text the view already holds.
                text = SpanUtils.highlightText(
                        this@SMSVerifyActivity.findViewById<TextView>(R.id.solution).text.toString(), "查看解决方案",
                        Color.parseColor("#1D9AFF"), 0)
            }
            AppUtils2.showKeyboardDelayed(this@SMSVerifyActivity, findViewById<VerificationCodeView>(R.id.verifyCodeView))
        }
        // The hint toast shows whether or not a phone number was given.
        errorHint?.takeIf { it.isNotBlank() }?.apply {
            LuxToast.showText(this)
        }
    }

    /**
     * 展示语音验证码确认弹窗
     */
    fun showCancelDialog() {
        LuxDialog.Builder().setMessage(com.velvatra.lux.utils.getString(R.string.voice_code_dialog_message))
                .setNegativeButton(com.velvatra.lux.utils.getString(R.string.dialog_cancel), null)
                .setPositiveButton(com.velvatra.lux.utils.getString(R.string.dialog_confirm)) { dialog, which ->
                    startCountDown(60L)
                    sendVerifyCode(true)
                }
                .show(supportFragmentManager)
    }

    /**
     * 请求短信验证码
     * @param isVoice true：语音、false：短信
     */
    fun sendVerifyCode(isVoice: Boolean = false) {
        // The subscriber is passed to the base activity's register(); VerifySubscriber only
        // forwards to ResultSubscriber.
        val observable = VerifyRepository.requestCode(traceId, scene, isVoice)
        val subscriber = VerifySubscriber()
        observable.subscribeWith(subscriber)
        register(subscriber)
    }

    /**
     * 重新获取短信验证码按钮基本展示
     */
    fun resetResendButton() {
        findViewById<TextView>(R.id.resendTv)?.apply {
            text = "重新获取短信验证码"
        }
        findViewById<TextView>(R.id.resendTv)?.apply {
            isEnabled = true
        }
        // 仅+86号码展示语音验证码入口
        var isvoiceCode: Boolean = phoneNumber?.substring(0, 3).equals("+86")
        findViewById<TextView>(R.id.voiceCodeTv)?.apply {
            visibility = if (isvoiceCode) View.VISIBLE else View.GONE
        }
        findViewById<TextView>(R.id.solution).visibility = View.VISIBLE
    }

    /**
     * 短信验证码获取间隔时间倒计时显示。
     * @param leftTime 倒计时剩余秒数
     */
    fun startCountDown(leftTime: Long) {
        // Each call shows leftTime and schedules itself with leftTime - 1 one second later;
        // starting from 3, it shows 3, 2 and 1, and the fourth call, with 0, restores the button.
        if (leftTime <= 0L) {
            resetResendButton()
            // Removes every pending callback on the shared handler, so no further tick is queued
            // once the count ends.
            handle.removeCallbacksAndMessages(null)
            return
        } else {
            findViewById<TextView>(R.id.resendTv)?.apply {
                text = StringBuffer("${leftTime}秒后重新获取验证码")
            }
            findViewById<TextView>(R.id.resendTv)?.apply {
                isEnabled = false
            }
            findViewById<TextView>(R.id.voiceCodeTv)?.apply {
                visibility = View.GONE
            }
        }
        // The no-argument Handler is bound to the looper of the thread that first uses it; here
        // that is the UI thread running these callbacks.
        handle.postDelayed({
            startCountDown(leftTime - 1)
        }, 1000)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    override fun needToolBar(): Boolean {
        return true
    }

    /**
     * Failure is emitted after the default back handling, once the keyboard is hidden.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        TextViewUtils.hideKeyboard(findViewById<VerificationCodeView>(R.id.verifyCodeView))
        VerifyService.instance.emitFailure()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops queued ticks so that none of them touch views after destruction.
        handle.removeCallbacksAndMessages(null)
    }

    /**
     * 接收短信验证码Subscriber
     */
    class VerifySubscriber : ResultSubscriber<VerifyInitResponse>() {
        override fun onSuccess(model: VerifyInitResponse) {
            super.onSuccess(model)
        }

        override fun onFailure(code: String?, msg: String?) {
            super.onFailure(code, msg)
        }
    }

    companion object {
        fun start(
            context: Context,
            traceId: String?,
            scene: String?,
            mobile: String,
            countDown: Long? = null,
            errorHint: String? = null
        ) {
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application, launch
            // this screen.
            val intent = Intent(context, SMSVerifyActivity::class.java)
            intent.putExtra("traceId", traceId)
            intent.putExtra("scene", scene)
            intent.putExtra("phone_number", mobile)
            if (countDown!=null && countDown > 0) {
                intent.putExtra("count_down_time", countDown)
            }
            errorHint?.takeIf { !it.isBlank() }?.apply {
                intent.putExtra("error_hint", this)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * The handler is created on first access, and all ticks share this one instance, so
     * removeCallbacksAndMessages(null) clears all of them.
     */
    private val handle: Handler by lazy {
        Handler()
    }

}
