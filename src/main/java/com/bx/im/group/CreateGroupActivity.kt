/*
 * Builds a group chat from the user's followed friends. A paged list of all followed friends and a
 * separate search-result list both write into one selectedUsers list. That list starts with the
 * current user, plus the chat partner when both chat IDs arrive as route extras. Every row tap
 * goes through toggleFriendSelection, which enforces the member cap, flips the row's selected flag
 * and refreshes the create button's label and enabled state. The button hands selectedUsers to
 * CreateGroupViewModel, and the observed CreateGroupResult either re-enables the button after a
 * failure or opens the new group and closes this screen.
 */
package com.bx.im.group

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.BXBaseActivity
import com.bx.core.base.SmartRecycleView
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.im.repository.model.CreateGroupResult
import com.bx.im.repository.model.FollowedFriend
import com.bx.im.repository.model.UserId
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.repository.model.PageModel
import com.velvatra.lux.utils.getString as getResString
import com.velvatra.lux.widget.LuxSearchBar
import com.velvatra.lux.widget.button.LuxButton
import com.velvatra.tracker.annotation.PageId
import app.im.DrawableRes2
import app.im.LayoutResIds
import app.im.StringIds
import app.im.ViewIds
import app.im.group.CreateGroupViewModel
import app.im.group.SelectableFriendAdapter
import logging.Logger2
import app.lux2.LuxToast
import app.text2.DensityUtils
import track.Tracker
import app.user2.UserManager
import adapter.OnItemClickListener
import im.api.ImApiRepository
import team.TeamManager
import ui.state.EmptyStateView
import app.base.enableLeftBack

/**
 * 创建群界面
 */
@Deprecated(
    "Doric页面替换，暂时不进行删除，见 IMRouterInterceptor#IM_GROUP_CREATE_GROUP"
)
/**
 * The constructor's layoutId defaults to the group-create layout and is the value getLayoutId
 * returns.
 */
@PageId(name = "PageId-8HB8D24B")
class CreateGroupActivity(private val layoutId: Int = LayoutResIds.im_activity_group_create) : BXBaseActivity() {

    /**
     * Upper bound on selectedUsers.size, filled by ARouter injection in initExtra. It counts the
     * current user and any preset chat partner as well as picked friends.
     */
    @JvmField
    @Autowired
    var maxMemberNum: Int = 0

    /**
     * This and chatUserUid must both be non-blank for the chat partner to be preselected.
     */
    @JvmField
    @Autowired
    var chatUserAccid: String? = null

    @JvmField
    @Autowired
    var chatUserUid: String? = null

    /**
     * Set in initViewModel; until then the create button's null-safe call does nothing.
     */
    private var viewModel: CreateGroupViewModel? = null

    /**
     * 选中的用户
     */
    private val selectedUsers = mutableListOf<UserId>()

    /**
     * 初始群成员个数
     */
    private var initialMemberCount = 0

    /**
     * 如果需要创建群聊的对象不是自己，把对方数据存起来
     */
    private var chatUser: UserId? = null

    /**
     * Injection runs first so the autowired fields are filled before they are read below.
     */
    override fun initExtra(bundle: Bundle) {
        AppMethodBeat.i(157818)
        ARouter.getInstance().inject(this)
        // The current user is always the first entry, so the list is not empty after this method.
        selectedUsers.add(UserId(UserManager.getInstance().uid, UserManager.getInstance().accId))

        // The partner is added only when both IDs are present; if either is missing, chatUser
        // stays null and the adapters receive null.
        if (!chatUserUid.isNullOrBlank() && !chatUserAccid.isNullOrBlank()) {
            chatUser = UserId(chatUserUid, chatUserAccid)
            chatUser?.let {
                selectedUsers.add(it)
            }
        }
        // Baseline for the button label. With the user and a partner it is 2, so picking one
        // friend later shows a count of 1.
        initialMemberCount = selectedUsers.size
        // Every AppMethodBeat.i in this class is paired with an AppMethodBeat.o carrying the same
        // number, including before each early return.
        AppMethodBeat.o(157818)
    }

    override fun initToolbar() {
        AppMethodBeat.i(157820)
        luxToolbar?.let {
            val luxToolbarItem = it.setTitle(getResString(StringIds.create_group_title))
            luxToolbarItem?.run {
                this.enableLeftBack(this@CreateGroupActivity)
            }
        }
        AppMethodBeat.o(157820)
    }

