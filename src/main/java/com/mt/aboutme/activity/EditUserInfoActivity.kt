/*
 * Runs the screen where the signed-in user edits their avatar, nickname and gender. initViewModel
 * asks the view model for the profile and observes three LiveData streams. The profile stream
 * fills the cells and copies the approved avatar and nickname into the AccountService session. An
 * avatar tap opens an action sheet, then a single-image album pick with a circular square crop,
 * and AvatarAlbumCallback hands the cropped URI to uploadFile. The nickname and gender cells open
 * other routes with request code 1, and a successful return or upload sets profileChanged, which
 * onBackPressed reports to the caller as RESULT_OK.
 */
package com.mt.aboutme.activity

import actionsheet.ActionSheetListener
import album.picker.AlbumPicker
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.aboutme.net.response.UserProfileMo
import com.mt.aboutme.widget.EditAvatarView
import com.mt.repository.base.MTBaseActivity
import com.mt.repository.model.BaseUserInfo
import com.elralix.net.bean.ResponseResult
import com.velvatra.accountservice.AccountService
import album.picker.AlbumLoadListener as AsyncCallback
import com.velvatra.android.luxalbum.helper.LuxAlbumConfig
import com.velvatra.android.luxalbum.helper.SquareRatioCropBorderType
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem
import com.velvatra.fileupload.repository.model.UploadResult
import com.velvatra.lux.utils.getString as luxString
import com.velvatra.lux.widget.cell.LuxBaseCell
import com.velvatra.lux.widget.dialog.actionsheet.ActionSheetModel
import ui.dialog2.ActionSheetDialog
import ui.dialog2.AlertDialogHelper
import drawable.UnderReviewDrawable
import app.profile.UserProfileViewModel
import res.Ids
import res.Layouts
import res.Strings
import app.lux2.LuxToast
import app.user2.UserManager
import app.dialog2.enableLeftBack
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import app.text2.dp2px

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * that Android needs to create the activity.
 */
@Route(path = "/about/editInfo")
class EditUserInfoActivity(private val layoutId: Int = Layouts.activityEditUserInfo) : MTBaseActivity(), View.OnClickListener {
    /**
     * Holds the latest profile from profileData and is null until the first load arrives. onClick
     * and the bind methods read it and fall back to defaults while it is null.
     */
    private var userProfile: UserProfileMo? = null
    /**
     * Nothing resets this flag once it is set, so any successful edit during the visit makes the
     * back press return RESULT_OK.
     */
    private var profileChanged: Boolean = false

    /**
     * The getter is public so AvatarAlbumCallback can reach uploadFile. The value is null until
     * createViewModel runs.
     */
    var viewModel: UserProfileViewModel? = null
        private set

    override fun createViewModel() {
        super.createViewModel()
        // ViewModelProvider(this) scopes the view model to this activity, so it survives
        // configuration changes.
        viewModel = ViewModelProvider(this).get(UserProfileViewModel::class.java)
    }


    /**
     * The sheet has a single entry, so any item position opens the album. The dialog is dismissed
     * only after openAlbum has been called, and cancelling does nothing.
     */
    fun editAvatar() {
        val actions = arrayListOf(ActionSheetModel(luxString(Strings.selectFromAlbum)))
        val dialog = ActionSheetDialog.Builder().setItems(actions).show(supportFragmentManager)
        dialog.callback = object : ActionSheetListener {
            override fun onItemClick(position: Int) {
                openAlbum()
                dialog?.dismiss()
            }

            override fun onCancel() {
            }
        }
    }

    override fun getLayoutId(): Int {
        return this.layoutId
    }

    override fun initToolbar() {
        super.initToolbar()

        // Copying to a local gives the null check a stable value to test.
        val toolbar = luxToolbar
        if (toolbar != null) {
            toolbar.enableLeftBack(this)
        }
        luxToolbar?.setTitle(Strings.editInfoTitle)
    }

    override fun initView() {
        super.initView()
        // Shows the avatar cached in UserManager right away, before the network profile replaces
        // it.
        findViewById<EditAvatarView>(Ids.avatarView).setAvatar(UserManager.getInstance().avatar)
        findViewById<EditAvatarView>(Ids.avatarView).setOnClickListener(this)
        findViewById<LuxBaseCell>(Ids.cellNickname).setOnClickListener(this)
        findViewById<LuxBaseCell>(Ids.cellGender).setOnClickListener(this)
    }

