/*
 * Shows a group's members as a five-column avatar grid filled from
 * ImApiRepository.getGroupMembers, paged by the list's anchor. initExtra stores groupId and
 * groupStatus from the launch bundle before initView uses them: groupId goes to the data source
 * and groupStatus to the click handler. The toolbar title is first formatted with 0 and is
 * rewritten with the loaded count when data arrives. Tapping a member opens the user detail route
 * only when groupStatus is 3.
 */
package com.bx.im.group

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.BXBaseActivity
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.im.repository.model.GroupUserInfo
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.lux.utils.getDimensionPixelSize
import com.velvatra.lux.utils.getString as getLuxString
import app.lux2.LuxToast
import app.im.DimenRes2
import app.im.LayoutResIds
import app.im.StringIds
import app.im.ViewIds
import im.api.ImApiRepository
import app.text2.DensityUtils
import adapter.OnItemClickListener
import app.decoration.ListEvent
import kotlinx.android.synthetic.main.activity_group_member_list.smartRecycleView
import app.base.enableLeftBack

/**
 * Callers reach this screen through this route and pass groupId and groupStatus as extras.
 */
@Route(path = "/message/groupMember")
class GroupMemberListActivity(private val layoutId: Int = LayoutResIds.groupMemberListResId) : BXBaseActivity() {

  companion object{
    init {
      AppMethodBeat.i(157897)
      AppMethodBeat.o(157897)
    }


  }
  private var groupId: String? = null

  private var groupStatus: Int = 0;

  override fun getLayoutId(): Int {
    return layoutId
  }

  override fun initExtra(bundle: Bundle) {
    AppMethodBeat.i(157893)
    // A missing extra gives an empty groupId, which is still passed to getGroupMembers.
    groupId = bundle.getString("groupId", "")
    // A missing status gives 0, which blocks profile navigation in onItemClick.
    groupStatus = bundle.getInt("groupStatus", 0)
    AppMethodBeat.o(157893)
  }

  override fun needToolBar(): Boolean {
    return true
  }

  override fun initToolbar() {
    AppMethodBeat.i(157894)
    luxToolbar?.let {
      // Shows 0 as the placeholder count until onDataLoaded formats the real one.
      it.setTitle(getLuxString(StringIds.title)?.let {
        String.format(it, 0)
      })?.enableLeftBack(this)
    }
    AppMethodBeat.o(157894)
  }

  override fun initView() {
    AppMethodBeat.i(157895)
    smartRecycleView
        .setLoadMoreEnabled(false)
        .setRefreshEnabled(false)
        .configRecyclerView {
          AppMethodBeat.i(157878)
          layoutManager = GridLayoutManager(this@GroupMemberListActivity, 5)
          // spacing left between five avatar cells once both side margins are taken off
          val cellGap =
              (DensityUtils.getScreenWidth() - DimenRes2.itemSize.getDimensionPixelSize() * 5 - DimenRes2.pageMargin
                  .getDimensionPixelSize() * 2) / 4
          addItemDecoration(ListEvent(5, cellGap, 0))
          AppMethodBeat.o(157878)
        }
        .bindItem(LayoutResIds.groupMemberItemResId)
        { model: GroupUserInfo, position: Int ->
          AppMethodBeat.i(157884)
          (getView(ViewIds.avatarImage) as YppImageView?)?.load(model.avatar)
          (getView(ViewIds.nicknameText) as TextView?)?.text =
              model.nickname
          AppMethodBeat.o(157884)
        }
        .setOnItemClickListener(object : OnItemClickListener {
          override fun onItemClick(
              viewHolder: BaseHolder,
              data: Any
          ) {
            AppMethodBeat.i(157888)
            // Any status other than 3 only shows a toast, and like every exit path it closes the
            // AppMethodBeat id it opened.
            if (groupStatus != 3){
              LuxToast.showIconText("进群后查看群成员更多信息")
              AppMethodBeat.o(157888)
              return
            }
            // The listener receives Any, so items that are not GroupUserInfo are ignored.
            if (data !is GroupUserInfo) {
              AppMethodBeat.o(157888)
              return
            }
            ARouter.getInstance().build("/user/detail").withString("uid", data.uid)
                .withString("avatar", data.avatar).withString("nickname", data.nickname)
                .navigation()
            AppMethodBeat.o(157888)
          }
        })
        .setDataSource(this) {
          AppMethodBeat.i(157890)
          val anchor = smartRecycleView.anchor
          // An empty anchor marks a load of the first page, so refresh stays off while that load
          // runs.
          if (anchor == "") {
            smartRecycleView.setRefreshEnabled(false)
          }
          val repo = ImApiRepository.getGroupMembers(groupId, smartRecycleView.anchor)
          AppMethodBeat.o(157890)
          repo
        }
        .onDataLoaded { model ->
          AppMethodBeat.i(157892)
          // The refresh switch turns on again only after a first-page load, because later pages
          // have a non-empty anchor.
          if (smartRecycleView.anchor == "") {
            smartRecycleView.setRefreshEnabled(true)
          }
          luxToolbar?.setTitle(getLuxString(StringIds.title)?.let {
            String.format(it, model.count)
          })
          // The title count comes from model.count rather than from the number of rows shown.
          smartRecycleView.setData(model)
          AppMethodBeat.o(157892)
        }
        .start(true)

    AppMethodBeat.o(157895)

  }



}
