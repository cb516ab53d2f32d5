package com.zalvozo.songroom.module.result

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.BXBaseActivity
import com.zalvozo.songroom.R
import com.zalvozo.songroom.databinding.SongPkResultActivityBinding
import viewbinding.ViewBindingDelegate

/**
 * PK赛结果: loads the result of one round of a race and hands it to PkResultActivityInitView,
 * which draws the singers, the winner and the reward. A failed load is shown and closes the page.
 */
@Route(path = "/singRoom/pkResult")
class PkResultActivity : BXBaseActivity() {

    @Autowired(name = "raceId")
    @JvmField
    var raceId: String? = null

    @Autowired(name = "round")
    @JvmField
    var round: String? = null

    @Autowired(name = "session")
    @JvmField
    var session: String? = null

    val mViewBinding: SongPkResultActivityBinding? by ViewBindingDelegate(SongPkResultActivityBinding::class.java) {
        findViewById<View>(R.id.rootView)
    }

    var mViewModel: PkResultViewModel? = null

    override fun getLayoutId(): Int = R.layout.song_pk_result_activity

    override fun initView() {
        super.initView()
        ARouter.getInstance().inject(this)
        mViewModel = ViewModelProvider(this).get(PkResultViewModel::class.java)
        mViewModel?.pkResult?.observe(this, PkResultActivityInitView<Any>(this))
        mViewModel?.errorMsg?.observe(this, Observer<String?> { finishAc(it) })
        mViewModel?.getPkResult(raceId, round, session)
    }

    /** Shows msg (when there is one) and closes the page. */
    fun finishAc(msg: String?) {
        if (!msg.isNullOrEmpty()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
        finish()
    }
}
