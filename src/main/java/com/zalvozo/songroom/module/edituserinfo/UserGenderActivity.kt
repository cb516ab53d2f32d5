/*
 * Shows the user's gender and, when the injected `editable` flag is set, lets them change it.
 * ARouter fills `editable` and `gender` from the launch arguments, and the toolbar and cells
 * branch on those values. Tapping a cell records `selectGender` and redraws the checkmark and save
 * colour. Saving asks for confirmation, then passes the choice to `EditDetailViewModel`. When its
 * `updateUserInfo` data emits, the screen broadcasts the new value locally, returns it as the
 * result and closes.
 */
package com.zalvozo.songroom.module.edituserinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.BXBaseActivity
import com.zalvozo.songroom.R
import com.zalvozo.songroom.module.edituserinfo.viewmodel.EditDetailViewModel
import com.velvatra.lux.utils.bindView
import com.velvatra.lux.widget.cell.LuxBaseCell
import com.velvatra.lux.widget.dialog.LuxDialog
import com.velvatra.lux.widget.toolbar.ToolbarItem
import app.lux2.LuxToast
import app.text2.setVisibleWithCallback
import app.base.enableLeftBack

@Route(path = "/singRoom/gender")
class UserGenderActivity : BXBaseActivity() {

    override fun getLayoutId(): Int = R.layout.ents_user_activity_gender
    companion object {
        const val DORIC_NOTIFICATION = "SRDidEditMyInfoSuccessReloadNotification"
        const val GENDER_KEY = "gender"
        const val EDITABLE = "editable"

        /**
         * These numbers are sent as the gender extra and, through toString, as the saved value, so
         * "1" or "0" is stored.
         */
        const val MAN = 1
        const val WOMAN = 0
    }

    @JvmField
    @Autowired(name = EDITABLE)
    var editable = false

    private val viewModel by lazy {
        ViewModelProvider(this).get(EditDetailViewModel::class.java)
    }
    private val cellMan by bindView<LuxBaseCell>(R.id.man)
    private val cellWoman by bindView<LuxBaseCell>(R.id.woman)
    private val descTv by bindView<TextView>(R.id.desc)

    @JvmField
    @Autowired(name = GENDER_KEY)
    var gender: Int? = MAN
    /**
     * Stays null until a cell is tapped, so nothing counts as edited before the first tap.
     */
    var selectGender: Int? = null

    /**
     * With an injected gender of 1, tapping man gives 1 and no edit; tapping woman gives 0 and an
     * edit.
     */
    private val hasEdit get() = selectGender != null && gender != selectGender
    private var saveItem: ToolbarItem? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the base onCreate so `editable` and `gender` already hold launch
        // values when setup code reads them.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initToolbar() {
        super.initToolbar()
        luxToolbar?.run {
            enableLeftBack(this@UserGenderActivity)
            setTitle(R.string.gender)
            if (editable) {
                addLeftItem(
                    ToolbarItem(
                        0, R.string.ents_edit_save
                    ).setTextColor(com.velvatra.lux.utils.getColor(R.color.lux_c5))
                        .setOnClickListener {
                            // Tapping save without a real change does nothing.
                            if (hasEdit) {
                                showSaveDialog()
                            }
                        }
                        .also { saveItem = it }
                )
            }
        }
    }

    override fun initView() {
        super.initView()
        if (editable) {
            // The first draw uses the injected gender; if it is null, updateCell returns and
            // neither cell is checked.
            updateCell(gender)
            cellMan.setOnClickListener {
                selectGender = MAN
                updateCell(selectGender)
            }

            cellWoman.setOnClickListener {
                selectGender = WOMAN
                updateCell(selectGender)
            }
        } else {
            descTv.text = com.velvatra.lux.utils.getString(R.string.ents_user_selected_gender_desc)
            // In read-only mode a null or any value other than MAN shows only the woman cell.
            val man = gender == MAN
            cellMan.setVisibleWithCallback(man) {
                it.setArrowVisible(false)
            }
            cellWoman.setVisibleWithCallback(!man) {
                it.setArrowVisible(false)
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // Runs on each emission of the update result, sending the broadcast, setting the result
        // and closing the screen.
        viewModel.updateUserInfo.observe(this) {
            LuxToast.show("修改成功")
            val intent = Intent(DORIC_NOTIFICATION).apply {
                // The dialog only appears after a change, so `selectGender` holds a value here.
                putExtra(GENDER_KEY, selectGender)
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    /**
     * The message names man only when `selectGender` equals MAN, otherwise woman. With `isBack`
     * true, cancelling also closes the screen; otherwise it only dismisses the dialog.
     */
    private fun showSaveDialog(isBack: Boolean = false) {
        LuxDialog.Builder()
            .setMessage(
                getString(
                    R.string.ents_user_dialog_content_save_gender,
                    com.velvatra.lux.utils.getString(
                        if (selectGender == MAN) R.string.ents_user_man else R.string.ents_user_woman
                    )
                )
            )
            .setNegativeButton("取消") { _, _ ->
                if (isBack) {
                    finish()
                }
            }
            .setPositiveButton("确定") { _, _ ->
                viewModel.updateUserInfo(
                    this@UserGenderActivity, GENDER_KEY, selectGender.toString()
                )
            }
            .show(supportFragmentManager)
    }

    private fun updateCell(gender: Int?) {
        // A null gender leaves the cells and save colour as they were.
        gender ?: return
        val selectIcon = com.velvatra.lux.utils.getString(R.string.lux_iconfont_select1)
        val selectMan = gender == MAN
        cellMan.setChecked(selectMan)
        cellWoman.setChecked(!selectMan)
        cellMan.setArrowText(if (selectMan) selectIcon else "")
        cellWoman.setArrowText(if (selectMan) "" else selectIcon)

        // The save item turns `lux_c2` only while the choice differs from the injected gender, and
        // otherwise returns to its starting colour `lux_c5`.
        saveItem?.setTextColor(com.velvatra.lux.utils.getColor(if (hasEdit) R.color.lux_c2 else R.color.lux_c5))
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    override fun needToolBar(): Boolean {
        return true
    }
}
