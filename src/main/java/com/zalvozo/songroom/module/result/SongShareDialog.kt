/*
 * Shows a song PK result as a share card in a dialog and lets the user save the card as an image
 * or share it. newInstance packs the result and the user's profile into the fragment arguments,
 * onCreate reads them back, and onViewCreated fills the card and wires the two buttons. Both
 * buttons render the card container shareImageRL through generateBitmap and save it with
 * ImageFileSaver. The saved file is kept in mFile, so the share button reuses an image that is
 * already saved and hands its path to ShareDialog.
 */
package com.zalvozo.songroom.module.result

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.lux2.LuxToast
import app.user2.UserManager
import app.util7.ImageFileSaver
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.kotlin.baseui.BaseKotlinDialogFragment
import com.zalvozo.songroom.model.Myselef
import com.zalvozo.songroom.model.PkResultDTO
import com.velvatra.share.share.model.ShareModel
import java.io.File
import android.widget.RelativeLayout
import android.widget.TextView
import com.elralix.ui.widget.yppmageview.YppImageView
import com.zalvozo.songroom.widget.SingerHeadView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import share2.ShareDialog
import app.text2.dp2pxFloat
import app.text2.orDefault

class SongShareDialog : BaseKotlinDialogFragment() {

    /**
     * Image file of the rendered card, set by either button; the share button saves again only
     * while this is null.
     */
    var mFile: File? = null
    /**
     * Filled in onCreate from the arguments; it stays null when the argument is missing or has
     * another type.
     */
    var mPkResult: PkResultDTO? = null
    var mySelf: Myselef?=null

    // The views of song_pk_share_dialog, looked up in this dialog's view.
    private val ribbonImage get() = view?.findViewById<YppImageView>(R.id.ribbonImage)
    private val crown get() = view?.findViewById<YppImageView>(R.id.crown)
    private val successHeadband get() = view?.findViewById<YppImageView>(R.id.successHeadband)
    private val successSinger get() = view?.findViewById<SingerHeadView>(R.id.successSinger)
    private val nameTv get() = view?.findViewById<TextView>(R.id.nameTv)
    private val shareTitleTv get() = view?.findViewById<TextView>(R.id.shareTitleTv)
    private val reaceName get() = view?.findViewById<TextView>(R.id.reaceName)
    private val logoImageView get() = view?.findViewById<YppImageView>(R.id.logoImageView)
    private val wxImageView get() = view?.findViewById<YppImageView>(R.id.wxImageView)
    private val LogoTitleTv get() = view?.findViewById<TextView>(R.id.LogoTitleTv)
    private val LogoSubTitleTv get() = view?.findViewById<TextView>(R.id.LogoSubTitleTv)
    private val downLoadImageView get() = view?.findViewById<YppImageView>(R.id.downLoadImageView)
    private val shareImageRL get() = view?.findViewById<RelativeLayout>(R.id.shareImageRL)
    private val shareImageView get() = view?.findViewById<YppImageView>(R.id.shareImageView)

