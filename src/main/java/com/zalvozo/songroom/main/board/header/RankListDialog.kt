package com.zalvozo.songroom.main.board.header

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import com.zalvozo.songroom.R
import com.zalvozo.songroom.databinding.EntsDialogRankListBinding
import com.zalvozo.songroom.kotlin.baseui.BaseKotlinDialogFragment
import com.zalvozo.songroom.orderSong.EntSongOrderSongDialog
import app.bridge.EventBus
import app.fragments.FragmentUtils
import h5.target.H5Fragment
import app.lux2.LuxToast
import webpage.ViewPageCallback
import viewbinding.ViewBindingDelegate

class RankListDialog : BaseKotlinDialogFragment() {
    private val binding : EntsDialogRankListBinding? by ViewBindingDelegate(EntsDialogRankListBinding::class.java
    ) { _ -> view?.findViewById(R.id.root)  }

    private var loadingDialog: Dialog? = null
    private var h5Fragment: H5Fragment? = null
    private var mUrl: String?="";


    companion object {
        const val URL = "url"

        @JvmStatic
        fun newInstance(url: String): RankListDialog {
            val args = RankListDialog()
            val bundle = Bundle()
            args.setUrl(url)
            bundle.putString(URL,url)
            args.arguments = bundle
            return args
        }
    }
    private fun setUrl(url: String) {
        this.mUrl = url
    }
    override fun gravity(): Int {
        return Gravity.BOTTOM
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        mUrl = arguments?.getString(URL)

        // WebView requires this before any WebView is created, so it runs before the H5 fragment
        // is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) WebView.enableSlowWholeDocumentDraw()
        h5Fragment = H5Fragment()
        h5Fragment?.setViewPageCallback(activityH5ViewPage)

        val bundle: Bundle = Bundle()
        bundle.putString(URL, mUrl)
        h5Fragment?.arguments = bundle

        FragmentUtils.replaceFragment(childFragmentManager, h5Fragment!!, R.id.qrH5Container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back is consumed, so only the outside view or the close event dismisses this dialog.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> true
                else -> false
            }
        }
        binding?.vOutside?.setOnClickListener {
            dismiss()
        }
        // When the rank page sends its close event, this dialog closes and the song order dialog
        // opens at index 1.
        EventBus.registerHandler(
            "event_kSongRank_close",
            object : EventBus.EventListener {
                override fun dispatch(payLoad: String) {
                    dismiss()
                    EntSongOrderSongDialog.newInstance().apply { setCurrentIndex(1) }.show(parentFragmentManager)
                }
            }
        )
    }

    override  fun getLayoutResId(): Int {
        return R.layout.ents_dialog_rank_list
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val activityH5ViewPage: ViewPageCallback = object : ViewPageCallback(true, false) {
        override fun showLoading(): Boolean {

            if (FragmentUtils.isActivityFinished(context)) return true
                                       
            // The first call only creates the loading dialog. Later calls show the existing one.
            if (loadingDialog == null)
                 loadingDialog = context?.let { LuxToast.createLoadingDialog(it) }
            else loadingDialog?.show()

            return true
        }

        override fun hideLoading(): Boolean {
            // Dismisses only while the dialog is showing and its activity has not finished.
            if (loadingDialog != null && loadingDialog!!.isShowing && !FragmentUtils.isActivityFinished(
                    loadingDialog!!.context
                )
            ) loadingDialog!!.dismiss()
            return true
        }

        override fun showErrorView(): Boolean {
            return super.showErrorView()
        }

        override fun hideErrorView(): Boolean {
            return super.hideErrorView()
        }
    }

    /**
     * Outside touches are handled by vOutside's click listener instead.
     */
    override fun canceledOnTouchOutside(): Boolean {
        return false
    }

    override fun windowMode(): Int {
        return 1
    }

}
