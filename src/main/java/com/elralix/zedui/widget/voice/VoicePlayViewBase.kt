/*
 * Shows a voice clip whose wave image and duration text follow a shared audio player. The
 * constructor inflates the subclass layout and binds the views. While the source matching curUrl
 * and curId plays, the player listener animates the wave and counts down the remaining seconds; on
 * stop it restores the static wave and the full duration. Subclasses supply the layout and both
 * wave resources.
 */
package com.elralix.zedui.widget.voice

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.elralix.zedui.widget.utils.AudioPlayerHelper
import com.elralix.zedui.widget.utils.AudioVideoMutexHelper
import java.util.concurrent.TimeUnit
import app.demo.SimpleObserver
import resource.ResIds
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class VoicePlayViewBase @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleObserver {

    open lateinit var voiceRoot: ConstraintLayout

    lateinit var ivVoiceWave: ImageView
    lateinit var tvDuration: TextView


    /**
     * Built by loadApngDrawable on first use and reused across plays until a rebuild is forced.
     */
    var apngDrawable: zy.b? = null

    var curId: String? = null
    var curUrl: String = ""
    /**
     * Clip length in whole seconds; formatDuration and the ticker both read it as seconds.
     */
    var duration: Long = 0L
    var currentMS: Int = 0
    var isLoading: Boolean = false

    private var btnPlayClickListener: OnBtnPlayClickListener? = null

    private val disposables = CompositeDisposable()

    interface OnBtnPlayClickListener {
        fun onClick(play: Boolean)
    }

    init {
        // Inflation must precede bindViews, whose findViewById calls need the children;
        // getLayoutId runs here, before subclass fields are initialized.
        inflate(context, getLayoutId(), this)
        // Without a LifecycleOwner context no destroy callback arrives, and nothing here clears
        // disposables on teardown.
        if (getContext() is LifecycleOwner) {
            (getContext() as LifecycleOwner).lifecycle.addObserver(this)
        }
        bindViews()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onActivityDestroy() {
        AudioPlayerHelper.getInstance().removeListener(playListener)
        disposables.clear()
    }


    abstract fun getLayoutId(): Int

    abstract fun getWaveBg(): Int

    abstract fun getWaveAPNG(): Int

    fun loadApngDrawable(change: Boolean) {
        // With change false an existing object is kept, so a new getWaveAPNG value takes effect
        // only after a call with change = true.
        if (change || apngDrawable == null) {
            apngDrawable = zy.b.q(context, getWaveAPNG())
        }
    }

    open fun bindViews() {
        ivVoiceWave = findViewById(ResIds.ivVoiceWave)
        tvDuration = findViewById(ResIds.tvDuration)
        voiceRoot = findViewById(ResIds.voiceRoot)
        tvDuration.typeface = Typeface.createFromAsset(this.context.assets, "iconfont/GilroyBold.otf")
    }

    open fun setDataConvert(isCurrent: Boolean) {
    }

    /**
     * 秒数格式化为 分'秒" ，分钟超过59时显示 59'59"
     */
    fun formatDuration(mms: Long): String {
        val ms = mms
        // Input is seconds: 125 gives min 2 and s 5, returning 2'5" with no zero padding; 45
        // returns 45".
        val min = (ms / 60).toInt()
        val s = (ms % 60).toInt()
        var minStr = min.toString()
        // An hour or more, e.g. 3600 (min 60), is capped to 59'59".
        if (min > 59) minStr = "59"
        var sStr = s.toString()
        if (min > 59) sStr = "59"

        if (minStr != "" && minStr != "0") {
            sStr = minStr + "'" + sStr + "\""
        } else {
            sStr = "$sStr\""
        }

        return sStr
    }

    fun setBtnPlayClickListener(onBtnPlayClickListener: OnBtnPlayClickListener) {
        btnPlayClickListener = onBtnPlayClickListener
    }

    /**
     * 播放监听
     */
    private val playListener = object : AudioPlayerHelper.PlaybackListener {
        override fun onPlayStart() {
            // The player is shared, so a view reacts only when the started source is its own.
            if (AudioPlayerHelper.getInstance().isSameSource(curUrl, curId)) {
                btnPlayClickListener?.onClick(true)
                loadApngDrawable(false)
                ivVoiceWave.setImageDrawable(apngDrawable)
                apngDrawable?.start()
                isLoading = false
                ivVoiceWave.isSelected = true
                onPlayStartUi()

                // 每秒刷新一次剩余时长
                val disposable = object : SimpleObserver<Long>() {
                    @SuppressLint("SetTextI18n")
                    override fun onNext(aLong: Long) {
                        super.onNext(aLong)
                        currentMS = aLong.toInt()
                        if (duration > 0) {
                            // Rechecked on every tick because another clip may have taken over the
                            // player; in that case the full length is shown instead of the
                            // remainder.
                            if (AudioPlayerHelper.getInstance()
                                    .isSameSource(curUrl, curId)
                            ) {
                                tvDuration.setText(formatDuration(duration - aLong))
                            } else {
                                tvDuration.setText(formatDuration(duration))
                            }
                        }

                    }
                }
                // Emits 0 to duration-1, the first at once and then one per second; for duration
                // 10 the text reads 10" down to 1".
                Flowable.intervalRange(0L, duration, 0L, 1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(disposable)
                // Tracked so that onStop and onActivityDestroy can cancel the ticker.
                disposables.add(disposable)
            }

        }

        override fun onStop(isOnlyStopUI: Boolean) {
            btnPlayClickListener?.onClick(false)
            currentMS = 0
            apngDrawable?.stop()
            ivVoiceWave.setImageResource(getWaveBg())
            tvDuration.setText(formatDuration(duration))
            ivVoiceWave.isSelected = false
            isLoading = false
            disposables.clear()
            onPlayStopUi()
            // Resuming other sessions through AudioVideoMutexHelper is skipped when only the UI is
            // being reset.
            if (!isOnlyStopUI) {
                AudioVideoMutexHelper.getInstance().resumeAllSessions()
            }
        }

        override fun onPlaybackError() {
        }
    }

    open fun onPlayStartUi() {}
    open fun onPlayStopUi() {}
    open fun onAttachedUi(){}

}
