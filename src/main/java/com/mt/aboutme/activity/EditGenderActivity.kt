/*
 * Lets the user pick one of two gender values and save it. The starting value arrives through
 * ARouter injection, and the two cells flip selected while refreshViews redraws the arrows and the
 * save color. The save item sends a value only when it differs from the starting one. A true
 * update result closes the screen with RESULT_OK.
 */
package com.mt.aboutme.activity

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.repository.base.MTBaseActivity
import com.velvatra.lux.utils.getColor as c
import com.velvatra.lux.widget.cell.LuxBaseCell
import com.velvatra.lux.widget.toolbar.ToolbarItem
import app.dialog2.enableLeftBack
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import app.profile.UserProfileViewModel
import app.res.ColorRes2
import app.res.IdRes2
import app.res.LayoutRes2
import app.res.StringRes2

@Route(path = "/user/editGender")
class EditGenderActivity(private val layoutId:Int = LayoutRes2.activity_edit_gender): MTBaseActivity() {
    var viewModel: UserProfileViewModel? = null
    var saveItem: ToolbarItem? = null
    // true while the cell for gender value 1 is chosen
    var selected: Boolean = false

    @Autowired
    @JvmField
    var gender: Int = 1

    override fun createViewModel() {
        AppMethodBeat.i(152100)
        super.createViewModel()
        // Injection must run before selected is computed, or gender keeps its default of 1; any
        // starting value other than 1 leaves cellFemale chosen.
        ARouter.getInstance().inject(this)
        viewModel = ViewModelProvider(this).get(UserProfileViewModel::class.java)
        selected = gender == 1
        AppMethodBeat.o(152100)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initToolbar() {
        AppMethodBeat.i(152103)
        super.initToolbar()
        luxToolbar?.let {
            it.enableLeftBack(this)
            it.setTitle(StringRes2.edit_gender)
            // The save item starts inactive. Pressing it sends "1" or "0" under the key gender
            // only when hasEdit is true, so saving an unchanged value does nothing.
            saveItem = ToolbarItem(0, StringRes2.save).setTextColor(c(ColorRes2.save_inactive)).setOnClickListener {
                if (hasEdit) {
                    val value = if (selected) 1 else 0
                    viewModel?.updateKey("gender", value.toString())
                }
            }
            it.addRightItem(saveItem!!)
        }
        AppMethodBeat.o(152103)
    }

    override fun initView() {
        AppMethodBeat.i(152105)
        super.initView()
        refreshViews()
        findViewById<LuxBaseCell>(IdRes2.cellMale).setOnClickListener {
            if (selected) return@setOnClickListener
            selected = true
            refreshViews()
        }
        findViewById<LuxBaseCell>(IdRes2.cellFemale).setOnClickListener {
            if (!selected) return@setOnClickListener
            selected = false
            refreshViews()
        }
        AppMethodBeat.o(152105)
    }

    override fun initViewModel() {
        AppMethodBeat.i(152109)
        super.initViewModel()
        // Only a true result ends the screen; false or null leaves it open.
        viewModel?.keyUpdateResult?.observe(this, Observer {
            if (it == true) {
                setResult(Activity.RESULT_OK, null)
                finish()
            }
        })
        AppMethodBeat.o(152109)
    }

    private fun refreshViews() {
        AppMethodBeat.i(152107)
        findViewById<LuxBaseCell>(IdRes2.cellMale).showArrow(selected)
        findViewById<LuxBaseCell>(IdRes2.cellFemale).showArrow(!selected)
        // saveItem is null until initToolbar creates it, and the safe call then skips the
        // coloring.
        saveItem?.setTextColor(c(if (hasEdit) ColorRes2.save_active else ColorRes2.save_inactive))
        AppMethodBeat.o(152107)
    }

    /**
     * Compares the chosen value with the injected one. For example, gender 0 with cellMale tapped
     * gives 1 != 0, so hasEdit is true and the save item turns active.
     */
    val hasEdit: Boolean
        get() {
            val value = if (selected) 1 else 0
            return gender != value
        }

    override fun needToolBar(): Boolean {
        return true
    }

    override fun onWindowFocusChanged(b: Boolean) {
        super.onWindowFocusChanged(b)
        AppMethodBeat.at(this, b)
    }

    companion object

}
