/*
 * Say-hello list screen. The view model loads the contacts once, and its LiveData pushes each list
 * into the recycler, which has refresh and load-more turned off. A contact whose contactId is "-1"
 * is the end marker: its row shows only the end text, and taps on it are ignored. Other rows open
 * the chat page with the contact's id, name and avatar.
 */
package com.bx.im.hail

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.BXBaseActivity
import com.bx.core.base.SmartRecycleView
import com.bx.core.base.list.adapter.BaseHolder
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.lux.widget.LuxTextView
import com.velvatra.lux.widget.toolbar.LuxToolbar
import adapter.LayoutItem
import app.base.enableLeftBack
import app.im.LayoutResIds
import app.im.StringIds
import app.im.ViewIds

/**
 * The say-hello sessions: the recent contacts IMHailViewModel keeps (newest first, closed by the
 * "-1" end row); tapping one opens its chat.
 */
@Route(path = "/message/sayhello")
class IMHailActivity : BXBaseActivity() {
    private var viewModel: IMHailViewModel? = null

    override fun getLayoutId(): Int = LayoutResIds.activityHail

    override fun initToolbar() {
        findViewById<LuxToolbar>(ViewIds.luxTitleBar)!!.setTitle(getString(StringIds.hailTitle)).enableLeftBack(this)
    }

    override fun initView() {
        findViewById<SmartRecycleView>(ViewIds.refreshView)!!
            .enableRefresh(false)
            .enableLoadMore(false)
            .bindAdapter(LayoutItem<HailModel>(LayoutResIds.itemHail) { holder, model, _ -> bindHail(holder, model) })
            .setOnItemClickListener { _, data ->
                val contact = (data as? HailModel)?.imContact
                if (contact != null && "-1" != contact.contactId) {
                    ARouter.getInstance().build("/message/messagePage")
                        .withString("userToken", contact.contactId)
                        .withString("userName", contact.name)
                        .withString("userAvatar", contact.avatar)
                        .navigation(this)
                }
            }
    }

    override fun initViewModel() {
        val model = ViewModelProvider(this).get(IMHailViewModel::class.java)
        viewModel = model
        model.hailLiveData.observe(this, Observer { list ->
            findViewById<SmartRecycleView>(ViewIds.refreshView)!!.items(list)
        })
        // Runs after the observer is attached, so the loaded list reaches the view.
        model.loadHistory()
    }

    private fun bindHail(holder: BaseHolder, model: HailModel) {
        val contact = model.imContact
        val isEnd = "-1" == contact.contactId
        (holder.getView(ViewIds.imgAvatar) as YppImageView?)?.apply {
            visibility = if (isEnd) View.GONE else View.VISIBLE
            // Rows are recycled, so visibility is set both ways on every bind. The end row skips
            // loading an avatar as well as hiding the view.
            if (!isEnd) load(contact.avatar)
        }
        (holder.getView(ViewIds.txtNickname) as LuxTextView?)?.text =
            if (isEnd) getString(StringIds.hailEnd) else contact.name
        (holder.getView(ViewIds.txtTitle) as LuxTextView?)?.apply {
            visibility = if (isEnd) View.GONE else View.VISIBLE
            // audioDuration is divided by 1000 with whole-number division: 3500 becomes 3 before
            // it fills the audio text. Non-audio rows show the contact's content instead.
            text = if (model.isAudio) getString(StringIds.hailAudio, model.audioDuration / 1000) else contact.content
        }
        (holder.getView(ViewIds.txtTime) as LuxTextView?)?.text = if (isEnd || TextUtils.isEmpty(contact.time)) "" else contact.time
    }
}
