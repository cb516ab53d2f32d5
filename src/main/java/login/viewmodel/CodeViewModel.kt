package login.viewmodel

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.dialog2.DialogTransformer
import app.login.AuthDialogHelper
import app.login.LoginApi
import app.lux2.LuxToast
import app.vm.DisposableViewModel
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import com.mt.login.repository.model.CheckCodeModel
import com.mt.login.repository.model.SendCodeModel
import com.mt.login.repository.model.SendCodeResult
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Sends the SMS verification code, checks the code typed in, and counts down the seconds until a
 * new code may be asked for.
 */
class CodeViewModel(application: Application) : DisposableViewModel(application) {

    /** The outcome of each send: isResult true with the masked/encrypted mobile, or the failure. */
    val sendCodeLiveData = MutableLiveData<SendCodeResult>()

    /** The check's answer; null when the request itself failed. */
    val checkCodeResult = MutableLiveData<ResponseResult<CheckCodeModel>?>()

    /** Seconds left before a new code may be sent, down to 0. */
    val countDown = MutableLiveData<Long>()

    /** 防刷验证码 rid, sent with each code request. */
    var captchaRid: String? = null

    /** Whether a bind replaces the phone's existing binding. */
    var forcedCover: Boolean = false

    var message: String = ""

    private var checkPassed = false
    private var countDownTimer: Disposable? = null

    fun isCheckPassed(): Boolean = checkPassed

    fun sendCode(
        act: Activity,
        nationCode: String?,
        mobile: String?,
        mobileHide: String?,
        mobileEnc: String?,
        scene: String?,
        action: String?,
        unionKey: String?,
        unionType: String?
    ) {
        val subscriber = object : ResultSubscriber<SendCodeModel>(true) {
            override fun onSuccesses(model: SendCodeModel?) {
                sendCodeLiveData.value = SendCodeResult(
                    true, null, action, scene, model?.exist, nationCode, mobile,
                    model?.mobileHide ?: mobileHide, model?.mobileEnc ?: mobileEnc, model?.mobileSign,
                    unionKey, unionType
                )
            }

            override fun onFailure(rX2NetResult: ResponseResult<SendCodeModel>?) {
                super.onFailure(rX2NetResult)
                sendCodeLiveData.value = SendCodeResult(
                    false, rX2NetResult, action, scene, null, nationCode, mobile,
                    mobileHide, mobileEnc, null, unionKey, unionType
                )
            }
        }
        LoginApi.sendCode(nationCode, mobile, mobileEnc, scene, action, captchaRid, unionKey, unionType, forcedCover)
            .compose(DialogTransformer(act))
            .subscribeWith(subscriber)
        register(subscriber)
    }

    /** Shows why a send failed: the server's dialog or its message. */
    fun showSendCodeError(activity: FragmentActivity, result: SendCodeResult) {
        val response = result.responseResult ?: return
        message = response.msg ?: ""
        AuthDialogHelper.handleCode(activity, response.code ?: "", response.ext, response.msg)
    }

    fun checkCode(
        act: Activity,
        nationCode: String?,
        mobile: String?,
        mobileEnc: String?,
        code: String?,
        bizType: String?
    ) {
        val subscriber = object : ResultSubscriber<CheckCodeModel>(true) {
            override fun onSuccess(responseResult: ResponseResult<CheckCodeModel>) {
                checkPassed = !responseResult.data?.checkResult.isNullOrEmpty()
                checkCodeResult.value = responseResult
            }

            override fun onFailure(rX2NetResult: ResponseResult<CheckCodeModel>?) {
                checkPassed = false
                if (rX2NetResult == null) {
                    checkCodeResult.value = null
                } else {
                    checkCodeResult.value = rX2NetResult
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                LuxToast.showText(e.message)
                checkCodeResult.value = null
            }
        }
        LoginApi.checkVerifyCode(nationCode, mobile, mobileEnc, code, bizType)
            .compose(DialogTransformer(act))
            .subscribeWith(subscriber)
        register(subscriber)
    }

    /** Counts from seconds down to 0, one value a second on the main thread. */
    fun setCountDownTime(seconds: Long) {
        countDownTimer?.dispose()
        if (seconds <= 0L) {
            return
        }
        val timer = Flowable.intervalRange(1L, seconds, 1L, 1L, TimeUnit.SECONDS)
            .map { seconds - it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { countDown.value = it }
        countDownTimer = timer
        register(timer)
    }

    /** Stops the count and forgets its last value. */
    fun resetCountDown() {
        countDownTimer?.dispose()
        countDownTimer = null
        countDown.value = null
    }
}
