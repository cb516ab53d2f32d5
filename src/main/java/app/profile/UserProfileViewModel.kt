/*
 * Holds profile editing state and publishes the results of repository calls through four LiveData
 * fields. Each operation subscribes to an observable from UserSettingsRepository or UploadHelper
 * and then passes the subscriber to register. uploadFile chains into uploadPhoto: a successful
 * file upload publishes its UploadResult and then sends the returned fileKey to updateAvatar. A
 * null value in profileData, uploadResult or photoUploadResult signals that the matching operation
 * did not succeed.
 */
package app.profile

import android.app.Application
import android.net.Uri
import aboutme.api.UserSettingsRepository
import app.lux2.LuxToast
import app.vm.DisposableViewModel
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.aboutme.net.response.UserProfileMo
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.fileupload.repository.model.UploadResult
import androidx.lifecycle.MutableLiveData
import upload.DebugInitializer
import upload.UploadHelper

class UserProfileViewModel(application: Application) : DisposableViewModel(application) {
    var keyUpdateResult: MutableLiveData<Boolean>
    val profileData: MutableLiveData<UserProfileMo>
    val uploadResult: MutableLiveData<UploadResult>
    val photoUploadResult: MutableLiveData<ResponseResult<String>>

    init {
        AppMethodBeat.i(155933)
        keyUpdateResult = MutableLiveData()
        profileData = MutableLiveData()
        uploadResult = MutableLiveData()
        photoUploadResult = MutableLiveData()
        AppMethodBeat.o(155933)
    }

    fun loadUserProfile() {
        AppMethodBeat.i(155923)
        val observable = UserSettingsRepository.getUserProfile2()
        val subscriber = object: ResultSubscriber<UserProfileMo>() {
            override fun onSuccesses(model: UserProfileMo?) {
                AppMethodBeat.i(155881)
                super.onSuccesses(model)
                profileData.setValue(model)
                AppMethodBeat.o(155881)
            }

            // Failure and error both publish null, so observers cannot tell them apart, or from a
            // successful call that returned no model.
            override fun onFailure(code: String?, msg: String?) {
                AppMethodBeat.i(155883)
                super.onFailure(code, msg)
                profileData.setValue(null)
                AppMethodBeat.o(155883)
            }

            override fun onError(e: Throwable) {
                AppMethodBeat.i(155884)
                super.onError(e)
                profileData.setValue(null)
                AppMethodBeat.o(155884)
            }
        }
        observable.subscribeWith(subscriber)
        register(subscriber)
        AppMethodBeat.o(155923)
    }

    fun uploadPhoto(photoKey: String?) {
        AppMethodBeat.i(155928)
        val observable = UserSettingsRepository.updateAvatar(photoKey)
        val subscriber = object: ResultSubscriber<String>() {
            // This overrides the ResponseResult-based hooks, not onSuccesses and onFailure(code,
            // msg). Observers get the whole response on success and on failure.
            override fun onSuccess(responseResult: ResponseResult<String>) {
                AppMethodBeat.i(155887)
                super.onSuccess(responseResult)
                photoUploadResult.setValue(responseResult)
                AppMethodBeat.o(155887)
            }

            override fun onFailure(responseResult: ResponseResult<String>?) {
                AppMethodBeat.i(155888)
                super.onFailure(responseResult)
                photoUploadResult.setValue(responseResult)
                AppMethodBeat.o(155888)
            }

            // Only a thrown error publishes null. A failed response still carries its
            // ResponseResult.
            override fun onError(e: Throwable) {
                AppMethodBeat.i(155890)
                super.onError(e)
                photoUploadResult.setValue(null)
                AppMethodBeat.o(155890)
            }
        }
        observable.subscribeWith(subscriber)
        register(subscriber)
        AppMethodBeat.o(155928)
    }

    fun updateKey(keyName: String, keyValue: String) {
        AppMethodBeat.i(155930)
        val observable = UserSettingsRepository.updateProfile(keyName, keyValue)
        val subscriber = object: ResultSubscriber<Boolean>(true) {
            // On success the returned Boolean is published. On failure keyUpdateResult is left
            // unchanged and the message is shown as a toast instead.
            override fun onSuccesses(model: Boolean?) {
                AppMethodBeat.i(155896)
                super.onSuccesses(model)
                keyUpdateResult.setValue(model)
                AppMethodBeat.o(155896)
            }

            override fun onFailure(code: String?, msg: String?) {
                AppMethodBeat.i(155899)
                super.onFailure(code, msg)
                LuxToast.showIconText(msg)
                AppMethodBeat.o(155899)
            }
        }
        observable.subscribeWith(subscriber)
        register(subscriber)
        AppMethodBeat.o(155930)
    }

    /**
     * Uploads the file under "user". A single-file failure or an error publishes null to
     * uploadResult, and uploadPhoto is not called.
     */
    fun uploadFile(uri: Uri) {
        AppMethodBeat.i(155926)
        val observable = UploadHelper.uploadFiles("user", uri)
        val subscriber = object : DebugInitializer() {
            override fun onError(t: Throwable?) {
                AppMethodBeat.i(155905)
                uploadResult.setValue(null)
                AppMethodBeat.o(155905)
            }

            override fun onSingleFileUploadFailure(result: UploadResult?) {
                AppMethodBeat.i(155908)
                uploadResult.setValue(null)
                AppMethodBeat.o(155908)
            }

            override fun onSingleFileUploadSuccess(result: UploadResult?) {
                AppMethodBeat.i(155906)
                uploadResult.setValue(result)
                // Runs after uploadResult is set. A null result passes a null fileKey on to
                // updateAvatar.
                uploadPhoto(result?.fileKey)
                AppMethodBeat.o(155906)
            }
        }
        observable.subscribeWith(subscriber)
        register(subscriber)
        AppMethodBeat.o(155926)
    }
}
