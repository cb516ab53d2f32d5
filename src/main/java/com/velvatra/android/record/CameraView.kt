package com.velvatra.android.record

import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout

/**
 * The camera's preview. setFacing picks the front or back camera (Camera.CameraInfo.CAMERA_FACING_*)
 * for the next open(); open() starts the preview on this view, close() stops it and frees the
 * camera. getCameraImpl() is the open camera, for a recorder; null while closed.
 */
class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), SurfaceHolder.Callback {

    private val surface = SurfaceView(context)
    private var facing = Camera.CameraInfo.CAMERA_FACING_BACK
    private var camera: Camera? = null
    private var surfaceReady = false

    init {
        addView(surface, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        surface.holder.addCallback(this)
    }

    fun setFacing(facing: Int) {
        this.facing = facing
    }

    fun getCameraImpl(): Camera? = camera

    /** Opens the camera of the chosen facing (the first camera when none faces that way). */
    fun open() {
        if (camera != null) return
        var id = 0
        val info = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, info)
            if (info.facing == facing) {
                id = i
                break
            }
        }
        camera = Camera.open(id)
        if (surfaceReady) startPreview()
    }

    fun close() {
        camera?.let {
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    private fun startPreview() {
        camera?.let {
            it.setPreviewDisplay(surface.holder)
            it.startPreview()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        camera?.stopPreview()
    }
}