    override fun initViewModel() {
        super.initViewModel()

        // The load only starts the request, and its result comes back through the profileData
        // observer below.
        viewModel?.apply { loadUserProfile() }

        viewModel?.profileData?.observe(this, object : Observer<UserProfileMo> {
            override fun onChanged(t: UserProfileMo?) {
                onProfileLoaded(t)
            }

            // A null profile is ignored. userProfile is assigned before bindNicknameCell and
            // bindGenderCell because both read it. A non-empty avatar is always shown, but it goes
            // into the session only when it is not under review, and the nickname follows the same
            // rule. updateUserInfo runs once for every non-null profile, even when nothing was
            // copied.
            private fun onProfileLoaded(profileMo: UserProfileMo?) {
                profileMo ?: return
                userProfile = profileMo


                val accountService = AccountService.getInstance()
                val userSession = accountService.getUserInfo(BaseUserInfo::class.java)
                if (!profileMo.avatar.isNullOrEmpty()) {
                    findViewById<EditAvatarView>(Ids.avatarView).setAvatar(profileMo.avatar)
                    if (profileMo.avatarUnderReview) {
                        findViewById<EditAvatarView>(Ids.avatarView).showUnderReview()
                    } else {
                        userSession.avatar = profileMo.avatar
                    }
                }

                bindNicknameCell()
                bindGenderCell()
                if (!profileMo.nicknameUnderReview) {
                    userSession.nickname = profileMo.nickname
                }
                accountService.updateUserInfo(userSession)
            }
        })

        @Suppress("UNCHECKED_CAST")
        viewModel?.uploadResult?.observe(this, object : Observer<UploadResult> {
            override fun onChanged(t: UploadResult?) {
                onUploadResult(t)
            }

            // A null result shows the error state and schedules a reload. Any non-null result only
            // marks the profile as changed and leaves the view as it is.
            private fun onUploadResult(uploadResult: UploadResult?) {
                if (uploadResult == null) {
                    showAvatarError(luxString(Strings.avatarUploadFailed))
                    return
                }

                profileChanged = true
            }
        })

        @Suppress("UNCHECKED_CAST")
        viewModel?.photoUploadResult?.observe(this, object : Observer<ResponseResult<String>> {
            override fun onChanged(t: ResponseResult<String>?) {
                onPhotoUploaded(t)
            }

            // Codes are compared as strings. "8000" shows the under-review badge and reloads the
            // profile. "8089" and "8090" show the server message in an alert with a single confirm
            // button. Every other code goes to handleException.
            private fun onPhotoUploaded(result: ResponseResult<String>?) {
                if (result == null) {
                    showAvatarError(luxString(Strings.avatarUploadFailed))
                    return
                }
                if (result.code == "8000") {
                    findViewById<EditAvatarView>(Ids.avatarView).showUnderReview()
                    viewModel?.loadUserProfile()
                } else if (result.code == "8089" || result.code == "8090") {
                    val messageDialog = AlertDialogHelper.Builder(this@EditUserInfoActivity)
                    messageDialog.setMessage(result.msg)
                    messageDialog.setPositiveButton(luxString(Strings.dialogConfirm), null).show()
                } else {
                    handleException(result.code, result.msg)
                }
            }
        })
    }

    private fun openAlbum() {
        // A crop ratio of 1f gives a square crop with a circular border, and the camera entry is
        // offered beside the album.
        val config = LuxAlbumConfig.Builder()
            .setSingleSelect(true)
            .setNeedCrop(true)
            .setCropRatio(1f)
            .setCropBorderType(SquareRatioCropBorderType.CIRCLE)
            .setShowCamera(true)
            .build()
        AlbumPicker.pickSingleImage(this, config).setLoadListener(AvatarAlbumCallback(this))
    }

