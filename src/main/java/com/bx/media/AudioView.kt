/*
 * Shows a rounded pill with an audio icon and a seconds label, and drives an AudioPlayer for
 * audioUri while counting down from durationMs. preparePlayer builds a fresh player, hands it to
 * the audio focus delegate and registers this view as its listener. onPrepared stamps startTimeMs
 * and starts the runnable, which calls tickDuration every 200 ms to redraw the remaining time.
 * onCompletion and onError end in stopPlayback, which restores the static icon and full duration
 * and releases the player. Window attach and detach resume or pause the animation and ticker while
 * isPlaying is kept, so callers set audioUri and durationMs before preparePlayer.
 */
package com.bx.media

import android.annotation.SuppressLint
import android.content.Context
import android.slkmedia.mediaplayer.AudioPlayer
import android.slkmedia.mediaplayer.AudioPlayerListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.utils.LuxShapeBuilder
import com.velvatra.lux.utils.getColor
import kotlin.math.ceil
import logging.Logger2
import app.media.playback.PlayerFactory
import res.Colors
import res.Drawables
import app.text2.DensityUtils
import zy.b

/**
 * 语音播放view
 */
class AudioView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), AudioPlayerListener {

    private val iconResId = Drawables.audioIcon;
    //开始播放的时间点
    var startTimeMs: Long = 0;
    //当前播放状态
    var isPlaying: Boolean = false;
    //当前音频url
    var audioUri: String? = null;
    //当前audio时长
    var durationMs: Long = 0;
    //声明的播放器
    var audioPlayer: AudioPlayer? = null;
    //播放的图片
    var apngDrawable: b? = null
    //播放资源图
    val iconPath = "apng/media_icon_audio.png"
    //日志Tag
    val logTag = "AudioView"
    //用来控制播放器生命周期
    private val audioFocus = PlayerFactory.createAudioDelegate()
    //循环的间隔时间
    private val tickIntervalMs = 200L
    //播放
    private val ivPlay: ImageView by lazy {
        AppMethodBeat.i(111438)
        val imageView = ImageView(context)
        imageView.setImageResource(iconResId)
        AppMethodBeat.o(111438)
        imageView
    }
    //用来计时刷新ui的
    private val runnable: Runnable by lazy {
        AppMethodBeat.i(111444)
        // The same Runnable instance is used for every post and removeCallbacks, which is what
        // lets tickDuration cancel a pending tick before posting the next.
        val runnable = Runnable {
            AppMethodBeat.i(111439)
            tickDuration()
            AppMethodBeat.o(111439)
        }
        AppMethodBeat.o(111444)
        runnable
    }
    private val tvDuration: TextView by lazy {
        AppMethodBeat.i(111457)
        val tv = TextView(context)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        tv.setTextColor(getColor(Colors.foreground))
        tv.setPadding(
            DensityUtils.dp2px(5f), 0, 0, 0
        )
        tv.minimumWidth = DensityUtils.dp2px(22f)
        tv.gravity = Gravity.CENTER_VERTICAL or Gravity.END
        AppMethodBeat.o(111457)
        tv

    }

