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
import app.lifecycle4.v_2
import upload.DebugInitializer
import upload.UploadHelper

class UserProfileViewModel(application: Application) : DisposableViewModel(application) {
    var keyUpdateResult: v_2<Boolean>
    val profileData: v_2<UserProfileMo>
    val uploadResult: v_2<UploadResult>
    val photoUploadResult: v_2<ResponseResult<String>>

    init {
        AppMethodBeat.i(155933)
        keyUpdateResult = v_2()
        profileData = v_2()
        uploadResult = v_2()
        photoUploadResult = v_2()
        AppMethodBeat.o(155933)
    }

    fun loadUserProfile() {
        AppMethodBeat.i(155923)
        val observable = UserSettingsRepository.getUserProfile2()
        val subscriber = object: ResultSubscriber<UserProfileMo>() {
            override fun onSuccesses(model: UserProfileMo?) {
                AppMethodBeat.i(155881)
                super.onSuccesses(model)
                profileData.q(model)
                AppMethodBeat.o(155881)
            }

            override fun onFailure(code: String?, msg: String?) {
                AppMethodBeat.i(155883)
                super.onFailure(code, msg)
                // Failure and error both post null, so observers of profileData must read null as
                // a failed load.
                profileData.q(null)
                AppMethodBeat.o(155883)
            }

            override fun onError(e: Throwable) {
                AppMethodBeat.i(155884)
                super.onError(e)
                profileData.q(null)
                AppMethodBeat.o(155884)
            }
        }
        observable.e0(subscriber)
        register(subscriber)
        AppMethodBeat.o(155923)
    }

    fun uploadPhoto(photoKey: String?) {
        AppMethodBeat.i(155928)
        val observable = UserSettingsRepository.updateAvatar(photoKey)
        val subscriber = object: ResultSubscriber<String>() {
            override fun onSuccess(responseResult: ResponseResult<String>) {
                AppMethodBeat.i(155887)
                super.onSuccess(responseResult)
                photoUploadResult.q(responseResult)
                AppMethodBeat.o(155887)
            }

            override fun onFailure(responseResult: ResponseResult<String>?) {
                AppMethodBeat.i(155888)
                super.onFailure(responseResult)
                // A failure posts the response result itself, which may be null. Only onError
                // posts null with no result at all.
                photoUploadResult.q(responseResult)
                AppMethodBeat.o(155888)
            }

            override fun onError(e: Throwable) {
                AppMethodBeat.i(155890)
                super.onError(e)
                photoUploadResult.q(null)
                AppMethodBeat.o(155890)
            }
        }
        observable.e0(subscriber)
        register(subscriber)
        AppMethodBeat.o(155928)
    }

    fun updateKey(keyName: String, keyValue: String) {
        AppMethodBeat.i(155930)
        val observable = UserSettingsRepository.updateProfile(keyName, keyValue)
        val subscriber = object: ResultSubscriber<Boolean>(true) {
            override fun onSuccesses(model: Boolean?) {
                AppMethodBeat.i(155896)
                super.onSuccesses(model)
                keyUpdateResult.q(model)
                AppMethodBeat.o(155896)
            }

            override fun onFailure(code: String?, msg: String?) {
                AppMethodBeat.i(155899)
                super.onFailure(code, msg)
                // A failure only shows the message and does not post to keyUpdateResult, so
                // observers see no value for a failed update.
                LuxToast.showIconText(msg)
                AppMethodBeat.o(155899)
            }
        }
        observable.e0(subscriber)
        register(subscriber)
        AppMethodBeat.o(155930)
    }

    fun uploadFile(uri: Uri) {
        AppMethodBeat.i(155926)
        val observable = UploadHelper.uploadSingleUri("user", uri)
        val subscriber = object : DebugInitializer<UploadResult>() {
            override fun onError(t: Throwable?) {
                AppMethodBeat.i(155905)
                // Failure and error post null and skip uploadPhoto, so the avatar is updated only
                // after a successful upload.
                uploadResult.q(null)
                AppMethodBeat.o(155905)
            }

            override fun onSingleFileUploadFailure(result: UploadResult?) {
                AppMethodBeat.i(155908)
                uploadResult.q(null)
                AppMethodBeat.o(155908)
            }

            override fun onSingleFileUploadSuccess(result: UploadResult?) {
                AppMethodBeat.i(155906)
                // uploadResult is posted before the avatar update starts. The file key then goes
                // to uploadPhoto, and a null result passes a null key.
                uploadResult.q(result)
                uploadPhoto(result?.fileKey)
                AppMethodBeat.o(155906)
            }
        }
        observable.e0(subscriber)
        register(subscriber)
        AppMethodBeat.o(155926)
    }
}
