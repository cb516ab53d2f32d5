/*
 * Shows the signed-in user's avatar, nickname and number on a full-screen page, and routes taps to
 * the profile, settings, fan and follow lists and the wallet. On first visibility it fills
 * userInfo from a cached JSON entry keyed by the MD5 of the uid, falls back to UserManager session
 * values, then renders. Later loads come from ProfileViewModel, whose LiveData observer, set up in
 * initViewModel, replaces userInfo and re-renders on non-null data. MineInfo's city, sign and
 * hometown fields carry the avatar, nickname and yppNo throughout, both for display and for the
 * data passed to the user-info screen.
 */
package aboutme

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.fragment.BaseFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.aboutme.fragment.RelationShipType
import com.mt.repository.widget.MTAvatarView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import app.meta.JsonUtils
import app.meta.Md5Util
import mine.MineInfo
import app.profile.ProfileViewModel
import res.Ids
import res.Layouts
import text.StringUtil
import app.user2.UserManager
import app.util2.ClickThrottle
import app.util2.UserPreferences

/**
 * 我的
 */
@Route(path = "/about/mine")
class MineFragment : BaseFragment(), View.OnClickListener {
    /**
     * Data for the header. It is set by the cache, the login fallback or the observer, and read by
     * showUserInfo and by the user-info click.
     */
    var userInfo: MineInfo? = null

    /**
     * Created in initViewModel. Until then it is null, so the ?. calls in onFragmentVisible do
     * nothing.
     */
    var viewModel: ProfileViewModel? = null

    override fun getLayoutId(): Int {
        return Layouts.fragment_mine
    }

    override fun initView() {
        AppMethodBeat.i(152476)
        super.initView()
        // The header row and the settings text share this fragment as their listener, and onClick
        // tells them apart by view id.
        requireView().findViewById<LinearLayout>(Ids.llUserInfo).setOnClickListener(this)
        requireView().findViewById<TextView>(Ids.tvSetting).setOnClickListener(this)

        //粉丝
        view?.findViewById<View>(Ids.viewFans)?.setOnClickListener(FanClickListener)
        //关注
        view?.findViewById<View>(Ids.viewFollow)?.setOnClickListener(FollowClickListener)
        //钱包
        view?.findViewById<View>(Ids.viewWallet)?.setOnClickListener(WalletClickListener)
        AppMethodBeat.o(152476)
    }

    /**
     * Holds no fragment state, so one singleton can serve any view. It opens the relationship
     * screen with RelationShipType.Fan.index as the "tab" extra.
     */
    object FanClickListener : View.OnClickListener {
        init {
            AppMethodBeat.i(152462)
            AppMethodBeat.o(152462)
        }

        override fun onClick(view: View?) {
            AppMethodBeat.i(152460)
            //跳转粉丝列表
            val intent = ARouter.getInstance().build("/user/relationship")
                .withInt("tab", RelationShipType.Fan.index)
            intent.navigation()
            AppMethodBeat.o(152460)
        }
    }

    /**
     * Uses the same route as FanClickListener and differs only in the tab index, so both lists
     * open on one screen.
     */
    object FollowClickListener : View.OnClickListener {
        init {
            AppMethodBeat.i(152465)
            AppMethodBeat.o(152465)
        }

        override fun onClick(view: View?) {
            AppMethodBeat.i(152464)
            val followIntent = ARouter.getInstance().build("/user/relationship")
                .withInt("tab", RelationShipType.Follow.index)
            followIntent.navigation()
            AppMethodBeat.o(152464)
        }
    }

    /**
     * Opens the wallet route with no extras.
     */
    object WalletClickListener : View.OnClickListener {
        init {
            AppMethodBeat.i(152467)
            AppMethodBeat.o(152467)
        }

        override fun onClick(view: View?) {
            AppMethodBeat.i(152466)
            val wallet = ARouter.getInstance().build("/mine/wallet")
            wallet.navigation()
            AppMethodBeat.o(152466)
        }
    }

    override fun initViewModel() {
        AppMethodBeat.i(152474)
        super.initViewModel()
        // ViewModelProvider(this) scopes the model to this fragment, so it outlives configuration
        // changes of the fragment.
        viewModel = ViewModelProvider(this).get(
            ProfileViewModel::class.java
        )
        val liveData = viewModel?.mineInfoLiveData
        liveData?.observe(this, object : Observer<MineInfo?> {
            override fun onChanged(mineInfo: MineInfo?) {
                AppMethodBeat.i(152471)
                // A null emission is ignored, so the header keeps its last data. AppMethodBeat.o
                // runs before the early return so the trace pair still closes.
                if (mineInfo == null) {
                    AppMethodBeat.o(152471)
                    return
                }
                userInfo = mineInfo
                showUserInfo()
                AppMethodBeat.o(152471)
            }
        })
        AppMethodBeat.o(152474)
    }


