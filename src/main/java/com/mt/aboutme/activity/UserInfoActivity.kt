/*
 * Displays a user's avatar, nickname and show number, first from the values passed in the route
 * and then from the profile fetched through ProfileViewModel. ARouter injects the route fields in
 * createViewModel, and initView paints them at once. initViewModel then observes
 * userDetailLiveData and requests the detail for uid, overwriting the views when it arrives. The
 * toolbar's edit button opens the edit screen for a result with request code 1, and a successful
 * result starts another load, which the same observer renders.
 */
package com.mt.aboutme.activity

import android.app.Activity
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.dialog2.enableLeftBack
import app.profile.ProfileViewModel
import app.res.R
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.aboutme.net.response.UserDetailInfo
import com.mt.repository.base.MTBaseActivity
import com.mt.repository.widget.MTAvatarView
import com.velvatra.lux.utils.getDimensionPixelSize
import com.velvatra.lux.widget.button.LuxButton
import com.velvatra.lux.widget.toolbar.ToolbarItem
import kotlin.jvm.JvmField
import app.text2.dp2px

@Route(path = "/about/userinfo")
class UserInfoActivity @JvmOverloads constructor(private val layoutId: Int = R.layout.user_activity_user_info): MTBaseActivity() {

    @Autowired
    @JvmField
    var uid: String? = null
    @Autowired
    @JvmField
    var avatar: String? = null
    @Autowired
    @JvmField
    var nickname: String? = null
    @Autowired
    @JvmField
    var showNumber: String? = null

    private var viewModel: ProfileViewModel? = null

    companion object {
    }

    override fun createViewModel() {
        super.createViewModel()
        // Injection runs before the view model is created. initView and initViewModel read uid and
        // the other fields, so they see the passed values only when they are called after this
        // method.
        ARouter.getInstance().inject(this)
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initToolbar() {
        super.initToolbar()
        luxToolbar?.let {
            it.enableLeftBack(this)
        }
        luxToolbar?.let {
            val button = LuxButton(this)
            // Builds a wrap-width button 28dp high, with 12dp side padding and 7dp corners; dp2px
            // converts each size to pixels for the screen density.
            button.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 28.dp2px())
            button.setPadding(12.dp2px(), 0, 12.dp2px(), 0)
            button.setCornerRadius(7.dp2px())
            button.setBackgroundStyle(1)
            button.setTextColor(com.velvatra.lux.utils.getColor(R.color.edit_button_text))
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionPixelSize(R.dimen.text_size_12).toFloat())
            button.setText(com.velvatra.lux.utils.getString(R.string.user_edit_profile))
            button.setCompoundDrawablesWithIntrinsicBounds(com.velvatra.lux.utils.getDrawable(R.drawable.ic_button_cricle_add), null, null, null)
            button.compoundDrawablePadding = 4.dp2px()
            it.addRightItem(
                ToolbarItem(2, button)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            ARouter.getInstance()
                                .build("/about/editInfo")
                                .navigation(this@UserInfoActivity, 1)
                        }
                    })
            )
        }
    }

    override fun initView() {
        super.initView()
        val findViewById = findViewById<MTAvatarView>(R.id.iv_userinfo_avatar)
        // Shows the passed-in values right away, so the screen has content while the detail
        // request is still pending.
        findViewById.loadAvatar(avatar)
        findViewById<TextView>(R.id.tv_userinfo_nickname).setText(nickname)
        findViewById<TextView>(R.id.tv_userinfo_show_number).setText(showNumber)
    }

    override fun initViewModel() {
        super.initViewModel()
        // Using this activity as the lifecycle owner delivers updates only while it is started and
        // removes the observer on destroy. A null model leaves the views as they are.
        viewModel?.userDetailLiveData?.observe(this, object : Observer<UserDetailInfo?> {
            override fun onChanged(model: UserDetailInfo?) {
                if (model == null) return
                findViewById<MTAvatarView>(R.id.iv_userinfo_avatar).loadAvatar(model.avatar)
                findViewById<TextView>(R.id.tv_userinfo_nickname).setText(model.nickname)
                findViewById<TextView>(R.id.tv_userinfo_show_number).setText(model.showNo)
            }
        })
        // uid is passed through as injected and can be null if the route did not supply it.
        viewModel?.loadUserDetail(uid)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the profile after the edit page (request code 1) succeeded
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            viewModel?.loadUserDetail(uid)
        }
    }

    override fun needToolBar(): Boolean {
        return true
    }

}