    /**
     * 准备audioPlayer
     */
    fun preparePlayer() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5737, 14).isSupported) {
            return
        }
        AppMethodBeat.i(111494)
        // Stops any earlier player without abandoning focus before a new one replaces it.
        audioFocus.stop(false)
        audioPlayer = AudioPlayer()
        //设置上代理，用来控制声音焦点
        audioFocus.setPlayer(audioPlayer)
        audioPlayer?.setListener(this)
        audioPlayer?.let {
            try {
                it.setDataSource(audioUri)
            } catch (e: Exception) {
                // A failing setDataSource stops the delegate and abandons focus; the exception is
                // not rethrown.
                audioFocus.stop(true)
            }
        }
        AppMethodBeat.o(111494)
    }

    /**
     * 开始播放
     */
    fun startPlayback() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5737, 9).isSupported) {
            return
        }
        AppMethodBeat.i(111486)
        this.isPlaying = true
        // The animated drawable is created only on the first start and reused afterwards;
        // stopPlayback only stops it.
        if (apngDrawable == null) {
            apngDrawable = b.o(context, iconPath)
            apngDrawable?.m(0)
        }
        ivPlay.setImageDrawable(apngDrawable)
        apngDrawable?.start()
        AppMethodBeat.o(111486)
    }

    /**
     * 停止播放
     */
    fun stopPlayback(abandonFocus: Boolean = true) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(abandonFocus), this, false, 5737, 10).isSupported) {
            return
        }
        AppMethodBeat.i(111487)
        isPlaying = false
        apngDrawable?.stop()
        ivPlay.setImageResource(iconResId)
        // The label returns to the full length, not the remaining time, once playback stops.
        updateDurationText(durationMs)
        audioFocus.stop(abandonFocus)
        audioFocus.release()
        // Detaching the listener keeps late player callbacks from reaching this view, and clearing
        // the field means the next preparePlayer starts with a new AudioPlayer.
        audioPlayer?.setListener(null)
        audioPlayer = null
        AppMethodBeat.o(111487)
    }

    /**
     * 更新时长提示
     */
    @SuppressLint("SetTextI18n")
    private fun updateDurationText(durationMs: Long) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(durationMs), this, false, 5737, 11).isSupported) {
            return
        }
        AppMethodBeat.i(111489)
        tvDuration?.let {
            // Seconds round up, so 3800 ms shows as 04" and 1 ms as 01"; %02d pads to two digits
            // but longer values keep all digits, e.g. 125000 ms gives 125".
            val seconds = ceil(durationMs / 1000f).toInt()
            it.text = String.format("%02d\"", seconds)
        }
        AppMethodBeat.o(111489)
    }

    /**
     * 计算播放时间和控制刷新
     */
    private fun tickDuration() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5737, 2).isSupported) {
            return
        }
        AppMethodBeat.i(111474)
        // Cancelling first keeps at most one tick pending, even if onPrepared or
        // onAttachedToWindow already posted one.
        removeCallbacks(runnable)
        if (!isPlaying) {
            updateDurationText(durationMs)
            AppMethodBeat.o(111474)
            return
        }
        // Remaining time is durationMs minus elapsed time: with durationMs 5000 and 1200 ms
        // elapsed, left is 3800. Values are clamped into 0..durationMs, so a clock earlier than
        // startTimeMs cannot show more than the full length.
        var left = durationMs - System.currentTimeMillis() + startTimeMs;
        if (left < 0) {
            left = 0
        }
        updateDurationText(if (left > durationMs) durationMs else left)
        // Reposting only while isPlaying makes the ticker stop by itself once playback ends.
        postDelayed(runnable, tickIntervalMs)
        AppMethodBeat.o(111474)
    }

    /**
     * attach到window会检查是否恢复播放
     */
    override fun onAttachedToWindow() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5737, 13).isSupported) {
            return
        }
        AppMethodBeat.i(111491)
        super.onAttachedToWindow()
        // isPlaying survives detachment, so a view reattached mid-playback restarts its animation
        // and posts an immediate tick to refresh the label.
        if (isPlaying) {
            //恢复apng播放
            apngDrawable?.let {
                //need set to ivPlay,because you stop the apngDrawable before.
                ivPlay?.setImageDrawable(it)
                it.start()

            }
            postDelayed(runnable, 0)
        }
        AppMethodBeat.o(111491)
    }


    //音频播放完成
    override fun onCompletion() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5737, 16).isSupported) {
            return
        }
        AppMethodBeat.i(111496)
        isPlaying = false
        stopPlayback()
        AppMethodBeat.o(111496)
    }

    //从window detach会停止动画和计时器
    override fun onDetachedFromWindow() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5737, 12).isSupported) {
            return
        }
        AppMethodBeat.i(111490)
        super.onDetachedFromWindow()
        apngDrawable?.let {
            // Only a running animation is stopped; isPlaying is left unchanged so
            // onAttachedToWindow can resume.
            if (it.isRunning()) {
                it.stop()
            }
        }
        removeCallbacks(runnable);
        AppMethodBeat.o(111490)
    }

    override fun onError(p0: Int, p1: Int) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(p0, p1), this, false, 5737, 17).isSupported) {
            return
        }
        AppMethodBeat.i(111497)
        this.isPlaying = false
        // Logs both error codes with the URI before tearing the player down through stopPlayback.
        Logger2.e(
            logTag, "Play onError: p0:" + p0 + " , p1:" + p1 + " , Uri:" + audioUri
        )
        stopPlayback()
        AppMethodBeat.o(111497)
    }

    override fun onInfo(p0: Int, p1: Int) {
    }

    override fun onPrepared() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5737, 15).isSupported) {
            return
        }
        AppMethodBeat.i(111495)
        this.isPlaying = true
        // The countdown is measured from preparation, not from startPlayback, so startTimeMs is
        // set here.
        startTimeMs = System.currentTimeMillis()
        removeCallbacks(runnable)
        postDelayed(runnable, tickIntervalMs)
        AppMethodBeat.o(111495)
    }

    override fun OnSeekComplete() {
    }

    init {
        AppMethodBeat.i(111498)
        gravity = Gravity.CENTER
        val container = LinearLayout(context)
        container.gravity = Gravity.CENTER
        container.setPadding(
            DensityUtils.dp2px(10f), 0, DensityUtils.dp2px(10f), 0
        )
        // A corner radius of 11dp is half of the 22dp container height, giving fully rounded ends;
        // the border and label share the foreground colour.
        val bg = LuxShapeBuilder().corner(radius = DensityUtils.dp2px(11f))
            .apply { stroke(DensityUtils.dp2px(1f), getColor(Colors.foreground)) }
            .solid(getColor(Colors.background))
            .build()
        container.background = bg
        // The icon is fixed at 16 by 10 dp, and the label sits to its right at its own size.
        container.addView(ivPlay, DensityUtils.dp2px(16f), DensityUtils.dp2px(10f))
        container.addView(
            tvDuration, LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
        )
        addView(container, LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(22f)))
        AppMethodBeat.o(111498)
    }
}
