/*
 * A voice-and-text card that keeps its content-display state and a listener for player stop
 * events. It resets its content list when the shared AudioPlayerHelper instance reports a stop
 * under set conditions. The stop must be for the same id and URL that this card holds. The card
 * must also be in show type 2 and have more than one content item. When all of these hold, the
 * listener also clears the card's Rx subscriptions.
 */
package com.elralix.zedui.widget.homecard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.elralix.zedui.widget.utils.AudioPlayerHelper
import res.LayoutIds
import res.ResIds
import io.reactivex.disposables.CompositeDisposable

class AudioCardAndTextMoodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * This is cleared rather than disposed on stop, so it can still accept new subscriptions
     * afterwards.
     */
    private val playerController = CompositeDisposable()
    var mShowType = 0
    var mContentSize = 0
    private var songId: String? = null
    private var songUrl: String? = null
    var mDdemoLength = 0

    init {
        inflate(context, LayoutIds.audio_card_and_text_mood_view, this)
    }

    fun setBtnPlayClickListener(onBtnPlayClickListener: BtnPlayClickListener) {
    }


    interface BtnPlayClickListener {
    }

    private val playListener: AudioPlayerHelper.PlaybackListener =
        object : AudioPlayerHelper.PlaybackListener {
            override fun onPlayStart() {}
            override fun onStop(isOnlyStopUI: Boolean) {
                // Kotlin's nullable equals treats two nulls as equal, so a card with no id or URL
                // matches a player that also has none.
                if (songId.equals(AudioPlayerHelper.getInstance().currentId) && songUrl.equals(
                        AudioPlayerHelper.getInstance().currentUrl
                    ) && mShowType == 2 && mContentSize > 1
                ) {
                    // 当前卡片的语音停止播放后，列表回到第一项
                    val recyclerView: RecyclerView? = findViewById(ResIds.rvContent)
                    if (recyclerView != null) {
                        recyclerView.C1(0)
                        // This is reached only when the list view is found, so a missing rvContent
                        // leaves the subscriptions in place.
                        playerController.clear()
                    }
                }
            }

            override fun onPlaybackError() {}
        }
}
