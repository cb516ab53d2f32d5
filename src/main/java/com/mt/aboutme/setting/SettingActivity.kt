/*
 * Shows a settings list and lets the user clear the app's cache and log out. initExtra builds
 * fixed rows into settingInfos, and initView wraps that same list in MultiSettingAdapter, adds a
 * logout footer and starts the cache-size count. initViewModel later puts server-loaded rows at
 * the top. The cache row is the shared cacheInfo object in that list, so the background size count
 * and the clear both change its rightText and then redraw the adapter. Rows added in initExtra
 * appear only if it runs before initView builds the adapter.
 */
package com.mt.aboutme.setting

import app.setting.MultiSettingAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import aboutme.api.UserSettingsRepository
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.aboutme.net.response.SettingInfo
import com.mt.repository.base.MTBaseActivity
import com.elralix.net.lift.ResultSubscriber
import com.elralix.net.lift.RxSchedulers
import com.velvatra.accountservice.AccountService
import com.velvatra.environment.EnvironmentService
import com.velvatra.lux.utils.LuxShapeBuilder
import com.velvatra.lux.utils.getColor as getResColor
import com.velvatra.lux.utils.getDimensionPixelSize as getResDimension
import com.velvatra.lux.utils.getDrawable as getResDrawable
import com.velvatra.lux.utils.getString as getResString
import com.velvatra.lux.widget.cell.LuxBaseCell
import ui.dialog2.AlertDialogHelper
import files.FileUtils
import app.fragments.FragmentUtils
import app.meta.AppInfo
import app.net.livedata.observeResult
import app.profile.AboutViewModel
import app.setting.SettingViewModel
import app.res.ColorRes2
import app.res.DimenRes2
import app.res.IdRes2
import app.res.LayoutRes2
import app.res.StringRes2
import app.settings.WebUrls
import app.lux2.LuxToast
import app.dialog2.enableLeftBack
import widget.DialogUtils
import java.io.File
import java.text.DecimalFormat
import java.util.concurrent.Callable
import app.text2.dp2px
import app.text2.setTopMargin

/**
 * Registers this screen under the ARouter path "/about/setting" so other code can open it by that
 * path.
 */
@Route(path = "/about/setting")
class SettingActivity(private val layoutResId: Int = LayoutRes2.activitySetting) : MTBaseActivity() {

    /**
     * Stays null until createViewModel runs, so every use goes through a safe call.
     */
    private var settingViewModel: AboutViewModel? = null
    /**
     * Created on first use, which is the first time a switch row changes.
     */
    private val switchViewModel by lazy { ViewModelProvider(this).get(SettingViewModel::class.java) }

    // true while the cache size is being calculated
    private var cacheClearing = false

    /**
     * Guards deleteCacheFiles, which returns at once unless this is true; only the confirm button
     * of the clear-cache dialog sets it.
     */
    private var deleteAllowed = false
    /**
     * Built once on the first clear and reused by every later loading dialog.
     */
    private var loadingView: View? = null
    private var loadingDialog: Dialog? = null
    /**
     * The same object that sits in settingInfos, so setting its rightText and notifying the
     * adapter updates the cache row on screen.
     */
    private var cacheInfo: SettingInfo? = null
    private var settingAdapter: MultiSettingAdapter? = null
    private var cacheCell: LuxBaseCell? = null
    /**
     * Backing list handed to the adapter; rows are shown in the order they are added here.
     */
    private val settingInfos = ArrayList<SettingInfo>()

    /**
     * Sends the logout request without waiting for its result, then ends the local account session
     * at once.
     */
    private fun logout2() {
        UserSettingsRepository.logout().subscribe(object : ResultSubscriber<String>() {})
        AccountService.getInstance().logout()
    }

