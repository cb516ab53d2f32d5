/*
 * Shows the dubbing notices as a list that loads by page from ImApiRepository, with
 * pull-to-refresh turned off. The loader passes the list view's anchor to each request, and each
 * loaded page goes back to the same list through setData. Tapping a row opens its scheme through
 * ARouter.
 */
package com.bx.im.dubbing

import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.BXBaseActivity
import com.bx.core.base.SmartRecycleView
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.im.model.DubbingMessageModel
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.lux.widget.LuxTextView
import com.velvatra.lux.widget.toolbar.LuxToolbar
import adapter.LayoutItem
import app.base.enableLeftBack
import app.base.setupDefaults
import app.im.LayoutResIds
import app.im.StringIds
import app.im.ViewIds
import im.api.ImApiRepository

/**
 * The dubbing notices ("messageTitle" extra, else the default title): a paged list from
 * /dubbing/v1/msg/notify/list; tapping a notice opens its scheme.
 */
@Route(path = "/message/dubbing")
class DubbingMessageActivity : BXBaseActivity() {

    override fun getLayoutId(): Int = LayoutResIds.activityDubbingMessage

    override fun initToolbar() {
        val title = intent.getStringExtra("messageTitle")
        // An empty messageTitle counts as missing, because TextUtils.isEmpty treats null and ""
        // alike, so both fall back to the default title.
        findViewById<LuxToolbar>(ViewIds.luxTitleBar)!!
            .setTitle(if (TextUtils.isEmpty(title)) getString(StringIds.dubbingMessageTitle) else title)
            .enableLeftBack(this)
    }

    override fun initView() {
        val listView = findViewById<SmartRecycleView>(ViewIds.refreshView)!!
        listView.enableRefresh(false)
            .bindAdapter(LayoutItem<DubbingMessageModel>(LayoutResIds.itemDubbingMessage) { holder, model, _ -> bindNotice(holder, model) })
            .setOnItemClickListener { _, data ->
                val scheme = (data as? DubbingMessageModel)?.scheme
                // Rows without a scheme do nothing, which avoids building an empty route. So does
                // tapped data that is not a DubbingMessageModel.
                if (!TextUtils.isEmpty(scheme)) {
                    ARouter.getInstance().build(scheme).navigation(this)
                }
            }
            .setLoader(this) { ImApiRepository.getDubbingNotifications(listView.anchor) }
            .onDataLoaded { page -> listView.setData(page) }
            .setupDefaults()
            .startLoad(true)
    }

    /**
     * Each view lookup is null-checked, so a row layout that lacks one of these views still binds
     * the rest.
     */
    private fun bindNotice(holder: BaseHolder, model: DubbingMessageModel) {
        (holder.getView(ViewIds.imgAvatar) as YppImageView?)?.load(model.avatar)
        (holder.getView(ViewIds.txtNickname) as LuxTextView?)?.text = model.nickname
        (holder.getView(ViewIds.txtTitle) as LuxTextView?)?.text = model.content
        (holder.getView(ViewIds.txtTime) as LuxTextView?)?.text = model.timeDesc
    }
}
