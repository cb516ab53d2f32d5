package com.bx.im.group

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.velvatra.lux.base.BaseActivity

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

    @Autowired
    @JvmField
    var groupMemberNumber: Int = 0

    @Autowired
    @JvmField
    var unreadCount: Int = 0

    lateinit var recyclerView: RecyclerView

    override fun getLayoutId(): Int = R.layout.im_activity_group_message

    override fun needStateLayout(): Boolean = false

    override fun initView() {
        ARouter.getInstance().inject(this)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        findViewById<TextView>(R.id.tv_group_title).text = titleText()
    }

    /**
     * 群名(人数): the member count shows only once it is known.
     */
    fun titleText(): String {
        val name = groupName ?: ""
        return if (groupMemberNumber > 0) "$name($groupMemberNumber)" else name
    }

    companion object {
        private const val TAG = "GroupMessageActivity"

        @JvmStatic
        fun getTagOf(activity: GroupMessageActivity): String = TAG
    }
}