    // sizeType: 1 bytes, 2 kilobytes, 3 megabytes, 4 gigabytes
    private fun formatFileSize(fileSize: Long, sizeType: Int): String {
        // "#0.00" always gives two decimals and at least one integer digit, so 0.5 formats as
        // "0.50".
        val decimalFormat = DecimalFormat("#0.00")
        // For example, 5242880 bytes with sizeType 3 gives 5242880 / 1048576 = 5.00, which returns
        // "5.00M"; an unknown sizeType also formats as megabytes.
        return when (sizeType) {
            1 -> decimalFormat.format(fileSize.toDouble()) + "B"
            2 -> decimalFormat.format(fileSize.toDouble() / 1024.0) + "K"
            3 -> decimalFormat.format(fileSize.toDouble() / 1048576.0) + "M"
            // 1.073741824E9 is 1024 cubed, the number of bytes in a gigabyte.
            4 -> decimalFormat.format(fileSize.toDouble() / 1.073741824E9) + "G"
            else -> decimalFormat.format(fileSize.toDouble() / 1048576.0) + "M"
        }
    }

    /**
     * Throws on a bad path are not caught here; each caller wraps this in its own try.
     */
    private fun getFileSize(dirPath: String): Long = FileUtils.getFolderSize(File(dirPath))

    /**
     * Cancel leaves deleteAllowed unchanged; only confirm enables deletion, shows the loading
     * dialog and starts clearCache.
     */
    private fun showClearCacheDialog() {
        val builder = AlertDialogHelper.Builder(this)
        builder.setMessage(getResString(StringRes2.clearCacheConfirm))
        builder.setPositiveButton(getResString(StringRes2.confirm)) { _, _ ->
            deleteAllowed = true
            showLoadingDialog()
            clearCache()
        }
            .setNeutralButton(getResString(StringRes2.cancel), null)
            .show()
    }

