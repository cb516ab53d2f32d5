/*
 * Shows a paged list of either the users one follows or one's fans, chosen by a RelationShipType
 * passed in the arguments. initExtra reads that type, and initView binds the count label and sets
 * up the SmartRecycleView, whose data callback calls queryFollowPage or queryFansPage and writes
 * each page's count into the label. Tapping a row's follow button goes through toggleFollow to
 * FollowViewModel, and the follow state it publishes is observed in createViewModel to update
 * matching rows. The adapter and empty-state text read relationType when initRecycleView runs, so
 * the type must be set by then.
 */
package aboutme

import android.os.Bundle
import android.slkmedia.mediaplayer.utils.ToastUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.setOnItemChildClickListener
import app.base.setOnItemClickListener
import app.base.showBxNoMoreFooter
import io.reactivex.functions.Consumer
import androidx.lifecycle.Observer
import aboutme.api.FollowRepository
import com.bx.core.base.SmartRecycleView
import com.mt.aboutme.fragment.FollowAction
import com.mt.aboutme.fragment.RelationShipType
import com.mt.aboutme.net.response.relation.FollowUser
import com.mt.repository.model.PageModel
import com.elralix.net.bean.ResponseResult
import com.velvatra.lux.utils.getString as getResString
import com.velvatra.lux.widget.dialog.LuxDialog
import follow.FollowResult
import androidx.lifecycle.ViewModelProvider
import ui.base.fragment.BaseFragment
import ui.state.EmptyStateView

/**
 * layoutId defaults to the follow list layout, which is what newInstance uses.
 */
class FollowListFragment(private val layoutId: Int = R.layout.about_rec_follow) : BaseFragment() {

    private lateinit var recycleView: SmartRecycleView

    private var viewModel: FollowViewModel? = null

    companion object {
        /**
         * The type is stored under the key "type", the same key initExtra reads back.
         */
        fun newInstance(type: RelationShipType): FollowListFragment {
            val fragment = FollowListFragment()
            val args = Bundle()
            args.putSerializable("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays Follow when the arguments carry no usable type.
     */
    private var relationType: RelationShipType = RelationShipType.Follow

    private var countView: TextView? = null

    override fun needToolBar(): Boolean =false

    override fun getLayoutId(): Int = layoutId

    override fun initExtra(bundle: Bundle) {
        super.initExtra(bundle)
        val relationType = bundle.getSerializable("type")
        // A missing value or one of another type leaves the current relationType unchanged.
        if (relationType != null && relationType is RelationShipType) {
            this.relationType = relationType
        }
    }

    override fun initView() {
        super.initView()
        // Runs only once the root view exists; otherwise neither the count label nor the list is
        // bound.
        view?.apply {
            countView = findViewById(R.id.up_friend_count)
            initRecycleView(this)
        }
    }

    override fun createViewModel() {
        super.createViewModel()
        // The ViewModel is scoped to this fragment, so follow calls and the observed state share
        // one instance.
        viewModel = ViewModelProvider(this).get(FollowViewModel::class.java)
        // Keep the listed users in sync with follow state changes
        viewModel?.getFollowState()?.observe(this, Observer<FollowResult?> { result ->
            result?.apply {
                if (recycleView == null) return@Observer
                val list = recycleView.adapter.data
                // A copy is walked, because removing a row changes the adapter's own list.
                list?.toList()?.forEachIndexed { index, any ->
                    if (any is FollowUser && any.uid == result.uid) {
                        // On the Fan list the row stays and only its isFriend flag follows
                        // isFollow before it is redrawn. On the Follow list an unfollow removes
                        // the row, while a follow changes nothing. For example, unfollowing uid 7
                        // from the Follow list removes the row whose uid is 7.
                        if (relationType == RelationShipType.Fan) {
                            any.isFriend = result.isFollow
                            recycleView.adapter.notifyItemChanged(index)
                        } else if (!result.isFollow && relationType == RelationShipType.Follow) {
                            recycleView.adapter.remove(index)
                        }
                    }
                }
            }
        })
    }

    private fun initRecycleView(view: View) {
        recycleView = view.findViewById(R.id.smartRecycle)
        // The list is vertical and loads more pages even when the first page does not fill the
        // screen, but automatic load-more is turned off at the end of the chain.
        recycleView.setOnRecycleSetup {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
        }
            .enableLoadMore(true)
            .enableLoadMoreWhenContentNotFull(true)
            .setOnEmptyStateSetup {
                // The Follow list shows the follow empty message, and every other type shows the
                // fan message.
                val emptyStateData = EmptyStateView.EmptyStateData(
                    getResString(
                        if (relationType == RelationShipType.Follow)
                            R.string.about_list_empty_follow else R.string.about_list_empty_fan
                    )
                    , R.drawable.about_empty
                )
                recycleView.onEmptyRefresh(emptyStateData)
            }
            .setOnItemClickListener { _, data ->
                openUserProfile(data)
            }
            .setOnItemChildClickListener { view, _, data ->
                if (view?.id == R.id.menu_follow && data is FollowUser) {
                    toggleFollow(data)
                }
            }
            .setAdapter(RelationFollowAdapter(relationType))
            .showBxNoMoreFooter()
            .getData(this) {
                // Each request passes the list's current anchor to ask for the next page. doOnNext
                // refreshes the count label before the page is handed on to the list.
                if (relationType == RelationShipType.Follow) {
                    FollowRepository.queryFollowPage(anchor = recycleView.anchor)
                        .doOnNext(Consumer<ResponseResult<PageModel<FollowUser>>> { result ->
                            updateCountText(result?.data?.count)
                        })
                } else {
                    FollowRepository.queryFansPage(anchor = recycleView.anchor)
                        .doOnNext(Consumer<ResponseResult<PageModel<FollowUser>>> { result ->
                            updateCountText(result?.data?.count)
                        })
                }
            }
            .enableAutoLoadMore(false)

    }

    private fun openUserProfile(data: Any) {
        // Only FollowUser rows react, showing a toast with the user's accId.
        if (data is FollowUser) ToastUtils.showToast(context, "打开个人主页 ${data.accId}")
    }

    private fun toggleFollow(user: FollowUser) {
        // An already-followed user needs confirmation in a dialog before REMOVE is sent, while
        // others get ADD at once. A null uid sends nothing. The outcome returns through the
        // follow-state observer.
        if (user.isFriend) {
            val dialog = LuxDialog.Builder()
                .setTitle("确定不再关注吗？")
                .setPositiveButton("确认") { di, i ->
                    user.uid?.apply {
                        viewModel?.follow(this, FollowAction.REMOVE)
                    }
                }
                .setNegativeButton(getString(R.string.alcx_cancel), null)
            dialog.show(childFragmentManager)
        } else user.uid?.apply {
            viewModel?.follow(this, FollowAction.ADD)
        }

    }

    /**
     * A null count is shown as 0, and types other than Follow and Fan leave the label text
     * unchanged.
     */
    private fun updateCountText(count: Long?) {
        when (relationType) {
            RelationShipType.Follow ->
                countView?.text = "关注数(${count ?: 0})"
            RelationShipType.Fan ->
                countView?.text = "粉丝数(${count ?: 0})"
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
