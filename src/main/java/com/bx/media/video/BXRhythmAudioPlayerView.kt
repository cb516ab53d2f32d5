/*
 * Renders an audio play control with a play/stop icon, a remaining-time label and a rhythm image,
 * all driven by AudioManager.PlaybackCallback events. onPrepared fills the label and starts the
 * rhythm animation, and onProgress counts down. onComplete and updateState switch to the stop
 * icon, reset the label to the full duration and show a static rhythm image. The private getters
 * build the animation objects lazily and cache them, so rhythmStyle must be read from XML before
 * their first use.
 */
package com.bx.media.video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import zy.b

/*
* 带音频循环动画的播放view
* */
class BXRhythmAudioPlayerView : FrameLayout, AudioManager.PlaybackCallback {
  /**
   * 1 selects the long assets and rhythmLongState; any other value selects the short ones.
   */
  private var rhythmStyle = 0
  private var apngRhythmDrawable: b? = null
  private var toPlayDrawable: b? = null
  private var toStopDrawable: b? = null
  private val playImage: ImageView
  private val rhythmImage: ImageView
  private val durationView: TextView
  private var duration: Long = 0
  var tagId: String? = null
    private set
  var playRes = R.drawable.ic_audio_player_pause
  var stopRes = R.drawable.ic_audio_player_start
  var rhythmLongState = R.drawable.bx_media_rhythm_long_state
  var rhythmShortState = R.drawable.bx_media_rhythm_short_state

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    LayoutInflater.from(context).inflate(R.layout.bx_media_view_rhythm_player, this)
    playImage = findViewById(R.id.ivPlay)
    playImage.setImageResource(stopRes)
    durationView = findViewById(R.id.tvDuration)
    rhythmImage = findViewById(R.id.ivRhythm)
    readAttributes(attrs)
  }

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
    LayoutInflater.from(context).inflate(R.layout.bx_media_view_rhythm_player, this)
    playImage = findViewById(R.id.ivPlay)
    playImage.setImageResource(stopRes)
    durationView = findViewById(R.id.tvDuration)
    rhythmImage = findViewById(R.id.ivRhythm)
    readAttributes(attrs)
  }

  /**
   * Built on first read and then cached, so the asset path is fixed by rhythmStyle at that moment;
   * a later readAttributes call does not change it.
   */
  private val rhythmApngDrawable: b?
    get() {
      if (apngRhythmDrawable == null) {
        apngRhythmDrawable = b.o(context, if (rhythmStyle == 1) "apng/media_rhythm_anim_long.png" else "apng/media_rhythm_anim_short.png")
        apngRhythmDrawable?.m(0)
      }
      return apngRhythmDrawable
    }
  private val toPlayApngDrawable: b?
    get() {
      if (toPlayDrawable == null) {
        toPlayDrawable = b.o(context, "apng/media_rhythm_play.png")
        toPlayDrawable?.m(1)
        toPlayDrawable?.c(animationCallback)
      }
      return toPlayDrawable
    }
  private val toStopApngDrawable: b?
    get() {
      if (toStopDrawable == null) {
        toStopDrawable = b.o(context, "apng/media_rhythm_stop.png")
        toStopDrawable?.m(1)
        toStopDrawable?.c(animationCallback)
      }
      return toStopDrawable
    }
  private val stateRhythmRes: Int
    private get() = if (rhythmStyle == 1) {
      rhythmLongState
    } else {
      rhythmShortState
    }
  /**
   * Each read returns a new callback, so each transition object gets its own. When an animation
   * ends, it does nothing while either transition is still running. Otherwise it sets the static
   * icon that matches whether this view's tag is current.
   */
  private val animationCallback: Animatable2Compat.AnimationCallback
    private get() = object : Animatable2Compat.AnimationCallback() {
      override fun onAnimationEnd(drawable: Drawable?) {
        super.onAnimationEnd(drawable)
        if (toPlayDrawable != null && toPlayDrawable!!.isRunning()) {
          return
        }
        if (toStopDrawable != null && toStopDrawable!!.isRunning()) {
          return
        }
        if (AudioManager.isCurrentUrl(tagId)) {
          playImage.setImageResource(playRes)
        } else {
          playImage.setImageResource(stopRes)
        }
      }
    }

  /**
   * The label is filled first, then the rhythm object is shown and started.
   */
  @SuppressLint("SetTextI18n")
  override fun onPrepared(progress: Long, duration: Long) {
    onProgress(progress, duration)
    rhythmImage.setImageDrawable(rhythmApngDrawable)
    if (rhythmApngDrawable != null) {
      rhythmApngDrawable!!.start()
    }
  }

  override fun onComplete() {
    updateState()
  }

  @SuppressLint("SetTextI18n")
  override fun onProgress(progress: Long, duration: Long) {
    // Stored so that updateState can reset the label to the full length.
    this.duration = duration
    // Remaining seconds are clamped at 0. A duration of 65000 with progress 5000 gives 60.0, shown
    // as 60". Progress 64500 gives 0.5, which toInt truncates to 00".
    var timer = (this.duration - progress) / 1000f
    if (timer < 0) {
      timer = 0f
    }
    val time = String.format("%02d\"", timer.toInt())
    durationView.text = time
  }

  /**
   * Only rythmStyle is read, defaulting to 0. The TypedArray is recycled even if reading throws.
   */
  fun readAttributes(attrs: AttributeSet?) {
    if (attrs == null) return
    val array = context.obtainStyledAttributes(attrs, R.styleable.BXRhythmAudioPlayerView)
    try {
      rhythmStyle = array.getInt(R.styleable.BXRhythmAudioPlayerView_rythmStyle, 0)
    } finally {
      array.recycle()
    }
  }

  /**
   * When isAnimation is true, the stop transition is shown and started, and animationCallback
   * swaps in the static icon when it ends. When it is false, the stop icon is set at once.
   */
  fun updateState(isAnimation: Boolean = true) {
    if (isAnimation) {
      val stop = toStopApngDrawable
      if (stop != null) {
        playImage.setImageDrawable(stop)
        stop.k()
        stop.m(1)
        stop.start()
      }
    } else {
      playImage.setImageResource(stopRes)
    }
    // For a 65000 ms clip, the label resets to 65".
    onProgress(0, duration)
    rhythmImage.setImageResource(stateRhythmRes)
    rhythmApngDrawable?.stop()
  }

  /**
   * The rhythm resumes only when AudioManager reports this view's tag as current.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    val drawable = rhythmApngDrawable
    if (drawable != null && AudioManager.isCurrentUrl(tagId)) {
      rhythmImage.setImageDrawable(drawable)
      drawable.start()
    }
  }

  /**
   * Stops the rhythm so it does not keep running while detached.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    val drawable = rhythmApngDrawable
    drawable?.stop()
  }
}
