/*
 * Binds a list of SettingInfo rows to three item delegates, registered under view types 1, 2 and
 * 3: a title row, an action row and a switch row. The action and switch rows share one cell
 * layout. Each of these two cell delegates sets the first row's top margin and fills a LuxBaseCell
 * from the row. It then calls updateDividers, which looks at the next row in data to decide which
 * divider lines stay visible.
 */
package app.setting

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.adapter3.BaseViewHolder
import app.adapter3.MultiItemDelegateAdapter
import app.res.IdRes
import app.res.LayoutRes
import app.text2.dp2px
import app.text2.setTopMargin
import app.text2.setVisibleWithCallback
import app.util2.LoginChecker
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.aboutme.net.response.SettingInfo
import com.velvatra.lux.widget.cell.LuxBaseCell
import entity.MultiItemEntity
import ui.adapter2.ItemViewDelegate

class MultiSettingAdapter(dataList: MutableList<SettingInfo>?) :
  MultiItemDelegateAdapter<SettingInfo, BaseViewHolder>(dataList) {

  /**
   * Maps a row key to the adapter position at which it was last bound; only the action delegate
   * writes to it, and only for the receiveMsgRange key.
   */
  val positions: MutableMap<String, Int> = HashMap()
  /** Set by the screen, which saves a switch row's change (the row's SettingInfo is the cell's tag). */
  var checkedListener: LuxBaseCell.OnCheckedChangeListener? = null

  private fun createSwitchDelegate(): ItemViewDelegate<SettingInfo> {
    AppMethodBeat.i(155742)

    val switchDelegate = object : ItemViewDelegate<SettingInfo> {
      override fun getLayoutId(): Int {
        return LayoutRes.vh_setting_cell_view
      }

      override fun convert(holder: BaseViewHolder, item: SettingInfo?, position: Int) {
        AppMethodBeat.i(155740)
        bindData(holder, item, position)
        AppMethodBeat.o(155740)
      }

      fun bindData(holder: BaseViewHolder, info: SettingInfo?, position: Int) {
        AppMethodBeat.i(155739)

        if (info == null) {
          AppMethodBeat.o(155739)
          return
        }
        // Only the first row gets an 8dp top gap; the else branch must reset the margin to 0
        // because a recycled view may still carry the gap from an earlier bind at position 0.
        if (position == 0) {
          setTopMargin(holder.itemView, 8.dp2px())
        } else {
          setTopMargin(holder.itemView, 0)
        }

        val cellView = holder.getView<LuxBaseCell>(IdRes.cell_view)
        if (cellView != null) {
          cellView.showSwitch(true)
          cellView.setOnCheckedChangeListener(null) //禁止在setSwitchChecked时执行监听器中的代码
          // A status of 0 disables both the cell and its switch and dims the title to 40% opacity;
          // any other status re-enables them, which recycled cells need.
          if (info.status == 0) {
            cellView.isEnabled = false
            cellView.setSwitchEnabled(false)
            cellView.setTitleAlpha(0.4f)
          } else {
            cellView.isEnabled = true
            cellView.setSwitchEnabled(true)
            cellView.setTitleAlpha(1.0f)
          }

          if (info.value == 1) {
            cellView.setSwitchChecked(true)
          } else {
            cellView.setSwitchChecked(false)
          }
          cellView.title = info.title
          cellView.tag = info
          cellView.setOnCheckedChangeListener(checkedListener)
          cellView.showBottomLine(info.hasGroup && !info.hasSubTitle)
        }


        // 二级Title
        val subTitle = holder.getView<TextView>(IdRes.cell_sub_title)
        if (info.hasSubTitle) {
          subTitle?.setVisibility(View.VISIBLE)
          subTitle?.text = info.subTitle
        } else {
          subTitle?.setVisibility(View.GONE)
        }

        updateDividers(holder, info, data, position, cellView)
        AppMethodBeat.o(155739)
      }
    }

    AppMethodBeat.o(155742)
    return switchDelegate
  }

  private fun createActionDelegate(): ItemViewDelegate<SettingInfo> {
    AppMethodBeat.i(155741)

    val actionDelegate = object : ItemViewDelegate<SettingInfo> {

      override fun getLayoutId(): Int {
        return LayoutRes.vh_setting_cell_view
      }

      override fun convert(holder: BaseViewHolder, item: SettingInfo?, position: Int) {
        AppMethodBeat.i(155738)
        bindData(holder, item, position)
        AppMethodBeat.o(155738)
      }

      fun bindData(holder: BaseViewHolder, info: SettingInfo?, position: Int) {
        AppMethodBeat.i(155737)

        if (info == null) {
          AppMethodBeat.o(155737)
          return
        }
        if (position == 0) {
          setTopMargin(holder.itemView, 8.dp2px())
        } else {
          setTopMargin(holder.itemView, 0)
        }
        val cellView = holder.getView<LuxBaseCell>(IdRes.cell_view)
        if (cellView != null) {
          // The clearCache row shows neither arrow nor switch; every other action row shows the
          // arrow.
          if (info.id == "clearCache") {
            cellView.showArrow(false)
            cellView.showSwitch(false)
          } else {
            cellView.showArrow(true)
          }
          cellView.title = info.title
          cellView.showBottomLine(true)
          // The cell's subTitle view is visible only when rightText is neither null nor empty, and
          // the lambda fills it with that text.
          cellView.subTitle.setVisibleWithCallback(info.rightText.isNullOrEmpty().not()) {
            it.text = info.rightText
          }
        }

        val subTitle = holder.getView<TextView>(IdRes.cell_sub_title)
        if (info.hasSubTitle) {
          // Among rows that have a subtitle, only the receiveMsgRange row can show it, and only
          // while the user is not logged in; its position is recorded on every bind whatever the
          // login state.
          if (info.key == "receiveMsgRange") {
            positions["receiveMsgRange"] = position
            if (LoginChecker.isLoggedIn()) {
              subTitle?.setVisibility(View.GONE)
            } else {
              subTitle?.setVisibility(View.VISIBLE)
              subTitle?.text = info.subTitle
            }
          } else {
            subTitle?.setVisibility(View.GONE)
          }
        } else {
          subTitle?.setVisibility(View.GONE)
        }

        updateDividers(holder, info, data, position, cellView)
        AppMethodBeat.o(155737)
      }
    }

    AppMethodBeat.o(155741)
    return actionDelegate
  }

  /**
   * 添加多布局，分别指定type
   */
  init {
    AppMethodBeat.i(155747)

    addItemViewDelegate(1, TitleDelegate())
    addItemViewDelegate(3, createActionDelegate())
    addItemViewDelegate(2, createSwitchDelegate())

    AppMethodBeat.o(155747)
  }

  private class TitleDelegate : ItemViewDelegate<SettingInfo> {
    override fun getLayoutId(): Int {
      return LayoutRes.vh_setting_cell_title
    }

    override fun convert(holder: BaseViewHolder, item: SettingInfo?, position: Int) {
      AppMethodBeat.i(155727)
      bindData(holder, item, position)
      AppMethodBeat.o(155727)
    }

    /**
     * Title rows only set their text; a null info passes null to setText, and no margin or divider
     * is touched.
     */
    fun bindData(holder: BaseViewHolder, info: SettingInfo?, position: Int) {
      AppMethodBeat.i(155726)

      // 设置标题
      val title = holder.getView<TextView>(IdRes.tv_title)
      if (title != null) {
        title.setText(info?.title)
      }
      AppMethodBeat.o(155726)
    }
  }


  /**
   * 更新Dividers
   */
  private fun updateDividers(
    holder: BaseViewHolder,
    item: SettingInfo,
    dataList: List<SettingInfo>,
    pos: Int,
    viewItem: LuxBaseCell?
  ) {
    AppMethodBeat.i(155744)

    // Runs after the delegate's own showBottomLine call, so it can turn that line off. Example
    // with groups [x, x, y]: at position 0 the next row shares group x, so line_bottom is hidden;
    // at position 1 the next row is in group y, so line_bottom shows if this row has no subtitle,
    // and the cell's own bottom line is turned off.
    val bottomLine = holder.getView<View>(IdRes.line_bottom)
    val topLine = holder.getView<View>(IdRes.line_top)

    // 控制一级标题和二级 Title 下方的 TopLine
    topLine?.setVisibleWithCallback(item.hasSubTitle)

    val list = dataList
    // The last row has no successor, so it falls to the else branch and loses the cell's bottom
    // line.
    if (list.size > pos + 1) {
      val infoNext = list[pos + 1]
      // 控制一级标题和二级 Title 下方的 bottomLine
      val isSameGroupName = TextUtils.equals(item.groupName, infoNext.groupName)

      bottomLine?.setVisibleWithCallback(!item.hasSubTitle && !isSameGroupName)
      // 如果下一个其实一个标题，那么需要隐藏 topLine
      if (infoNext.isGroupType) {
        topLine?.visibility = View.GONE
        bottomLine?.visibility = View.GONE
      }
      //同组则带有切割线
      if (!isSameGroupName) {
        viewItem?.showBottomLine(false)
      }
    } else {
      viewItem?.showBottomLine(false)
    }
    AppMethodBeat.o(155744)
  }

  private fun setTopMargin(view: View, marginDistance: Int) {
    AppMethodBeat.i(155743)
    view.setTopMargin(marginDistance)
    // Assigning the same params back makes the view request a new layout, so the margin set above
    // takes effect.
    view.layoutParams = view.layoutParams
    AppMethodBeat.o(155743)
  }
}
