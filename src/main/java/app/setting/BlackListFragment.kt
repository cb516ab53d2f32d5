/*
 * Shows the paged blacklist and removes users from it. initView wires SmartRecycleView with
 * BlackListBinder, the click and filter callbacks, and a data source that pages through
 * UserSettingsRepository.getBlackList. There are two paths to removal. One is a confirm dialog
 * opened from the item filter. The other is a result from the user detail screen. Both end in
 * requestRemove, which calls BlackListViewModel.queryFriendship and, on success, shows a toast and
 * drops the row from the adapter without reloading.
 */
package app.setting

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.SmartRecycleView
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.aboutme.setting.api.BlackListItem
import com.velvatra.lux.utils.bindView
import com.velvatra.lux.utils.getString as getResString
import aboutme.api.UserSettingsRepository
import app.activityresult.ActivityResultHelper
import app.base.ToolbarFragment
import app.lux2.LuxToast
import app.net.livedata.observeResult
import app.res.IdRes2
import app.res.LayoutRes2
import app.res.StringRes2
import androidx.lifecycle.ViewModelProvider
import ui.dialog2.AlertDialogHelper
import io.reactivex.Flowable
import adapter.ItemFilter
import adapter.OnItemClickListener
import app.base.enableLeftBack

/**
 * 设置黑名单列表管理
 */
class BlackListFragment : ToolbarFragment() {

    /**
     * Created on first use and scoped to this fragment through ViewModelProvider(this).
     */
    private val viewModel by lazy {
        AppMethodBeat.i(155491)
        val inst = ViewModelProvider(this).get(BlackListViewModel::class.java)
        AppMethodBeat.o(155491)
        inst
    }


    val smartRecyclerView: SmartRecycleView by bindView(IdRes2.smart_recycler_view)

    override fun getLayoutId(): Int {
        return LayoutRes2.fragment_black_list
    }

    override fun initToolbar() {
        AppMethodBeat.i(155533)
        super.initToolbar()
        // luxToolbar may be null, and then the title and back button are not set.
        luxToolbar?.let { bar ->
            val text = bar.setTitle("黑名单")
            text.enableLeftBack(this)
        }
        AppMethodBeat.o(155533)
    }

    override fun initView() {
        AppMethodBeat.i(155534)
        super.initView()
        // The chain must finish with start(), which runs after the data source and the callbacks
        // are registered.
        smartRecyclerView.enableRefresh(true).enableLoadMore(true)
            .registerItem(
                LayoutRes2.item_black_list,
                BlackListBinder
            )
            .setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(holder: BaseHolder, data: Any) {
                    AppMethodBeat.i(155501)
                    if (data is BlackListItem) {
                        handleItemClick(data)
                    }
                    AppMethodBeat.o(155501)
                }
            })
            .setItemFilter(object : ItemFilter {
                // Returns true for every item. For a BlackListItem it also opens the removal
                // dialog each time it is called.
                override fun accept(holder: BaseHolder, data: Any): Boolean {
                    AppMethodBeat.i(155506)
                    if (data is BlackListItem) {
                        showRemoveDialog(data)
                    }
                    AppMethodBeat.o(155506)
                    return true
                }
            })
            .setOnResponse {
                AppMethodBeat.i(155510)
                smartRecyclerView.handleResponse(it)
                AppMethodBeat.o(155510)
            }
            .setOnFinish(NoOpAction)
            .setDataSource(this, {
                AppMethodBeat.i(155514)
                AppMethodBeat.i(155515)
                val observable = fetchBlackListPage()
                AppMethodBeat.o(155515)
                AppMethodBeat.o(155514)
                observable
            })
            .start()
        AppMethodBeat.o(155534)
    }

    override fun needToolBar(): Boolean {
        return true
    }

    override fun onDestroyView() {
        AppMethodBeat.i(155549)
        super.onDestroyView()
        AppMethodBeat.o(155549)
    }

    private fun handleItemClick(item: BlackListItem) {
        AppMethodBeat.i(155538)
        // LogisticsCenter.completion fills the postcard's destination class for "/user/detail", so
        // the Intent can target it directly.
        val intent =
            Intent(
                context,
                ARouter.getInstance().build("/user/detail")
                    .also { LogisticsCenter.completion(it) }.destination
            )
        intent.putExtra("uid", item.uid)
        intent.putExtra("change_from", "categoryblack")
        ActivityResultHelper.forFragment(this)
            .startForResult(intent, 302, object : ActivityResultHelper.ResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    AppMethodBeat.i(155487)
                    // The row is removed only when the result is RESULT_OK and the "friendship"
                    // extra equals "0". If data is null, the comparison is false and nothing
                    // happens.
                    if (resultCode == Activity.RESULT_OK && "0" == data?.getStringExtra(
                            "friendship"
                        )
                    ) {
                        requestRemove(item)
                    }
                    AppMethodBeat.o(155487)
                }
            })
        AppMethodBeat.o(155538)
    }

    private fun showRemoveDialog(item: BlackListItem) {
        AppMethodBeat.i(155537)
        val builder = AlertDialogHelper.Builder(context)
        // The positive button sends the removal request. The neutral button is given a null
        // listener.
        builder.setMessage("移出黑名单")
        val dialogBuilder = builder.setPositiveButton("确定",
            DialogInterface.OnClickListener { _, _ ->
                AppMethodBeat.i(155521)
                requestRemove(item)
                AppMethodBeat.o(155521)
            })
        dialogBuilder.setNeutralButton("取消", null)
        dialogBuilder.show()
        AppMethodBeat.o(155537)
    }

    private fun requestRemove(item: BlackListItem) {
        AppMethodBeat.i(155539)
        // queryFriendship returns null for a null or empty uid, and then nothing is observed and
        // the row stays.
        viewModel.queryFriendship(item.uid)?.observeResult(this, {
            AppMethodBeat.i(155519)
            getResString(StringRes2.remove_black_list_success)?.let {
                LuxToast.show(it)
            }
            // Removes only the local row. The list is not refetched.
            smartRecyclerView.adapter.remove(item)
            AppMethodBeat.o(155519)
        })
        AppMethodBeat.o(155539)
    }

    private fun fetchBlackListPage(): Flowable<*> {
        AppMethodBeat.i(155535)
        // The list's anchor is the page cursor, and 20 is the page size sent with it.
        var pageModelObservable =
            UserSettingsRepository.getBlackList(smartRecyclerView.anchor, 20)
        AppMethodBeat.o(155535)
        return pageModelObservable
    }
}