    private fun showAvatarError(errorMsg: String?) {
        findViewById<EditAvatarView>(Ids.avatarView).showError(errorMsg)
        // After 4000 ms the profile is reloaded, and its observer resets the avatar view when the
        // avatar is non-empty.
        findViewById<EditAvatarView>(Ids.avatarView).postDelayed({ viewModel?.apply { loadUserProfile() } }, 4000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 is used by both editor routes in onClick. Other codes and non-OK
            // results are ignored.
            when (requestCode) {
                1 -> {
                    profileChanged = true
                    viewModel?.apply {
                        loadUserProfile()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Finishing with RESULT_OK lets the caller know the profile changed. Otherwise the default
        // back behaviour applies.
        if (profileChanged) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            Ids.avatarView -> {
                editAvatar()
            }
            Ids.cellNickname -> {
                // Passes the current nickname, or null if the profile has not loaded yet.
                ARouter.getInstance().build("/user/editName").withString("name", userProfile?.nickname)
                    .navigation(this, 1)
            }
            Ids.cellGender -> {
                // Only an explicit false blocks editing. With no profile loaded, the gender editor
                // still opens with gender 0.
                if (userProfile?.canEditGender == false) {
                    LuxToast.showIconResource(Strings.genderNotEditable)
                } else {
                    ARouter.getInstance().build("/user/editGender").withBoolean("editable", true)
                        .withInt("gender", userProfile?.gender ?: 0).navigation(this, 1)
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads each time the activity comes back after being stopped, for example on return
        // from the album picker.
        viewModel?.apply { loadUserProfile() }
    }


    /**
     * Shows the under-review drawable with 8 dp padding, or clears it otherwise. The subtitle is
     * set even when the profile is null, in which case it is null.
     */
    private fun bindNicknameCell() {
        userProfile?.apply {
            if (nicknameUnderReview) {
                val drawable = UnderReviewDrawable()
                findViewById<LuxBaseCell>(Ids.cellNickname).subTitle.compoundDrawablePadding = dp2px(8)
                findViewById<LuxBaseCell>(Ids.cellNickname).subTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, drawable, null
                )
            } else {
                findViewById<LuxBaseCell>(Ids.cellNickname).subTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
            }
        }
        findViewById<LuxBaseCell>(Ids.cellNickname).setSubTitle(userProfile?.nickname)
    }


    private fun bindGenderCell() {
        val profile = userProfile
        // The cell is only ever made non-editable here. Gender 1 shows the male label, and any
        // other value, including a null profile, shows the female label.
        if (profile != null && !profile.canEditGender) {
            findViewById<LuxBaseCell>(Ids.cellGender).setEditable(false)
        }
        findViewById<LuxBaseCell>(Ids.cellGender).setSubTitle(
            if (profile?.gender == 1) luxString(Strings.genderMale) else luxString(
                Strings.genderFemale
            )
        )
    }

    override fun needToolBar(): Boolean {
        return true
    }

    /**
     * 处理header error中包含的错误信息
     */
    private fun handleException(code: String?, msg: String?) {
        // Returns early while the activity is finishing, so neither the toast nor the logout
        // happens.
        if (isFinishing) {
            return
        }

        msg?.apply {
            LuxToast.show(msg)
        }

        // After showing the message, these two codes also log the user out.
        if (code == "10001" || code == "8060") {
            AccountService.getInstance().logout()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    // 未覆写的回调交给空实现的动态代理
    @Suppress("UNCHECKED_CAST")
    class AvatarAlbumCallback(val activity: EditUserInfoActivity) :
        AsyncCallback.Callback<AlbumItem> by (Proxy.newProxyInstance(
            AsyncCallback.Callback::class.java.classLoader,
            arrayOf(AsyncCallback.Callback::class.java),
            InvocationHandler { _, _, _ -> Unit }
        ) as AsyncCallback.Callback<AlbumItem>) {
        // A picked item is handed on for upload. Errors are ignored, so a failed pick leaves the
        // avatar unchanged.
        override fun onResult(o: AlbumItem?) {
            onAlbumItemSelected(o)
        }

        override fun onError(e: Throwable?) {}

        private fun onAlbumItemSelected(item: AlbumItem?) {
            // A null item or a null crop URI does nothing. Otherwise the avatar view switches to
            // its uploading state and the cropped URI goes to uploadFile.
            item ?: return
            item.cropUri?.apply {
                activity.findViewById<EditAvatarView>(Ids.avatarView).showUploading()
                activity.viewModel?.uploadFile(this)
            }
        }
    }
}