    private fun showLoadingDialog() {
        if (loadingView == null) {
            loadingView = LayoutInflater.from(this).inflate(LayoutRes2.dialogLoading, null)
            val drawable = LuxShapeBuilder()
                .solid(Color.parseColor("#B0FDFEFF"))
                .corner(radius = dp2px(11))
                .build()
            loadingView?.background = drawable
            // The text is set only when the view is first inflated.
            loadingView?.findViewById<TextView>(IdRes2.loadingText)?.text = getString(StringRes2.clearingCache)
        }
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createDialog(this, loadingView)
            // The dialog cannot be cancelled by a touch or by back, so it stays up until
            // dismissLoadingDialog runs after the clear.
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.setCancelable(false)
        }
        loadingDialog?.show()
    }

    override fun createViewModel() {
        super.createViewModel()
        ARouter.getInstance().inject(this)
        settingViewModel = ViewModelProvider(this).get(AboutViewModel::class.java)
    }

    override fun getLayoutId(): Int = layoutResId

    override fun initExtra(bundle: Bundle) {
        super.initExtra(bundle)
        // Rows that share a groupName are grouped together; both account rows use the same group.
        settingInfos.add(createSettingInfo("accountSafety", "accountSafety", "账号与安全", WebUrls.getSedanUrl(), "账号"))
        // The schema is empty, so this row is opened by the key check in the click listener and
        // not by the schema branch.
        settingInfos.add(createSettingInfo("teenPage", "teenPage", getResString(StringRes2.teenMode).orEmpty(), "", "账号"))
        settingInfos.add(createSettingInfo("", "privacyPage", getResString(StringRes2.privacy).orEmpty(), "/about/commonSetting", "隐私消息"))
        settingInfos.add(createSettingInfo("msgNotifyPage", "msgNotifyPage", getResString(StringRes2.messageNotify).orEmpty(), "/about/commonSetting", "隐私消息"))
        // Rows with an empty key are matched only by their schema when clicked.
        settingInfos.add(createSettingInfo("", "", getResString(StringRes2.netDiagnose).orEmpty(), "/about/netDiagnose"))
        settingInfos.add(createSettingInfo("", "", getResString(StringRes2.h5Page).orEmpty(), "https://h5.example/pandora/2673"))
        settingInfos.add(
            createSettingInfo("aboutUs", "aboutUs", getResString(StringRes2.aboutUs).orEmpty(), "/about/aboutUs").apply {
                rightText = this@SettingActivity.getString(StringRes2.versionFormat, AppInfo.getVersion())
            }
        )
        // The id is what the click listener checks to find the cache row; its rightText is filled
        // in later by loadCacheSize.
        cacheInfo = createSettingInfo("clearCache", "clearCache", "清除缓存", "")
        cacheInfo?.id = "clearCache"
        settingInfos.add(cacheInfo!!)
        settingInfos.add(createSettingInfo("", "", getResString(StringRes2.help).orEmpty(), WebUrls.getHelpUrl()))
    }

    override fun initToolbar() {
        super.initToolbar()
        // Adds a back arrow to the toolbar when it exists.
        luxToolbar?.let { it.enableLeftBack(this) }
        luxToolbar?.setTitle(StringRes2.settingTitle)
    }

    override fun initView() {
        super.initView()
        val logoutView = TextView(this)
        logoutView.text = "退出登录"
        logoutView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(50))
        logoutView.setTopMargin(dp2px(8))
        logoutView.setTextColor(getResColor(ColorRes2.logoutTextColor))
        logoutView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResDimension(DimenRes2.logoutTextSize).toFloat())
        logoutView.gravity = Gravity.CENTER
        logoutView.background = getResDrawable(ColorRes2.logoutBackground)
        // Logout happens only after the user confirms in a dialog.
        logoutView.setOnClickListener {
            val builder = AlertDialogHelper.Builder(this)
            builder.setMessage(getResString(StringRes2.logoutConfirm))
            builder.setPositiveButton(getResString(StringRes2.confirm)) { dialog, _ ->
                if (!FragmentUtils.isActivityFinished(this)) {
                    dialog.dismiss()
                }
                logout2()
            }
                .setNeutralButton(getResString(StringRes2.cancel), null)
                .show()
        }
        // The adapter holds settingInfos itself, so later changes to those objects appear after a
        // notify.
        settingAdapter = MultiSettingAdapter(settingInfos)
        // A switch row's change is saved on the server; a failed save redraws the rows as stored.
        settingAdapter?.checkedListener = LuxBaseCell.OnCheckedChangeListener { cell, checked ->
            val info = cell?.tag as? SettingInfo
            val key = info?.key
            if (info != null && !key.isNullOrEmpty()) {
                observeResult(switchViewModel.updateSetting(this, key, checked), this,
                    { info.value = if (checked) 1 else 0 }, { settingAdapter?.notifyDataSetChanged() })
            }
        }
        // Clicks are checked in order: the cache row by id, then teenPage by key, then any row
        // with a non-empty schema; other rows do nothing.
        settingAdapter?.setOnItemClickListener { adapter, view, position ->
            val settingInfo = adapter?.getItem(position) as? SettingInfo
            if (settingInfo?.id == "clearCache") {
                // While the size is still being counted, a toast is shown and no clear is offered.
                if (cacheClearing) {
                    LuxToast.showIcon(getString(StringRes2.cacheCalculating))
                } else {
                    cacheCell = view.findViewById(IdRes2.settingCell)
                    showClearCacheDialog()
                }
            } else if (settingInfo?.key == "teenPage") {
                // Opens the teen-mode status page with CLEAR_TOP and NEW_TASK, so it goes through
                // a new task.
                ARouter.getInstance()
                    .build("/lanlavo/status")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
            } else if (!TextUtils.isEmpty(settingInfo?.schema)) {
                // The privacy and message rows share the "/about/commonSetting" route and differ
                // only by the pageKey they pass.
                ARouter.getInstance()
                    .build(settingInfo?.schema)
                    .withString("pageKey", settingInfo?.key)
                    .navigation()
            }
        }
        // The logout text view sits below every row as the list footer.
        settingAdapter?.addFooterView(logoutView)
        findViewById<RecyclerView>(IdRes2.listViewSetting).adapter = settingAdapter
        // Started after the adapter is attached, so the finished count can redraw the cache row.
        loadCacheSize()
    }

    override fun initViewModel() {
        super.initViewModel()
        // The "settingPage" argument picks which settings to load; the observer below gets the
        // result.
        settingViewModel?.loadSettings("settingPage")
        settingViewModel?.settingListData?.observe(this, object : Observer<List<SettingInfo>?> {
            override fun onChanged(settingInfoList: List<SettingInfo>?) {
                // A null or empty result leaves the list with only its fixed rows.
                if (settingInfoList == null || settingInfoList.isEmpty()) {
                    return
                }
                // Server rows go in at position 0, ahead of all the fixed rows.
                settingAdapter?.addData(0, settingInfoList)
            }
        })
    }

    /**
     * Every row built here uses the "rightSlip" module type; groupName is null unless given.
     */
    private fun createSettingInfo(
        groupKey: String,
        key: String,
        title: String,
        scheme: String,
        groupName: String? = null
    ): SettingInfo {
        val settingInfo = SettingInfo(groupKey, key)
        settingInfo.moduleType = "rightSlip"
        settingInfo.title = title
        settingInfo.schema = scheme
        settingInfo.groupName = groupName
        return settingInfo
    }

    /**
     * Counts the internal and external cache sizes off the main thread, formats the sum in
     * megabytes and shows it on the cache row.
     */
    private fun loadCacheSize() {
        register(
            Flowable.fromCallable(Callable<String> {
                cacheClearing = true
                var cacheSize = 0L
                try {
                    // Each folder has its own try, so if one fails (for example, a null
                    // externalCacheDir throws on !!) it counts as 0 and the other is still
                    // measured.
                    cacheSize = getFileSize(EnvironmentService.getInstance().context.cacheDir.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                var externalCacheSize = 0L
                try {
                    externalCacheSize = getFileSize(EnvironmentService.getInstance().context.externalCacheDir!!.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // For example, 3 MB inside plus 1.5 MB outside gives 4718592 bytes, which shows as
                // "4.50M".
                formatFileSize(cacheSize + externalCacheSize, 3)
            })
                .compose(RxSchedulers.ioToMain())
                .subscribe(
                    Consumer<String> { result ->
                        if (!FragmentUtils.isActivityFinished(this)) {
                            cacheClearing = false
                            cacheInfo?.rightText = result
                            settingAdapter?.notifyDataSetChanged()
                        }
                    },
                    Consumer<Throwable> { it.printStackTrace() }
                )
        )
    }

    private fun dismissLoadingDialog() {
        // Copied into a local so the null check and isShowing apply to one stable value.
        val dialog = loadingDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    @SuppressLint("CheckResult")
    private fun clearCache() {
        // Clears both cache folders in the same way loadCacheSize measures them; passing false
        // keeps the top folders themselves.
        Flowable.fromCallable(Callable<Boolean> {
            try {
                deleteCacheFiles(EnvironmentService.getInstance().context.cacheDir.toString(), false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                deleteCacheFiles(EnvironmentService.getInstance().context.externalCacheDir!!.toString(), false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Always emits true; a failure in either folder is only printed.
            true
        })
            .compose(RxSchedulers.ioToMain())
            .subscribe(
                Consumer<Boolean> { _ ->
                    if (!FragmentUtils.isActivityFinished(this)) {
                        // Closes the loading dialog opened by the confirm button.
                        dismissLoadingDialog()
                        // The item is set to zero without measuring again, and the list is redrawn
                        // from it.
                        cacheInfo?.rightText = "0.00M"
                        settingAdapter?.notifyDataSetChanged()
                    }
                },
                Consumer<Throwable> { it.printStackTrace() }
            )
    }

    /**
     * Walks the tree depth first, so each folder's children are handled before the folder itself.
     */
    private fun deleteCacheFiles(filePath: String, shouldDeleteDir: Boolean) {
        if (!deleteAllowed) return
        if (!TextUtils.isEmpty(filePath)) {
            try {
                val fileOrDir = File(filePath)
                if (fileOrDir.isDirectory) {
                    // listFiles returns null for a folder it cannot read, and then no child is
                    // visited.
                    fileOrDir.listFiles()?.forEach { itFile ->
                        deleteCacheFiles(itFile.absolutePath, true)
                    }
                }
                // Children are always called with true, so only the top folder is kept; files are
                // deleted outright.
                if (shouldDeleteDir) {
                    if (!fileOrDir.isDirectory) {
                        fileOrDir.delete()
                    } else {
                        val subFiles = fileOrDir.listFiles()
                        // A folder is deleted only if it is empty after its children are
                        // processed; one child that cannot be deleted keeps its parent.
                        if (subFiles == null || subFiles.isEmpty()) {
                            fileOrDir.delete()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns true, and initToolbar above sets the toolbar's back button and title.
     */
    override fun needToolBar(): Boolean = true

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

    companion object
}