    /**
     * Keys written by newInstance and read back in onCreate, so the two must match.
     */
    companion object {
        const val PK_PARAMS = "pk_params"
        const val MYSELF_PARAMS="myself_params"
        /**
         * 建议用这种方式来获取Dialog实例，而非直接 new
         */
        fun newInstance(pkResult: PkResultDTO?,mySelf: Myselef?): SongShareDialog {
            AppMethodBeat.i(66779)
            val fragment = SongShareDialog()
            val bundle = Bundle()
            bundle.putSerializable(PK_PARAMS, pkResult)
            bundle.putSerializable(MYSELF_PARAMS, mySelf)
            fragment.arguments = bundle
            AppMethodBeat.o(66779)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(66805)
        super.onCreate(savedInstanceState)
        // The as? cast gives null instead of throwing when the stored value is absent or of
        // another type.
        mPkResult = arguments?.getSerializable(PK_PARAMS)as? PkResultDTO
        mySelf = arguments?.getSerializable(MYSELF_PARAMS)as? Myselef
        AppMethodBeat.o(66805)
    }

    override fun getLayoutResId(): Int {
        return R.layout.song_pk_share_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppMethodBeat.i(66808)
        super.onViewCreated(view, savedInstanceState)
        // 拦截返回键，不关闭弹窗
        this.dialog?.setOnKeyListener { dialog, keyCode, event ->
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
        }
        // orDefault(false) treats a null result or a null isWin as a loss. Loss uses INVISIBLE
        // rather than GONE, so the ribbon, crown and headband keep their space and the layout does
        // not shift.
        if (mPkResult?.isWin.orDefault(false)) {
            ribbonImage?.visibility = View.VISIBLE
            crown?.visibility = View.VISIBLE
            successHeadband?.visibility = View.VISIBLE
        } else {
            ribbonImage?.visibility = View.INVISIBLE
            crown?.visibility = View.INVISIBLE
            successHeadband?.visibility = View.INVISIBLE
        }
        successSinger?.singerHead?.load(mySelf?.avatar)
        successSinger?.singerBorder?.load(mySelf?.board)
        nameTv?.let {
            // The name comes from UserManager, not from mySelf, while the avatar and border above
            // come from mySelf.
            it.text= UserManager.getInstance().nickname
        }
        shareTitleTv?.text=mPkResult?.shareInfo?.shareTitle
        reaceName?.text=mPkResult?.raceName
        // The same shareInfo logo is loaded into both the logo and the wx image views.
        logoImageView?.load(mPkResult?.shareInfo?.logo)
        wxImageView?.load(mPkResult?.shareInfo?.logo)
        LogoTitleTv?.text=mPkResult?.shareInfo?.logoTitle
        LogoSubTitleTv?.text=mPkResult?.shareInfo?.logoSubTitle
        downLoadImageView?.setOnClickListener {
            AppMethodBeat.i(66792)
            // Runs on the main dispatcher; the loading dialog is shown before the save and
            // dismissed after it, then the share dialog itself closes.
            MainScope().launch {
                context?.let { ctx ->
                    val loadingDialog = LuxToast.createLoadingDialog(ctx, "保存中")
                    this@SongShareDialog.mFile =
                        ImageFileSaver.saveBitmap(ctx, this@SongShareDialog.shareImageRL?.generateBitmap())
                    loadingDialog.dismiss()
                    this@SongShareDialog.dismiss()
                }
            }
            AppMethodBeat.o(66792)
        }
        shareImageView?.setOnClickListener {
            AppMethodBeat.i(66796)
            // Saving is done only once; later taps share the cached file.
            if (mFile == null) {
                mFile = ImageFileSaver.saveBitmap(context, shareImageRL?.generateBitmap())
            }
            shareFile(mFile!!)
            AppMethodBeat.o(66796)
        }
        AppMethodBeat.o(66808)
    }

    /**
     * Builds a ShareModel from the file's absolute path with fixed type codes per channel and
     * shows the share sheet in the parent fragment manager.
     */
    private fun shareFile(file: File) {
        AppMethodBeat.i(66809)
        val shareModel = ShareModel()
        shareModel.imgFilePath = file.absolutePath
        shareModel.wechatType = 102
        shareModel.wechatTimelineType = 105
        shareModel.qqType = 107
        shareModel.qqZoneType = 109
        val builder = ShareDialog.Builder(shareModel)
        val dialog = builder.build()
        dialog.show(parentFragmentManager)
        AppMethodBeat.o(66809)
    }

    /**
     * Only calls super, bracketed by the same tracing markers as the other methods.
     */
    override fun onDestroyView() {
        AppMethodBeat.i(66822)
        super.onDestroyView()
        AppMethodBeat.o(66822)
    }

    /**
     * 将 View 绘制成四角裁成圆角的 Bitmap
     */
    fun View.generateBitmap(): Bitmap {
        AppMethodBeat.i(66810)
        clearFocus()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        draw(canvas)

        val paint = Paint()
        paint.isAntiAlias = true
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        paint.color = Color.TRANSPARENT //透明

        // Corner radius, used for both axes of the rounded rectangle.
        val r = dp2pxFloat(8f)
        val path1 = Path()
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        path1.addRect(rectF, Path.Direction.CCW)
        val path2 = Path()
        path2.addRoundRect(rectF, r, r, Path.Direction.CCW)
        // Full rectangle minus the rounded rectangle leaves only the four corner slivers. For a
        // 300 by 200 bitmap with r of 24, each corner loses the area outside a 24-unit quarter
        // circle.
        path1.op(path2, Path.Op.DIFFERENCE)
        // CLEAR mode wipes the pixels under the path regardless of the paint colour, so the
        // slivers become transparent.
        canvas.drawPath(path1, paint)
        AppMethodBeat.o(66810)
        return bitmap
    }

    override fun windowMode(): Int {
        return 1
    }
}
