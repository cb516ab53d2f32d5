/*
 * Renders a PK race result screen for PkResultActivity by observing PkResultDTO values and writing
 * them into the activity's view binding. Each emitted value goes through one onChanged pass: the
 * toolbar title is picked from the race category, both contestants' avatars and scores are drawn,
 * and the current user's entry is captured in a local record. That record then feeds the win or
 * loss layout and the share dialog, and the win branch splits again on whether the race is final.
 * The class keeps no state of its own beyond the activity reference, so every emission rewrites
 * the views, except the list decoration, which is added only once.
 */
package com.zalvozo.songroom.module.result

import adapter.LayoutItem
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bx.core.base.list.adapter.BXBaseAdapter
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.kotlin.select
import com.zalvozo.songroom.model.Loser
import com.zalvozo.songroom.model.Myselef
import com.zalvozo.songroom.model.PkResultDTO
import com.elralix.ui.widget.yppmageview.YppImageView
import app.text2.orDefault
import router.Navigator
import app.user2.UserManager

/**
 * PK赛信息
 */
class PkResultActivityInitView<T> constructor(private val activity: PkResultActivity): Observer<PkResultDTO>{
    /**
     * Runs on every emission; a null value skips all view work and only the trace calls at either
     * end run. Views are reached through nullable binding chains, so with no binding each write is
     * dropped rather than throwing.
     */
    @SuppressLint("SetTextI18n")
    override fun onChanged(t: PkResultDTO?) {
        // Paired with AppMethodBeat.o at the end under the same id, so a return added between them
        // would skip the closing call.
        AppMethodBeat.i(66707)
        t?.apply {
            // Only categories 1 and 2 set a title; any other value keeps whatever title the
            // toolbar already shows.
            if(raceCatType==1){
                activity.mViewBinding?.toolBar?.setTitle("赏金赛")
            }
            if(raceCatType==2){
                activity.mViewBinding?.toolBar?.setTitle("门票赛")
            }
            //初始化歌手资料
            var myselef : Myselef? = null
            //左侧用户
            if(!redContestant?.avatar.isNullOrBlank()){
                activity.mViewBinding?.leftMatchedSinger?.singerHead?.load(redContestant?.avatar)
                activity.mViewBinding?.leftMatchedSinger?.singerBorder?.load(R.drawable.song_woman_border_ic)
                // Score is written only when that side's avatar is non-blank, so a contestant with
                // a blank avatar keeps the previous score text.
                activity.mViewBinding?.leftScore?.text = redContestant?.score
                // The record is built only inside this avatar check, so a side with a blank avatar
                // never has its uid compared with the current user.
                select(UserManager.getInstance().isCurrentUser(redContestant?.uid), {
                    myselef = Myselef(
                            uid = redContestant?.uid,
                            avatar = redContestant?.avatar,
                            board = R.drawable.song_woman_board
                    )
                }, {})
            }
            //右侧用户
            if (!blueContestant?.avatar.isNullOrBlank()){
                activity.mViewBinding?.rightMatchedSinger?.singerHead?.load(blueContestant?.avatar)
                activity.mViewBinding?.rightMatchedSinger?.singerBorder?.load(R.drawable.song_man_border_ic)
                activity.mViewBinding?.rightScore?.text = blueContestant?.score
                // The blue side is checked after the red side, so if both matched, the blue record
                // would win.
                select(UserManager.getInstance().isCurrentUser(blueContestant?.uid), {
                    myselef = Myselef(
                            uid = blueContestant?.uid,
                            avatar = blueContestant?.avatar,
                            board = R.drawable.song_man_board
                    )
                }, {})
            }
            //赛果胜利
            if (isWin){
                // Win layout: the success, loser-list and share views are shown and both fail
                // panels hidden; the non-final path below hides several of these again.
                activity.mViewBinding?.successRl?.visibility = View.VISIBLE
                activity.mViewBinding?.loserRv?.visibility = View.VISIBLE
                activity.mViewBinding?.loserTipTv?.visibility = View.VISIBLE
                activity.mViewBinding?.shareImage?.visibility = View.VISIBLE
                activity.mViewBinding?.failRl?.visibility = View.GONE
                activity.mViewBinding?.failShareRl?.visibility = View.GONE

                //赛果胜利并未完结
                if (!isFinals){
                    // Non-final win: the waiting tip replaces the crown, share button and loser
                    // list, and the page closes itself 1500 ms later through finishAc with a
                    // message.
                    activity.mViewBinding?.toolBar?.getItem(0)?.setVisibility(View.GONE)
                    activity.mViewBinding?.waitingFinishTipTv?.visibility = View.VISIBLE
                    activity.mViewBinding?.crown?.visibility = View.GONE
                    activity.mViewBinding?.shareImage?.visibility = View.GONE
                    activity.mViewBinding?.loserTipTv?.visibility = View.GONE
                    activity.mViewBinding?.loserRv?.visibility = View.GONE
                    activity.mViewBinding?.successHeadband?.load(R.drawable.song_pk_victory_headband)
                    // The Handler is bound to the activity's main looper, so the delayed close
                    // runs on the UI thread.
                    Handler(activity.mainLooper).postDelayed({
                        activity.finishAc("没有等到你")
                    },1500)
                }else{
                    //赛果胜利并且完结
                    activity.mViewBinding?.waitingFinishTipTv?.visibility = View.GONE
                    activity.mViewBinding?.crown?.visibility = View.VISIBLE
                    activity.mViewBinding?.shareImage?.visibility = View.VISIBLE
                    activity.mViewBinding?.loserTipTv?.visibility = View.VISIBLE
                    activity.mViewBinding?.loserRv?.visibility = View.VISIBLE
                    // Ranking is compared as a string, so only exactly "1" gets the gold crown and
                    // champion headband; any other value, null included, gets the second-place
                    // art.
                    if (t.ranking=="1"){
                        activity.mViewBinding?.crown?.load(R.drawable.song_pk_golden_crown_ic)
                        activity.mViewBinding?.successHeadband?.load(R.drawable.song_pk_champion_headband)
                    }else{
                        activity.mViewBinding?.crown?.load(R.drawable.song_pk_second_crown_ic)
                        activity.mViewBinding?.successHeadband?.load(R.drawable.song_pk_second_headband)
                    }
                    // Three defeated rivals, for example, give the text 已连续战胜3个对手; a null list is
                    // handed to orDefault with 0.
                    val overcomeTotal = t.defeatRivalList?.size.orDefault(0)
                    activity.mViewBinding?.loserTipTv?.text = "已连续战胜${overcomeTotal}个对手"
                    // The true flag reverses the layout, so the first rival sits at the right end
                    // and items run leftward.
                    activity.mViewBinding?.loserRv?.layoutManager = LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,true)
                    // A new adapter with the single view type 0 is built on every emission; each
                    // row only loads that rival's avatar into userAvatar.
                    val mRecyclerAdapter = BXBaseAdapter().register(0, LayoutItem<Loser?>(R.layout.song_pk_loser_item) { v, item, position ->
                        val singerHead = v.getView<YppImageView>(R.id.userAvatar)
                        singerHead?.load(item?.avatar)
                    })
                    mRecyclerAdapter.setData(t.defeatRivalList)
                    // This guard stops repeated emissions from stacking decorations, which would
                    // add the offsets again on each pass.
                    if (activity.mViewBinding?.loserRv?.itemDecorationCount == 0){
                        activity.mViewBinding?.loserRv?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                                // Top and bottom scale with density, while left and right stay raw
                                // pixels; at density 3.0 the offsets are 48 px top, 30 px bottom,
                                // 8 px left and 24 px right.
                                val density = parent.resources.displayMetrics.density
                                val topPadding = (16 * density).toInt()
                                val bottomPadding = (10 * density).toInt()
                                val leftPadding = 8
                                val rightPadding = 24
                                outRect.left = leftPadding
                                outRect.right = rightPadding
                                outRect.top = topPadding
                                outRect.bottom = bottomPadding
                            }
                        })
                    }
                    val animator: RecyclerView.ItemAnimator = DefaultItemAnimator()
                    // Only add animations are lengthened to 500 ms; the other durations keep
                    // DefaultItemAnimator's own values.
                    animator.addDuration = 500L
                    activity.mViewBinding?.loserRv?.itemAnimator = animator
                    activity.mViewBinding?.loserRv?.adapter = mRecyclerAdapter
                    // The listener captures the current result and record; setting it again on a
                    // later emission replaces the earlier one.
                    activity.mViewBinding?.shareImage?.setOnClickListener {
                        SongShareDialog.newInstance(t, myselef).show(activity.supportFragmentManager)
                    }
                }
                // Shared by both win paths; it runs after the non-final close has been scheduled,
                // so these values are still shown during the delay.
                activity.mViewBinding?.successSinger?.singerHead?.load(myselef?.avatar)
                activity.mViewBinding?.successSinger?.singerBorder?.load(myselef?.board)
                activity.mViewBinding?.successTv?.text = resultTitle
                activity.mViewBinding?.successSubTv?.text = raceName.toString()
                activity.mViewBinding?.successTipTv?.text = resultDesc
                // Only the first reward is shown; with an empty or null list, the reward image and
                // count keep their previous contents.
                val intOrDefault = t.rewardList?.size.orDefault(0)
                if (intOrDefault>0){
                    val model = t.rewardList?.get(0)
                    if (!model?.rewardIcon.isNullOrBlank()){
                        activity.mViewBinding?.rewardImage?.load(model?.rewardIcon)
                    }
                    val countFormat = activity.mViewModel?.formatCount(model?.rewardCount)
                    // The count text is prefixed with x, so a formatted value of 10 shows as x10.
                    activity.mViewBinding?.rewardNumTv?.text = "x$countFormat"
                }
            }else{
                // Loss layout: every win view, the waiting tip included, is hidden before the fail
                // panels are shown.
                activity.mViewBinding?.successRl?.visibility = View.GONE
                activity.mViewBinding?.waitingFinishTipTv?.visibility = View.GONE
                activity.mViewBinding?.loserRv?.visibility = View.GONE
                activity.mViewBinding?.loserTipTv?.visibility = View.GONE
                activity.mViewBinding?.shareImage?.visibility = View.GONE

                activity.mViewBinding?.failRl?.visibility = View.VISIBLE
                activity.mViewBinding?.failShareRl?.visibility = View.VISIBLE
                // When neither contestant matched the current user, these calls receive a null
                // avatar and border.
                activity.mViewBinding?.singerSelf?.singerHead?.load(myselef?.avatar)
                activity.mViewBinding?.singerSelf?.singerBorder?.load(myselef?.board)
                activity.mViewBinding?.failTv?.text = resultTitle
                activity.mViewBinding?.failSubTv?.text = resultDesc
                //分享
                activity.mViewBinding?.shareTv?.setOnClickListener {
                    SongShareDialog.newInstance(t, myselef).show(activity.supportFragmentManager)
                }
                //换个队友
                activity.mViewBinding?.continueTv?.setOnClickListener {
                    // Opens the race page the result links to, and this page finishes so it does
                    // not stay under it.
                    Navigator.go(raceLinkUrl)
                    activity.finish()
                }
            }
        }
        AppMethodBeat.o(66707)
    }

}
