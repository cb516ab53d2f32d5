/*
 * Screen where the user types an invite code to activate an account. initView focuses the field
 * and shows the keyboard after a delay. It enables the activate button only for input that is not
 * blank and has at least four characters, and it sends the code to EntInviteCodeViewModel. The
 * activity observes the view model's success LiveData: true closes the screen, and false shows a
 * centred toast. Tracker events are logged on create, on each activate click and on destroy, all
 * under one page id.
 */
package com.zalvozo.songroom.module.invite

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.BXBaseActivity
import com.zalvozo.songroom.R
import com.zalvozo.songroom.databinding.EntsInviteCodeLayoutBinding
import com.zalvozo.songroom.module.invite.viewmodel.EntInviteCodeViewModel
import keyboard.TextViewUtils
import androidx.lifecycle.ViewModelProvider
import track.Tracker
import viewbinding.ViewBindingDelegate

/**
 * Message : 输入邀请码页面
 */
@Route(path = "/singRoom/inviteCode")
class InviteCodeActivity : BXBaseActivity() {
    /**
     * The binding is built on the view with id root, so the layout must contain that id.
     */
    private val mViewBinding by ViewBindingDelegate(EntsInviteCodeLayoutBinding::class.java) {
        findViewById<View>(R.id.root)
    }

    private var entInviteCodeViewModel: EntInviteCodeViewModel? = null

    override fun getLayoutId(): Int = R.layout.ents_invite_code_layout

    override fun createViewModel() {
        super.createViewModel()
        ARouter.getInstance().inject(this@InviteCodeActivity)
        entInviteCodeViewModel = ViewModelProvider(this).get(EntInviteCodeViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        mViewBinding?.edInviteCode?.apply {
            requestFocus()
            // The keyboard is requested 500 ms after the focus request, not right away.
            postDelayed({ TextViewUtils.showKeyboard(this) }, 500)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Example: "ab12" enables the button. "abc" is too short. Four spaces are long
                    // enough but blank, so they also keep it disabled.
                    var activate = false
                    s?.apply {
                        if (!isBlank() && length >= 4) activate = true
                    }
                    mViewBinding?.btnActivate?.isEnabled = activate
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }

        mViewBinding?.tvSkip?.setOnClickListener { finish() }

        mViewBinding?.btnActivate?.setOnClickListener {
            //点击激活,接口回包成功关闭页面
            TextViewUtils.hideKeyboard(mViewBinding?.btnActivate)
            // The button only sends the request. Closing or showing the toast is handled by the
            // success observer below.
            entInviteCodeViewModel?.inviteActivateAccount(mViewBinding?.edInviteCode?.text.toString())
            performTracker("ElementId-F23E42FD")
        }

        entInviteCodeViewModel?.success?.observe(this) {
            //填入邀请码激活事件
            if (it) {
                finish()
            } else {
                Toast.makeText(this@InviteCodeActivity, "邀请码无效", Toast.LENGTH_SHORT).apply {
                    show()
                    setGravity(Gravity.CENTER, 0, 0)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置沉浸式状态栏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        performTracker("ElementId-F23E42FD")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * super is not called here, so the back key only hides the keyboard and the screen stays open.
     * The skip button is what closes it.
     */
    override fun onBackPressed() {
        //点击返回按钮,隐藏键盘
        TextViewUtils.hideKeyboard(mViewBinding?.btnActivate)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The exit event is logged after the base teardown has run.
        performTracker("ElementId-9H38D7B6")
    }

    /**
     * Every event shares the same page id. The default param is a new empty map on each call.
     */
    fun performTracker(elementId: String, param: MutableMap<String, String> = HashMap()) {
        Tracker.track("PageId-37HGGA73", elementId, param)
    }
}
