/*
 * Computes the scale factors and translation that place a video of given size inside a canvas the
 * way each ImageView.ScaleType would, leaving the result in public fields for the caller to read
 * after fitVideo. Each call starts from identity values; fitWidth tells whether the width ratio
 * set the scale.
 */
package view.util2

import android.widget.ImageView
import com.bx.soraka.trace.core.AppMethodBeat

/**
 * *********************************************************
 * ScaleTransform
 *
 *
 * 计算ScaleType中的FitXY, FitCenter, CenterCrop, CenterInside, Center, FitStart和FitEnd
 * 在给定了画布（Canvas）大小和视频大小情况下的
 ***********************************************************
 */
class ScaleTransform {
  var scaleX = 1F

  var scaleY = 1F

  var fitWidth: Boolean = false

  var translateX = 0F

  var translateY = 0F

  private fun reset() {
    translateX = 0f
    translateY = 0f

    scaleX = 1f
    scaleY = 1f

    fitWidth = false
  }

  /**
   * Fit video in specified canvas size
   *
   * @param canvasWidth  canvas width
   * @param canvasHeight canvas height
   * @param videoWidth   video width
   * @param videoHeight  video height
   * @param scaleType    fit scaleType
   */
  fun fitVideo(canvasWidth: Float, canvasHeight: Float, videoWidth: Float, videoHeight: Float, scaleType: ImageView.ScaleType) {
    AppMethodBeat.i(134296)

    // Any zero size returns before reset, so the fields keep their previous values and the
    // divisions below never divide by zero.
    if (canvasWidth == 0f || canvasHeight == 0f || videoWidth == 0f || videoHeight == 0f) {
      AppMethodBeat.o(134296)
      return
    }

    reset()

    val marginW = (canvasWidth - videoWidth) / 2
    val marginH = (canvasHeight - videoHeight) / 2

    val vRatio = videoWidth / videoHeight //视频宽高比
    val cRatio = canvasWidth / canvasHeight //画布宽高比

    val ratioH = canvasHeight / videoHeight //canvas高度与视频高度的比值
    val ratioW = canvasWidth / videoWidth //canvas宽度与视频宽度的比值

    when (scaleType) {
      ImageView.ScaleType.FIT_XY -> {
        val scale = Math.max(ratioW, ratioH)
        fitWidth = ratioW > ratioH
        scaleX = ratioW
        scaleY = ratioH
      }

      // Example: canvas 1080x1920, video 1920x1080; the video is wider in ratio, so both scales
      // are 0.5625, its height becomes 607.5 and translateY is 656.25, centring it vertically.
      ImageView.ScaleType.FIT_CENTER -> if (vRatio > cRatio) {
        fitWidth = true
        scaleX = ratioW
        scaleY = ratioW
        translateY = (canvasHeight - videoHeight * ratioW) / 2
      } else {
        fitWidth = false
        scaleX = ratioH
        scaleY = ratioH
        translateX = (canvasWidth - videoWidth * ratioH) / 2
      }

      ImageView.ScaleType.CENTER -> {
        translateX = marginW
        translateY = marginH
      }

      // Crop scales by the other ratio than FIT_CENTER: with the same sizes, scale is about 1.778,
      // the scaled width about 3413 and translateX about -1167, so both sides overflow equally.
      ImageView.ScaleType.CENTER_CROP -> if (vRatio > cRatio) {
        fitWidth = false
        scaleX = ratioH
        scaleY = ratioH
        translateX = (canvasWidth - videoWidth * ratioH) / 2
      } else {
        fitWidth = true
        scaleX = ratioW
        scaleY = ratioW
        translateY = (canvasHeight - videoHeight * ratioW) / 2
      }

      // Only a video strictly smaller than the canvas on both axes stays unscaled and centred;
      // otherwise it is fitted like FIT_CENTER.
      ImageView.ScaleType.CENTER_INSIDE -> if (videoWidth < canvasWidth && videoHeight < canvasHeight) {
        translateX = marginW
        translateY = marginH
      } else if (vRatio > cRatio) {
        fitWidth = true
        scaleX = ratioW
        scaleY = ratioW
        translateY = (canvasHeight - videoHeight * ratioW) / 2
      } else {
        fitWidth = false
        scaleX = ratioH
        scaleY = ratioH
        translateX = (canvasWidth - videoWidth * ratioH) / 2
      }

      ImageView.ScaleType.FIT_START -> if (vRatio > cRatio) {
        fitWidth = true
        scaleX = ratioW
        scaleY = ratioW
      } else {
        fitWidth = false
        scaleX = ratioH
        scaleY = ratioH
      }

      // The whole leftover space goes before the video, pushing it to the right or bottom edge.
      ImageView.ScaleType.FIT_END -> if (vRatio > cRatio) {
        fitWidth = true
        scaleX = ratioW
        scaleY = ratioW
        translateY = canvasHeight - videoHeight * ratioW
      } else {
        fitWidth = false
        scaleX = ratioH
        scaleY = ratioH
        translateX = canvasWidth - videoWidth * ratioH
      }

      else -> {
        // Any other scale type, such as MATRIX, is scaled to the canvas width with no translation.
        fitWidth = true
        scaleX = ratioW
        scaleY = ratioW
      }
    }
    AppMethodBeat.o(134296)
  }
}
