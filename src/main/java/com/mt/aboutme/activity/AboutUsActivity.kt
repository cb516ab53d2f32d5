/*
 * Shows an about screen as a list: a header with the config's logo and the app version, rows from
 * a loaded config, and a footer with a customer service hint and phone number. createViewModel
 * gets the AboutViewModel, initView builds the row adapter and its click handling, and
 * initViewModel observes the config and then asks the model to load it. Each emitted config adds a
 * header, appends its rows and posts a footer. Tapping the phone number opens a confirm dialog
 * whose call button requests the call permission before opening the dialer.
 */
package com.mt.aboutme.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.enableLeftBack
import app.lux2.LuxToast
import app.meta.AppInfo
import app.permission.PermissionRequester
import app.profile.AboutViewModel
import app.res.IdRes2
import app.res.LayoutRes2
import app.res.StringRes2
import app.text2.DensityUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.aboutme.net.response.AboutUsConfig
import com.mt.aboutme.net.response.AboutUsConfigItem
import com.mt.repository.base.MTBaseActivity
import com.velvatra.adapter.BaseQuickAdapter
import com.velvatra.lux.utils.getString as f
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.lux.widget.cell.LuxBaseCell
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import app.adapter3.BaseViewHolder as c
import ui.dialog2.AlertDialogHelper
import app.text2.setVisible

@Route(path = "/about/aboutUs")
class AboutUsActivity(private val layoutId:Int = LayoutRes2.activity_about_us) : MTBaseActivity() {
    var viewModel: AboutViewModel? = null
    var adapter: BaseQuickAdapter<AboutUsConfigItem, c>? = null
    /**
     * The model is scoped to this activity; initViewModel reaches it only through safe calls, so
     * nothing is observed or loaded if it was never set here.
     */
    override fun createViewModel() {
        AppMethodBeat.i(152068)
        super.createViewModel()
        viewModel = ViewModelProvider(this).get(AboutViewModel::class.java)
        AppMethodBeat.o(152068)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initToolbar() {
        AppMethodBeat.i(152069)
        super.initToolbar()
        luxToolbar?.let {
            it.enableLeftBack(this)
            it.setTitle(StringRes2.about_us)
        }
        AppMethodBeat.o(152069)
    }

    override fun initView() {
        AppMethodBeat.i(152071)
        super.initView()
        adapter = AboutUsItemAdapter(LayoutRes2.item_about_us)
        // A row of type likeUs opens this app's store page through a market URI built from the
        // package name. Any other row with a non-empty url is routed through ARouter, and a row
        // whose url is null or empty does nothing.
        adapter?.setOnItemClickListener { adapter1, view, position ->
            val item = adapter?.data?.get(position)
            when (item?.type) {
                "likeUs" -> {
                    try {
                        val uri = Uri.parse("market://details?id=$packageName")
                        val it = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LuxToast.showIcon("打开应用市场错误")
                    }
                }
                else -> {
                    if (!TextUtils.isEmpty(item?.url)) {
                        ARouter.getInstance().build(item?.url ?: "").navigation()
                    }
                }
            }
        }
        findViewById<RecyclerView>(IdRes2.listViewAboutUs).adapter = adapter
        AppMethodBeat.o(152071)
    }

    override fun initViewModel() {
        AppMethodBeat.i(152072)
        super.initViewModel()
        // Every emission, including a null config, adds a header and posts a footer; rows are
        // appended only when both the config and its itemList are non-null.
        viewModel?.aboutUsData?.observe(this, Observer { config ->
            run {
                addHeader(config)
                config?.let {
                    config.itemList?.let { itemList -> adapter?.addData(itemList) }
                }
                // Posting delays addFooter until the list has handled the header and rows just
                // added, because addFooter reads the list's bottom edge to size the footer.
                findViewById<RecyclerView>(IdRes2.listViewAboutUs).post { addFooter(config) }
            }
        })
        viewModel?.loadAboutUs()
        AppMethodBeat.o(152072)
    }

    class AboutUsItemAdapter(layoutId: Int) : BaseQuickAdapter<AboutUsConfigItem, c>(layoutId) {
        override fun convert(holder: c, item: AboutUsConfigItem?) {
            AppMethodBeat.i(152045)
            holder.bindItem(item)
            AppMethodBeat.o(152045)
        }

        /**
         * The bottom line is hidden only at position data.size, which is the last data row because
         * the header is at position 0. For example, with 3 rows at positions 1, 2 and 3, only
         * position 3 has no line. The divider view and the switch are always hidden.
         */
        fun c.bindItem(item: AboutUsConfigItem?) {
            AppMethodBeat.i(152044)
            val cell = getView<LuxBaseCell>(IdRes2.cellAboutUsItem)
            val divideView = getView<View>(IdRes2.dividerBottom8)
            divideView.setVisible(false)
            val position = absoluteAdapterPosition
            cell.showSwitch(false)
            cell.showBottomLine(position != data.size)
            // the header view takes the first adapter position
            val positionItem = data[position - 1]
            cell.setTitle(positionItem?.title ?: "")
            AppMethodBeat.o(152044)
        }
    }

    private fun addHeader(aboutUsConfig: AboutUsConfig?) {
        AppMethodBeat.i(152073)
        // The header is inflated against the list for its layout params but not attached, since
        // the adapter attaches it through addHeaderView.
        val header = LayoutInflater.from(this).inflate(LayoutRes2.header_about_us, findViewById<RecyclerView>(IdRes2.listViewAboutUs), false)
        val logoImageView = header.findViewById<YppImageView>(IdRes2.ivLogo)
        val versionTextView = header.findViewById<TextView>(IdRes2.tvVersion)
        logoImageView.load(aboutUsConfig?.logoUrl)
        // The version text comes from the app itself, not the config, so a null config still gives
        // a header with the version.
        versionTextView.text = getString(StringRes2.about_us_version, AppInfo.getVersion())
        adapter?.addHeaderView(header)
        AppMethodBeat.o(152073)
    }

    private fun addFooter(aboutUsConfig: AboutUsConfig?) {
        AppMethodBeat.i(152076)
        val footer = LayoutInflater.from(this).inflate(
                LayoutRes2.footer_about_us,
                findViewById<RecyclerView>(IdRes2.listViewAboutUs),
                false
        )
        val mainContent = findViewById<FrameLayout>(IdRes2.layoutAboutUs)
        // This is the space left below the list inside the content frame. For example, a 2000 px
        // frame with the list ending at 1400 px leaves 600 px.
        val bottomHeight = mainContent.height - findViewById<RecyclerView>(IdRes2.listViewAboutUs).bottom
        // Only a gap of at least 200 dp makes the footer take the gap's full height; otherwise it
        // keeps its layout-file size. At a density where 200 dp is 600 px, the 600 px gap just
        // qualifies.
        if (bottomHeight >= DensityUtils.dp2px(200F)) {
            val listContentRect = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomHeight)
            footer.layoutParams = listContentRect
        }
        val hintTextView = footer.findViewById<TextView>(IdRes2.tvServiceTip)
        val serviceCallTextView = footer.findViewById<TextView>(IdRes2.tvServiceNum)
        serviceCallTextView.setOnClickListener(ServiceCallClickListener(this, aboutUsConfig))
        hintTextView.text = aboutUsConfig?.getCustomerDesc(this)
        serviceCallTextView.text = aboutUsConfig?.getCustomerTel(this)
        adapter?.addFooterView(footer)
        AppMethodBeat.o(152076)
    }

