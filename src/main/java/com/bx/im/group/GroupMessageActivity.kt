/*
 * Group chat screen. ARouter fills the group fields in initView. The list shows messages bottom-up
 * through the chat adapter, and GroupViewModel feeds it through four LiveData streams: history is
 * prepended, new messages are appended with a scroll, updates are replaced in place and deletions
 * are removed. The session, the settings and the first history load start only when a groupId was
 * routed in; without one the screen shows an empty list.
 */
package com.bx.im.group

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.im.ChatMessageAdapter
import app.im.group.GroupViewModel
import com.bx.baseim.msg.IMMessageBase
import com.bx.im.view.InputView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.lux.base.BaseActivity
import logging.Logger2

/**
 * 群聊页面: the group chat screen of route /message/group. Its extras are filled by
 * GroupMessageActivity$$ARouter$$Autowired.
 */
@Route(path = "/message/group")
class GroupMessageActivity : BaseActivity() {

    @Autowired
    @JvmField
    var groupId: String? = null

    @Autowired
    @JvmField
    var groupName: String? = null

    @Autowired
    @JvmField
    var groupAvatar: String? = null

    /**
     * The default 0 leaves the count out of the title.
     */
    @Autowired
    @JvmField
    var groupMemberNumber: Int = 0

    @Autowired
    @JvmField
    var unreadCount: Int = 0

    lateinit var recyclerView: RecyclerView

    // The group's rows are the chat's rows: the same message types, drawn by the chat adapter.
    lateinit var messageAdapter: ChatMessageAdapter

    /**
     * Created on first use by getGroupViewModel and cached, so every caller here shares the one
     * instance.
     */
    private var groupViewModel: GroupViewModel? = null

    override fun getLayoutId(): Int = R.layout.im_activity_group_message

    override fun needStateLayout(): Boolean = false

    override fun initView() {
        // Must run before titleText and the groupId check, which read the injected fields.
        ARouter.getInstance().inject(this)
        recyclerView = findViewById(R.id.recycler_view)
        val layoutManager = LinearLayoutManager(this)
        // stackFromEnd keeps a short list pinned to the bottom of the screen.
        layoutManager.stackFromEnd = true
        recyclerView.layoutManager = layoutManager
        findViewById<TextView>(R.id.tv_group_title).text = titleText()
        // Item actions are only logged.
        messageAdapter = ChatMessageAdapter(null, { type, _, _ -> Logger2.info(TAG, "action $type") }, null)
        recyclerView.adapter = messageAdapter
        observeMessages(getGroupViewModel())
        findViewById<InputView>(R.id.inputView).setOnInputListener(object : InputView.InputListener {
            // Blank text is dropped without calling the view model. Otherwise the result is
            // whatever sendTextMessage reports.
            override fun onSendText(message: String): Boolean =
                message.isNotBlank() && getGroupViewModel().sendTextMessage(message)

            override fun onInputOpened() {
                scrollToLatest()
            }
        })
        // Without a groupId the observers stay attached, but no session is opened and nothing is
        // loaded.
        val id = groupId ?: return
        getGroupViewModel().initSession(id, SessionTypeEnum.Team)
        getGroupViewModel().loadGroupSettings(id)
        refreshMessages()
    }

    fun getGroupViewModel(): GroupViewModel =
        groupViewModel ?: ViewModelProvider(this).get(GroupViewModel::class.java).also { groupViewModel = it }

    //拉取更多历史聊天记录
    fun refreshMessages() {
        // Results arrive through historyMessages, not as a return value.
        getGroupViewModel().loadHistoryMessage()
    }

    private fun observeMessages(viewModel: GroupViewModel) {
        // History batches are inserted at index 0, so older messages land above those already
        // shown.
        viewModel.historyMessages.observe(this) { list ->
            messageAdapter.addData(0, list)
        }
        viewModel.newMessages.observe(this) { list ->
            messageAdapter.addData(list)
            scrollToLatest()
        }
        viewModel.updatedMessages.observe(this) { list -> list.forEach { replaceMessage(it) } }
        viewModel.deletedMessages.observe(this) { list -> list.forEach { messageAdapter.removeMessage(it) } }
    }

    private fun replaceMessage(message: IMMessageBase) {
        val data = messageAdapter.data
        // Searches from the end, where recent messages sit, matching by dbMsgId. An update for a
        // message not in the list is ignored.
        val index = data.indexOfLast { it.dbMsgId == message.dbMsgId }
        if (index >= 0) {
            data[index] = message
            messageAdapter.notifyItemChanged(index)
        }
    }

    private fun scrollToLatest() {
        // Skips an empty list, where itemCount - 1 would be -1.
        if (messageAdapter.itemCount > 0) recyclerView.scrollToPosition(messageAdapter.itemCount - 1)
    }

    /**
     * 群名(人数): the member count shows only once it is known.
     */
    fun titleText(): String {
        val name = groupName ?: ""
        // Example: groupName "Team" with 12 members gives "Team(12)". A null groupName gives an
        // empty name, or "(12)" when the count is known.
        return if (groupMemberNumber > 0) "$name($groupMemberNumber)" else name
    }

    companion object {
        private const val TAG = "GroupMessageActivity"

        /**
         * Returns the same TAG whatever activity is passed.
         */
        @JvmStatic
        fun getTagOf(activity: GroupMessageActivity): String = TAG
    }
}