    override fun initView() {
        AppMethodBeat.i(157821)
        // A 64dp-tall empty row that both lists receive as their footer view.
        val layout = LinearLayout(this).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(64f))
        }
        // 搜索框
        findViewById<LuxSearchBar>(ViewIds.searchBar).searchBarListener = object : LuxSearchBar.SearchBarListener {
            override fun onClick(p0: LuxSearchBar?) {
            }

            // Clearing hides and resets only the search results; the full followed list keeps its
            // rows and selections.
            override fun onClear(lux: LuxSearchBar?, v: EditText?) {
                AppMethodBeat.i(157778)
                findViewById<SmartRecycleView>(ViewIds.rvSearchFollowedFriends).visibility = View.GONE
                findViewById<SmartRecycleView>(ViewIds.rvSearchFollowedFriends).reset()
                AppMethodBeat.o(157778)
            }

            override fun onTextChanged(lux: LuxSearchBar?, v: EditText?, text: Editable?) {
                AppMethodBeat.i(157775)
                // An emptied box only hides the results; typing never starts a search, which waits
                // for the search action.
                if (TextUtils.isEmpty(v?.text.toString())) {
                    findViewById<SmartRecycleView>(ViewIds.rvSearchFollowedFriends).visibility = View.GONE
                }
                AppMethodBeat.o(157775)
            }

            override fun onSearchAction(lux: LuxSearchBar?, v: EditText?, text: Editable?): Boolean {
                AppMethodBeat.i(157774)
                // Blank or whitespace-only input hides the results and returns false without
                // sending any request.
                v?.text?.toString().let {
                    if (it.isNullOrBlank()) {
                        findViewById<SmartRecycleView>(ViewIds.rvSearchFollowedFriends).visibility = View.GONE
                        AppMethodBeat.o(157774)
                        return false
                    }
                }
                if (findViewById<SmartRecycleView>(ViewIds.rvSearchFollowedFriends).visibility != View.VISIBLE) {
                    findViewById<SmartRecycleView>(ViewIds.rvSearchFollowedFriends).visibility = View.VISIBLE
                }

                // The search list is configured once, on the first non-blank search; later
                // searches reuse its adapter and click handler.
                if (findViewById<SmartRecycleView>(ViewIds.rvSearchFollowedFriends).mAdapter == null) {
                    initSearchFollowedList(layout)
                }
                // Each search resets the list and binds a new request that reads the trimmed query
                // text and the list's current anchor.
                findViewById<SmartRecycleView>(ViewIds.rvSearchFollowedFriends).reset()
                findViewById<SmartRecycleView>(ViewIds.rvSearchFollowedFriends).withRequest(this@CreateGroupActivity) {
                    // With an empty anchor, load-more is switched off before the request.
                    // onDataLoaded in initSearchFollowedList switches it back on when the anchor
                    // is empty after data arrives.
                    if (findViewById<SmartRecycleView>(ViewIds.rvSearchFollowedFriends).anchor == "") {
                        findViewById<SmartRecycleView>(ViewIds.rvSearchFollowedFriends).enableLoadMore(false)
                    }
                    ImApiRepository.searchFollowedFriends(v?.text.toString().trim(), findViewById<SmartRecycleView>(ViewIds.rvSearchFollowedFriends).anchor)
                }.startLoad(true)
                // The keyboard is hidden and true is returned only after a request has been
                // started.
                lux?.hideKeyboard()
                AppMethodBeat.o(157774)
                return true
            }

        }

        initFollowedRecyclerView(layout)
        findViewById<LuxButton>(ViewIds.btnCreateGroup).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                AppMethodBeat.i(157784)
                // The button stays disabled until handleCreateResult re-enables it on failure; on
                // success the activity finishes instead.
                if (selectedUsers.isEmpty()) {
                    AppMethodBeat.o(157784)
                    return
                }
                // 1、禁用发起群聊按钮
                findViewById<LuxButton>(ViewIds.btnCreateGroup).isEnabled = false
                // 2、创建群
                viewModel?.createGroup(selectedUsers)
                AppMethodBeat.o(157784)
            }
        })
        AppMethodBeat.o(157821)
    }

    override fun initViewModel() {
        AppMethodBeat.i(157827)
        // The ViewModel is scoped to this activity, so it and its LiveData outlive configuration
        // changes.
        viewModel = ViewModelProvider(this).get(CreateGroupViewModel::class.java)
        viewModel?.createGroupResult?.observe(this, object : Observer<CreateGroupResult> {
            override fun onChanged(result: CreateGroupResult?) {
                AppMethodBeat.i(157790)
                handleCreateResult(result)
                AppMethodBeat.o(157790)
            }

            private fun handleCreateResult(result: CreateGroupResult?) {
                AppMethodBeat.i(157794)
                // A null result and a result whose groupId is null or empty are both treated as
                // failure.
                if (result == null || result?.groupId.isNullOrEmpty()) {
                    LuxToast.showWarning("创建群失败")
                    // Re-enabling lets the user retry with the same selection, which is left
                    // untouched.
                    findViewById<LuxButton>(ViewIds.btnCreateGroup).isEnabled = true
                    Logger2.error("$TAG , 群ID为空，${result?.groupId} , ${result?.groupShowNo}")
                    // 埋点上报
                    result?.let { reportCreateResult("0", it) }
                } else {
                    // On success the result goes to TeamManager first, then the group page opens
                    // with its id, default name, avatar and member count.
                    TeamManager.handleCreateResult(result)
                    Logger2.info("$TAG, 创建群成功，跳转进入群页面，群Id:${result.groupId} , 短号:${result.groupShowNo}")
                    ARouter.getInstance().build("/message/group")
                            .withString("groupId", result.groupId)
                            .withString("groupName", result.groupDefaultName)
                            .withString("groupAvatar", result.groupAvatar)
                            .withInt("groupMemberNumber", result.groupUserNum)
                            .navigation(this@CreateGroupActivity)
                    // 埋点上报
                    reportCreateResult("1", result)
                    // This screen closes once the group page has been launched.
                    finish()
                }
                AppMethodBeat.o(157794)
            }
        })
        AppMethodBeat.o(157827)
    }

    private fun initFollowedRecyclerView(footerView: LinearLayout) {
        AppMethodBeat.i(157823)
        // The adapter receives selectedUsers and chatUser; its flag is false here and true for the
        // search list.
        val followedAdapter = SelectableFriendAdapter(selectedUsers, false, chatUser)
        findViewById<SmartRecycleView>(ViewIds.rvFollowedFriends).enableRefresh(false)
                .enableLoadMore(true)
                .configRecyclerView {
                    AppMethodBeat.i(157706)
                    // With the item animator removed, the notifyItemChanged calls on a row redraw
                    // it without a change animation.
                    itemAnimator = null
                    AppMethodBeat.o(157706)
                }.withAdapter(followedAdapter).withItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(holder: BaseHolder, item: Any) {
                        AppMethodBeat.i(157712)
                        // Clicks on items that are not FollowedFriend are ignored.
                        if (item !is FollowedFriend) {
                            AppMethodBeat.o(157712)
                            return
                        }
                        toggleFriendSelection(findViewById<SmartRecycleView>(ViewIds.rvFollowedFriends), item, holder)
                        AppMethodBeat.o(157712)
                    }
                }).withFooterView(footerView)
                .withRequest(this@CreateGroupActivity) {
                    // Same pattern as the search list: an empty anchor disables load-more before
                    // the fetch, and onDataLoaded re-enables it when the anchor is still empty.
                    if (findViewById<SmartRecycleView>(ViewIds.rvFollowedFriends).anchor == "") {
                        findViewById<SmartRecycleView>(ViewIds.rvFollowedFriends).enableLoadMore(false)
                    }
                    ImApiRepository.fetchFollowedFriends(findViewById<SmartRecycleView>(ViewIds.rvFollowedFriends).anchor)
                }.onDataLoaded { model: PageModel<FollowedFriend> ->
                    AppMethodBeat.i(157724)
                    if (findViewById<SmartRecycleView>(ViewIds.rvFollowedFriends).anchor == "") {
                        findViewById<SmartRecycleView>(ViewIds.rvFollowedFriends).enableLoadMore(true)
                    }
                    findViewById<SmartRecycleView>(ViewIds.rvFollowedFriends).setData(model)
                    AppMethodBeat.o(157724)
                }.onEmpty {
                    AppMethodBeat.i(157732)
                    // With nothing to show, the list displays the no-followed-friends message and
                    // image.
                    findViewById<SmartRecycleView>(ViewIds.rvFollowedFriends).showEmptyState(EmptyStateView.EmptyStateData(
                            getResString(StringIds.no_followed_friends), DrawableRes2.empty_followed_friends))
                    AppMethodBeat.o(157732)
                }.startLoad(true)
        AppMethodBeat.o(157823)
    }

    /**
     * 初始化搜索后的列表
     */
    private fun initSearchFollowedList(footerView: LinearLayout) {
        AppMethodBeat.i(157826)
        val followedAdapter = SelectableFriendAdapter(selectedUsers, true, chatUser)
        // Load-more starts off here; onDataLoaded turns it on when the anchor is empty.
        findViewById<SmartRecycleView>(ViewIds.rvSearchFollowedFriends).enableRefresh(false)
                .enableLoadMore(false)
                .configRecyclerView {
                    AppMethodBeat.i(157739)
                    itemAnimator = null
                    AppMethodBeat.o(157739)
                }.withAdapter(
                        followedAdapter
                ).withItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(holder: BaseHolder, item: Any) {
                        AppMethodBeat.i(157752)
                        if (item !is FollowedFriend) {
                            AppMethodBeat.o(157752)
                            return
                        }
                        // The search row is toggled first, which also updates selectedUsers. The
                        // matching row in the full list is then synced to the same flag.
                        toggleFriendSelection(findViewById<SmartRecycleView>(ViewIds.rvSearchFollowedFriends), item as FollowedFriend, holder)
                        // indexOf matches by FollowedFriend equality. It gives -1 when the friend
                        // is not loaded in the full list or that list has no data.
                        val searchPosition = findViewById<SmartRecycleView>(ViewIds.rvFollowedFriends).adapter.data?.indexOf(item)
                                ?: -1
                        // Without a match only the search row changes; selectedUsers is already
                        // updated.
                        if (searchPosition < 0) {
                            AppMethodBeat.o(157752)
                            return
                        }
                        val fullListItem = findViewById<SmartRecycleView>(ViewIds.rvFollowedFriends).adapter.data?.get(searchPosition)
                        if (fullListItem !is FollowedFriend) {
                            AppMethodBeat.o(157752)
                            return
                        }
                        // Copying the flag keeps both lists showing the same choice. If the cap
                        // blocked the toggle, the flag is unchanged and copying it changes
                        // nothing.
                        fullListItem.isSelected = item.isSelected
                        // The full-list row is refreshed without a payload, unlike the toggled row
                        // in toggleFriendSelection.
                        findViewById<SmartRecycleView>(ViewIds.rvFollowedFriends).adapter.notifyItemChanged(searchPosition)
                        AppMethodBeat.o(157752)
                    }
                }).onDataLoaded { model: PageModel<FollowedFriend> ->
                    AppMethodBeat.i(157758)
                    if (findViewById<SmartRecycleView>(ViewIds.rvSearchFollowedFriends).anchor == "") {
                        findViewById<SmartRecycleView>(ViewIds.rvSearchFollowedFriends).enableLoadMore(true)
                    }
                    findViewById<SmartRecycleView>(ViewIds.rvSearchFollowedFriends).setData(model)
                    AppMethodBeat.o(157758)
                }
                .withFooterView(footerView)
        AppMethodBeat.o(157826)
    }

    private fun toggleFriendSelection(recycleView: SmartRecycleView, itemData: FollowedFriend, holder: BaseHolder) {
        AppMethodBeat.i(157824)
        // Removal matches by UserId equality against a fresh UserId built from the friend's IDs.
        if (itemData.isSelected) {
            selectedUsers.remove(UserId(itemData.uid, itemData.accid))
        } else {
            // The cap is checked only when adding, against the whole list size. Example: with
            // maxMemberNum 5, the user, a partner and three friends give size 5, so a further tap
            // shows the warning and leaves the row unselected.
            if (selectedUsers.size == maxMemberNum) {
                LuxToast.showWarning(getResString(StringIds.member_limit_reached))
                AppMethodBeat.o(157824)
                return
            }
            selectedUsers.add(UserId(itemData.uid, itemData.accid))
        }

        // The flag flips only after selectedUsers has changed, so the two stay in step.
        itemData.isSelected = !itemData.isSelected
        // The row is notified with the "selected_tag" payload rather than as a full change.
        recycleView.adapter.notifyItemChanged(holder.adapterPosition, "selected_tag")
        findViewById<LuxButton>(ViewIds.btnCreateGroup).apply {
            // The label counts only added friends. An initial count of 1 and a size of 4 formats 3
            // into the counted label; back at the baseline it shows the plain label.
            text = if (selectedUsers.size - initialMemberCount == 0) {
                getResString(StringIds.create_group)
            } else {
                getResString(StringIds.create_group_with_count)?.format(selectedUsers.size - initialMemberCount)
            }
            // Enabled at three or more members including the current user. Alone, that needs two
            // friends; with a preset partner, one more.
            isEnabled = selectedUsers.size >= 3
        }
        AppMethodBeat.o(157824)
    }

    override fun getLayoutId() = layoutId
    override fun needToolBar() = true

    /**
     * Sends one tracker event; result is "1" on success and "0" on failure, along with the failure
     * reason and group id.
     */
    private fun reportCreateResult(result: String, createResult: CreateGroupResult) {
        AppMethodBeat.i(157830)
        val properties = HashMap<String, String?>()
        properties.put("result", result)
        properties.put("reason", createResult.failedReason)
        properties.put("group_id", createResult.groupId)
        // num is the whole selectedUsers size, including the current user and any preset partner.
        properties.put("num", "${selectedUsers.size}")
        Tracker.trackEvent("PageId-8HB8D24B", "ElementId-GA8B8539", properties)
        AppMethodBeat.o(157830)
    }

    /**
     * After the framework call, the focus change is forwarded to AppMethodBeat.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }
}
