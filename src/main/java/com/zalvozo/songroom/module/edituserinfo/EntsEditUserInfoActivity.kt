/*
 * Shows the signed-in user's profile (nickname, gender and avatar) and lets them change it.
 * initViewModel attaches the LiveData observers and then asks EditUserInfoViewModel to load the
 * profile; each loaded profile is copied into the cached account info and drawn into the avatar
 * helper and the name and gender cells. Name and gender edits open routed screens for a result,
 * and any RESULT_OK reloads the profile. Avatar changes go from an action sheet to the album
 * picker with a circular crop, then a file upload, then the avatar update API, then a reload. The
 * isEdit flag is set by each successful change and makes back-press return RESULT_OK.
 */
package com.zalvozo.songroom.module.edituserinfo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.BXBaseActivity
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.api.ENTSongRoomApi
import com.zalvozo.songroom.databinding.EntsUserEditInfoBinding
import com.zalvozo.songroom.model.EntsUserProfileMo
import com.zalvozo.songroom.module.edituserinfo.viewmodel.EditUserInfoViewModel
import com.zalvozo.songroom.widget.userinfo.EditAvatarView
import com.mt.repository.model.BaseUserInfo
import com.velvatra.accountservice.AccountService
import com.velvatra.accountservice.IAccountService
import com.velvatra.android.luxalbum.helper.LuxAlbumConfig
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem
import com.velvatra.fileupload.repository.model.UploadResult
import com.velvatra.lux.utils.bindView
import com.velvatra.lux.utils.getColor
import com.velvatra.lux.utils.getString
import com.velvatra.lux.widget.cell.LuxBaseCell
import com.velvatra.lux.widget.dialog.actionsheet.ActionSheetModel
import com.elralix.net.lift.ResultSubscriber
import album.picker.AlbumPicker
import album.picker.AlbumLoadListener as AsyncCallback
import upload.DebugInitializer as UploadCallback
import upload.UploadHelper
import app.lux2.LuxToast
import actionsheet.ActionSheetListener
import ui.dialog2.ActionSheetDialog
import ui.dialog2.AlertDialogHelper
import viewbinding.ViewBindingDelegate
import logging.Logger2
import transformer.LifecycleBinder
import track.Tracker as StatTracker
import ui.select.ItemSelectHandler
import java.lang.reflect.Proxy
import app.text2.dp2px
import app.base.enableLeftBack

@Route(path = "/singRoom/editUserInfo")
class EntsEditUserInfoActivity(private val layoutId: Int = R.layout.ents_user_edit_info) : BXBaseActivity() {

    /**
     * Binds to the view with id rootView. The property is nullable, so every use goes through a
     * safe call.
     */
    private val mViewBinding: EntsUserEditInfoBinding? by ViewBindingDelegate(EntsUserEditInfoBinding::class.java) { _: Activity ->
        findViewById<View>(R.id.rootView)
    }

    private val editAvatarView: EditAvatarView by bindView(R.id.editAvatarView)

    /**
     * Lazy, so the helper is built on first use, after editAvatarView can be resolved.
     */
    internal val avatarHelper: EditUserInfoAvatarHelper by lazy {
        EditUserInfoAvatarHelper(editAvatarView, this)
    }
    /**
     * Nothing in this class sets it back to false once set. It is set after a detail screen
     * returns RESULT_OK, after an avatar update succeeds, and when isEditLiveData emits true.
     * onBackPressed reads it.
     */
    internal var isEdit = false

    internal val editUserInfoViewModel: EditUserInfoViewModel by lazy {
        ViewModelProvider(this).get(EditUserInfoViewModel::class.java)
    }

    private var cityPicker: ItemSelectHandler? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    override fun needToolBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initToolbar() {
        super.initToolbar()
        luxToolbar?.let {
            it.enableLeftBack(this)
            it.setTitle(R.string.ents_user_edit_info)
        }
    }

    override fun initView() {
        super.initView()
        initListener()
    }

    /**
     * The observers are attached before the first load is requested, so the load result goes
     * through observerInfoData.
     */
    override fun initViewModel() {
        super.initViewModel()
        observerInfoData()
        editUserInfoViewModel.getUserProfile(this)
    }