    /**
     * Asks for confirmation before dialing. The message is the customer phone number, the positive
     * button hands off to CallConfirmListener, and the neutral cancel button has no listener.
     */
    class ServiceCallClickListener(
            private val activity: AboutUsActivity,
            private val config: AboutUsConfig?
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            AppMethodBeat.i(152043)
            val builder = AlertDialogHelper.Builder(activity)
            builder.setMessage(config?.getCustomerTel(activity))
            val callBuilder = builder.setPositiveButton("呼叫", CallConfirmListener(this))
            callBuilder.setNeutralButton(f(StringRes2.cancel), null)
            callBuilder.show()
            AppMethodBeat.o(152043)
        }

        class CallConfirmListener(private val parent: ServiceCallClickListener) : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                AppMethodBeat.i(152041)
                // A null config or a null phone number does nothing here.
                parent.config?.getCustomerTel(parent.activity)?.let { parent.activity.dialPhone(it) }
                AppMethodBeat.o(152041)
            }
        }
    }

    /**
     * Dialing happens only after the call permission is granted, and a denied request does
     * nothing. ACTION_DIAL opens the dialer with the number filled in rather than placing the
     * call, and a failure to start it shows a toast.
     */
    private fun dialPhone(phoneNumber: String) {
        AppMethodBeat.i(152077)
        //申请拨号权限
        PermissionRequester.requestCallPhonePermission(this, "bxNormal") { granted ->
            if (granted) {
                try {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
                    startActivity(intent)
                } catch (e: Exception) {
                    LuxToast.showIcon(f(StringRes2.call_phone_failed))
                }
            }
        }
        AppMethodBeat.o(152077)
    }

    override fun needToolBar(): Boolean {
        return true
    }

    override fun onWindowFocusChanged(b: Boolean) {
        super.onWindowFocusChanged(b)
        AppMethodBeat.at(this, b)
    }

}
