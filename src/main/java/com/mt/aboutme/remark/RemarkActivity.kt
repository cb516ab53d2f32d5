/*
 * The three extras are read in initExtra, initView fills the input with the current alias, and the
 * toolbar's save item calls save(). save() trims the input and sends it with the uid. Only the
 * server's success writes a RemarkEntity and returns the alias to the caller. On failure the
 * server's message is shown and the page stays open.
 */
package com.mt.aboutme.remark

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import aboutme.api.UserSettingsRepository
import app.dialog2.enableLeftBack
import app.lux2.LuxToast
import app.remark.RemarkSync
import app.res.IdRes2
import app.res.LayoutRes2
import app.res.StringRes2
import com.alibaba.android.arouter.facade.annotation.Route
import com.elralix.net.lift.ResultSubscriber
import com.mt.aboutme.database.entity.RemarkEntity
import com.mt.aboutme.net.request.SetAliasRequest
import com.mt.repository.base.MTBaseActivity
import com.velvatra.lux.widget.toolbar.ToolbarItem

/**
 * The remark (alias) the user gives another user: extras "uid" (that user), "accId" (its IM
 * account) and "alias" (the remark it has now). Saving sends the alias to the server, keeps it in
 * the local remark table (where chats read it) and returns RESULT_OK with the alias.
 */
@Route(path = "/user/remark")
class RemarkActivity : MTBaseActivity() {
    private var uid: String? = null
    private var accId: String? = null
    private var alias: String? = null

    override fun getLayoutId(): Int = LayoutRes2.activityRemark

    override fun needToolBar(): Boolean = true

    override fun initExtra(bundle: Bundle) {
        super.initExtra(bundle)
        uid = bundle.getString("uid")
        accId = bundle.getString("accId")
        alias = bundle.getString("alias")
    }

    override fun initToolbar() {
        super.initToolbar()
        luxToolbar?.let {
            it.enableLeftBack(this)
            it.setTitle(StringRes2.remarkTitle)
            it.addRightItem(ToolbarItem(0, StringRes2.save).setOnClickListener { save() })
        }
    }

    override fun initView() {
        super.initView()
        val input = findViewById<EditText>(IdRes2.remarkInput)
        input.setText(alias)
        // Puts the cursor after the prefilled alias; a null alias leaves the field empty with the
        // cursor at 0.
        input.setSelection(input.text.length)
    }

    private fun save() {
        val newAlias = findViewById<EditText>(IdRes2.remarkInput).text.toString().trim()
        // Captured into a local so the success callback builds the entity from the same uid the
        // request carried; a null uid is stored as the empty string, as the entity's key is
        // non-null.
        val target = uid
        // An empty trimmed input is sent as well, since no check runs before the request.
        register(UserSettingsRepository.setAlias(SetAliasRequest(target, newAlias))
            .subscribeWith(object : ResultSubscriber<String>(true) {
                override fun onSuccesses(model: String?) {
                    val entity = RemarkEntity()
                    entity.uid = target.orEmpty()
                    entity.token = accId
                    entity.alias = newAlias
                    RemarkSync.saveRemark(entity)
                    LuxToast.show(getString(StringRes2.remarkSaved))
                    // The saved alias goes back under "alias", the same key this page reads its
                    // starting value from.
                    setResult(Activity.RESULT_OK, Intent().putExtra("alias", newAlias))
                    finish()
                }

                override fun onFailure(code: String?, msg: String?) {
                    LuxToast.show(msg)
                }
            }))
    }
}