    /**
     * requestCode is not checked, so any child screen that returns RESULT_OK marks the page edited
     * and triggers a reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            isEdit = true
            editUserInfoViewModel.getUserProfile(this)
        }
    }

    private fun postDelayQuitLoginStates() {
        // Logs out at once through the account service. The only caller is handleException, for
        // two specific codes.
        AccountService.getInstance().logout()
    }

    private fun initListener() {
        editAvatarView.setOnClickListener {
            editAvatar()
        }
        mViewBinding?.apply {
            // Passes the current nickname, which is null before the profile has loaded.
            // EDIT_DETAIL_REQUEST routes the answer back to onActivityResult.
            editName?.setOnClickListener {
                ARouter.getInstance().build("/singRoom/editName").withString("name", getUserProfile()?.nickname).navigation(this@EntsEditUserInfoActivity, EDIT_DETAIL_REQUEST)
            }

            editGender?.setOnClickListener {
                // Clicking does nothing until a profile has loaded. The target screen gets
                // canEditGender so it can decide whether the value may be changed.
                getUserProfile()?.let { userProfile ->
                    ARouter.getInstance().build("/singRoom/gender").withBoolean("editable", userProfile.canEditGender).withInt("gender", userProfile.gender)
                            .navigation(this@EntsEditUserInfoActivity, EDIT_DETAIL_REQUEST)
                }
            }
        }
    }

    private fun observerInfoData() {
        editUserInfoViewModel.userProfileMutableLiveData.observe(this, Observer {
            // Null emissions are ignored, so the cells keep their last values.
            it?.let { it ->
                updateUserInfo(it)
                avatarHelper.updateAvatar(it.avatar, it.avatarUnderReview)
                updateName(it)
                updateGender(it.gender)
            }
        })

        editUserInfoViewModel.isEditLiveData.observe(this, Observer {
            // Only true is acted on, so false or null never clears an edit already recorded.
            if (it == true) {
                isEdit = true
            }
        })
    }

    private fun updateUserInfo(profileMo: EntsUserProfileMo?) {
        // Writes the new avatar and nickname into the cached BaseUserInfo and saves it back, so
        // readers of the account service see the changes. If there is no cached info, nothing is
        // written.
        profileMo?.let {
            accountService().getUserInfo(BaseUserInfo::class.java)?.let { baseInfo ->
                baseInfo.avatar = it.avatar
                baseInfo.nickname = it.nickname
                accountService().updateUserInfo(baseInfo)
            }
        }
    }

    private fun updateName(userProfileMo: EntsUserProfileMo) {
        mViewBinding?.editName?.apply {
            // Uses an empty hint, and passes the review flag so a nickname under review gets the
            // marker drawable.
            updateSubTitle(this, userProfileMo.nickname, "", userProfileMo.nicknameUnderReview)
        }
    }

    private fun updateGender(gender: Int?) {
        // A null gender leaves the cell unchanged.
        gender ?: return
        mViewBinding?.editGender?.apply {
            // Only 1 maps to the man string. Any other value, for example 0 or 2, shows the woman
            // string.
            updateSubTitle(this, getString(if (gender == 1) R.string.ents_user_man else R.string.ents_user_woman))
        }
    }

    /**
     * Has two branches. While under review, the text is set directly and a VerifingDrawable is
     * placed at the end with 8dp padding; a blank subtitle then shows the hint without changing
     * the color. Otherwise the end drawable is cleared, and a blank subtitle shows the hint in
     * lux_c7 while a real one shows in lux_c4.
     */
    private fun updateSubTitle(cell: LuxBaseCell, subTitle: String?, defaultHint: String = "", isVerifing: Boolean = false) {
        // 审核状态
        if (isVerifing) {
            if (subTitle.isNullOrBlank()) {
                cell.subTitle.text = defaultHint
            } else {
                cell.setSubTitleColor(getColor(R.color.lux_c4))
                cell.subTitle.text = subTitle
            }
            val drawable = VerifingDrawable()
            cell.subTitle.compoundDrawablePadding = dp2px(8)
            cell.subTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        } else {
            if (subTitle.isNullOrBlank()) {
                cell.setSubTitleColor(getColor(R.color.lux_c7))
                cell.setSubTitle(defaultHint)
                cell.subTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                cell.setSubTitle(subTitle)
                cell.setSubTitleColor(getColor(R.color.lux_c4))
                cell.subTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    private fun editAvatar() {
        // The sheet has a single entry, so any item click means "replace avatar". Cancel does
        // nothing.
        val actionSheetModels = arrayListOf<ActionSheetModel>()
        actionSheetModels.add(ActionSheetModel(getString(R.string.ents_user_replace_avatar)))
        val builder = ActionSheetDialog.Builder()
        builder.setItems(actionSheetModels)
        val actionSheet = builder.show(supportFragmentManager)
        actionSheet.setCallback(object : ActionSheetListener {
            override fun onCancel() {
            }

            override fun onItemClick(position: Int) {
                gotoLuxAlbum()
                StatTracker.track("page_GodProfileEdit", "event_UploadAvatar")
                // The tracking event is sent when the picker opens, before any image has been
                // chosen.
                actionSheet.dismiss()
            }
        })
    }

    private fun getUserProfile(): EntsUserProfileMo? {
        // Returns null until the first profile has loaded. The click handlers depend on this.
        return editUserInfoViewModel.userProfileMutableLiveData?.value
    }

    internal fun gotoLuxAlbum() {
        Logger2.logi("gotoLuxAlbum")
        val builder = LuxAlbumConfig.Builder()
        // Crop is enabled at a 1:1 aspect ratio with a circular mask, and the camera is offered as
        // a source.
        builder.setEnableCrop(true)
        builder.setShowCamera(true)
        builder.setAspectRatio(1f)
        builder.setCircleCrop(true)
        // callbacks that are not overridden are handled by a proxy that does nothing
        @Suppress("UNCHECKED_CAST")
        val noOpCallback = Proxy.newProxyInstance(
            AsyncCallback.Callback::class.java.classLoader,
            arrayOf(AsyncCallback.Callback::class.java)
        ) { _, _, _ -> Unit } as AsyncCallback.Callback<AlbumItem>
        // Delegating to the proxy means only onError and onResult need overriding here.
        AlbumPicker.pickSingleImage(this, builder.build()).setLoadListener(object : AsyncCallback.Callback<AlbumItem> by noOpCallback {
            override fun onError(t: Throwable?) {
                Logger2.logi("选择头像异常: ${t?.message}")
            }

            override fun onResult(result: AlbumItem?) {
                Logger2.logi("gotoLuxAlbum result: $result")
                result?.let { albumItem ->
                    albumItem.cropUri?.apply {
                        uploadAvatar(this)
                    }
                }
            }
        })
    }

    override fun onBackPressed() {
        // An edited page finishes with RESULT_OK so the caller can refresh. An unedited page uses
        // the default back behaviour and result.
        if (isEdit) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun accountService(): IAccountService {
        return AccountService.getInstance()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

    private fun uploadAvatar(uri: Uri) {
        // The uploading state is shown first. Every path below ends in either the success view or
        // the fail view.
        avatarHelper.showUploadingAvatarStatusView()
        // The upload is bound to this activity's lifecycle and registered. The nested API call is
        // registered as well.
        register(UploadHelper.uploadFiles("bxUser", uri).compose(LifecycleBinder.bind(this)).subscribeWith(object : UploadCallback() {
            override fun onSingleFileUploadSuccess(result: UploadResult?) {
                // The server's file key is passed as is. It is null if the upload result is null.
                register(ENTSongRoomApi.updateAvatar(result?.fileKey)
                    .subscribeWith(object : ResultSubscriber<String>(true) {
                        override fun onSuccesses(model: String?) {
                            super.onSuccesses(model)
                            // The profile is reloaded after the success view is shown, so the
                            // observer redraws the avatar and its review state from the server.
                            isEdit = true
                            avatarHelper.showUploadSuccessAvatarView()
                            editUserInfoViewModel.getUserProfile(this@EntsEditUserInfoActivity)
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            avatarHelper.showUploadFailAvatarStatusView("上传头像失败，请重试")
                        }

                        override fun onFailure(code: String?, msg: String?) {
                            super.onFailure(code, msg)
                            avatarHelper.showUploadFailAvatarStatusView(msg)
                            // For these two codes the server message is also shown in a dialog.
                            // Any other code goes to handleException, which may show a toast or
                            // log the user out.
                            if ("8089" == code || "8090" == code) {
                                val dialogBuilder = AlertDialogHelper.Builder(this@EntsEditUserInfoActivity)
                                dialogBuilder.setMessage(msg)
                                dialogBuilder.setPositiveButton("确定", null).show()
                            } else {
                                handleException(code, msg)
                            }
                        }
                    }))
            }

            override fun onError(t: Throwable?) {
                avatarHelper.showUploadFailAvatarStatusView("上传头像失败，请重试")
            }

            override fun onSingleFileUploadFailure(result: UploadResult?) {
                avatarHelper.showUploadFailAvatarStatusView("上传头像失败，请重试")
            }
        }))
    }

    private fun onVoiceReportUpdate() {
        isEdit = true
        editUserInfoViewModel.getUserProfile(this)
    }

    /**
     * Does nothing once the activity is finishing. Otherwise a non-null message is shown as a
     * toast, and codes 8060 or 10001 also log the account out.
     */
    fun handleException(code: String?, msg: String?) {
        if (!isFinishing) {
            msg?.let {
                LuxToast.showIconText(it)
            }
            code?.let {
                when (it) {
                    "8060", "10001" -> {
                        postDelayQuitLoginStates()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The request code shared by the name and gender screens.
         */
        const val EDIT_DETAIL_REQUEST = 502
        const val EDIT_SCHOOL_REQUEST = 503
        const val EDIT_VOICE_REQUEST = 504

        const val CONFIG_VOICE_REPORT = "user_info_edit_voice_identify_switch"

        private const val REQUEST_TYPE_AVATAR = 100
        private const val REQUEST_TYPE_VEDIO = 102
    }
}