    /**
     * Builds a MineInfo from the session. A field is copied only when the session value is
     * non-empty; otherwise it keeps MineInfo's default. The avatar goes into city, the nickname
     * into sign and yppNo into hometown, matching what showUserInfo reads.
     */
    fun fillUserInfoFromLogin() {
        AppMethodBeat.i(152481)
        userInfo = MineInfo()
        if (!TextUtils.isEmpty(UserManager.getInstance().avatar)) {
            userInfo?.city = UserManager.getInstance().avatar
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().nickname)) {
            userInfo?.sign = (UserManager.getInstance().nickname)
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().uid)) {
            userInfo?.uid = (UserManager.getInstance().uid)
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().yppNo)) {
            userInfo?.hometown = (UserManager.getInstance().yppNo)
        }
        AppMethodBeat.o(152481)
    }

    /**
     * Binds the three fields to their views. A null userInfo passes null to loadAvatar and
     * setText. requireView throws IllegalStateException if no view exists, so this must run only
     * while the view is alive.
     */
    fun showUserInfo() {
        AppMethodBeat.i(152480)
        val avatar = requireView().findViewById<MTAvatarView>(Ids.avatarView)
        avatar.loadAvatar(userInfo?.city)
        val nickname = requireView().findViewById<TextView>(Ids.tvNickname)
        nickname.setText(userInfo?.sign)
        val yppNo = requireView().findViewById<TextView>(Ids.tvShowNumber)
        yppNo.setText(userInfo?.hometown)
        AppMethodBeat.o(152480)
    }

    override fun onFragmentFirstVisible() {
        AppMethodBeat.i(152479)
        super.onFragmentFirstVisible()
        // The cache key is the MD5 of the uid. With an empty uid the cache is skipped and userInfo
        // keeps what it already held.
        val uid: String? = UserManager.getInstance().uid
        if (!uid.isNullOrEmpty()) {
            val cache =
                UserPreferences.getInstance().get(Md5Util.md5(uid), "")
            // StringUtil.transform is applied to the stored string before it is parsed as JSON
            // into MineInfo.
            val cacheValue: String = StringUtil.transform(cache)
            userInfo = JsonUtils.fromJson(cacheValue, MineInfo::class.java)
        }
        // If the cache was absent or parsed to null, session data fills the header instead.
        if (userInfo == null) {
            fillUserInfoFromLogin()
        }
        showUserInfo()
        AppMethodBeat.o(152479)
    }

    override fun onFragmentVisible() {
        AppMethodBeat.i(152483)
        super.onFragmentVisible()
        // Reloads only when ClickThrottle, called with 5000, does not flag the call as too
        // frequent, so quick show and hide cycles don't repeat the request. The new data arrives
        // through the observer from initViewModel.
        if (!ClickThrottle.isActionTooFrequent(5000)) {
            viewModel?.loadMineInfo()
        }
        AppMethodBeat.o(152483)
    }

    override fun onPause() {
        AppMethodBeat.i(152478)
        super.onPause()
        // Tells the base class the page went inactive; onResume passes true for the reverse.
        handleFragmentStatusChanged(false)
        AppMethodBeat.o(152478)
    }

    override fun onResume() {
        AppMethodBeat.i(152477)
        super.onResume()
        handleFragmentStatusChanged(true)
        AppMethodBeat.o(152477)
    }

    override fun onDestroyView() {
        AppMethodBeat.i(152488)
        super.onDestroyView()
        AppMethodBeat.o(152488)
    }

    override fun onClick(v: View?) {
        AppMethodBeat.i(152484)
        when (v?.getId()) {
            Ids.llUserInfo -> {
                // Prefers the uid from the loaded info and falls back to the session uid. If both
                // are empty, nothing opens.
                var uid = userInfo?.uid
                if (uid.isNullOrEmpty()) {
                    uid = UserManager.getInstance().uid
                }
                if (!TextUtils.isEmpty(uid)) {
                    val intent = ARouter.getInstance().build("/about/userinfo").withString("uid", uid)
                    // Hands over the current avatar, nickname and number along with the uid. Any
                    // of them may be null.
                    intent.withString("avatar", userInfo?.city)
                    intent.withString("nickname", userInfo?.sign)
                    intent.withString("showNumber", userInfo?.hometown)
                    intent.navigation()
                }
            }

            Ids.tvSetting -> {
                val intent = ARouter.getInstance().build("/about/setting")
                intent.navigation()
            }
        }
        AppMethodBeat.o(152484)
    }

    /**
     * Asks the base fragment for a full-screen layout.
     */
    override fun needFullScreen(): Boolean {
        return true
    }
}
