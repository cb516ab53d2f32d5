/*
 * Shows the permission settings returned by UserSettingsRepository, keeps only entries whose
 * isPermissionValid check passes, and lets the user act on each row. Each row's subtitle shows the
 * current grant state from isPermissionGranted, and that state is cached in permissionStates so
 * the click handler can tell granted rows from denied ones. A tap either navigates through ARouter
 * to the entry's scheme, requests the mapped runtime or overlay permission, or opens the system
 * app-details page. After the first load, needRefresh makes onResume rebind every row, so changes
 * made in system settings show up on return.
 */
package com.mt.aboutme.activity

import aboutme.api.UserSettingsRepository
import adapter.ChildClickListener
import adapter.LayoutItem
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.dialog2.enableLeftBack
import app.lux2.LuxToast
import app.permission.PermissionRequester
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.aboutme.R
import com.mt.aboutme.net.response.PermissionSetting
import com.mt.repository.base.MTBaseActivity
import com.velvatra.lux.widget.cell.LuxBaseCell
import com.bx.core.base.SmartRecycleView
import overlay.OverlayPermission
import permissioncheck.PermissionChecker
import app.text2.dp2px
import app.text2.setTopPadding
import app.text2.setVisible

/**
 * Registered with ARouter under this path, so other code opens the screen by path rather than by
 * class.
 */
@Route(path = "/about/permission")
class PermissionSettingActivity : MTBaseActivity() {

    /**
     * A null helper makes isPermissionGranted report every runtime permission as not granted.
     */
    private var permissionHelper: PermissionChecker? = null
    /**
     * Keyed by PermissionSetting.key and written on each bind of a non-COMMON row. Holds only rows
     * that have been bound at least once, so an unbound key reads as null, not false.
     */
    private var permissionStates: HashMap<String?, Boolean>? = null
    /**
     * Stays false until the first successful load, so onResume does nothing before the list has
     * data.
     */
    private var needRefresh: Boolean = false

    override fun createViewModel() {
        AppMethodBeat.i(152266);
        super.createViewModel()
        // Both fields are set here; while permissionStates is still null, updatePermissionItem
        // shows the subtitle but caches nothing.
        permissionHelper = PermissionChecker(this)
        permissionStates = HashMap()
        AppMethodBeat.o(152266);
    }

    override fun getLayoutId() = R.layout.activity_permission_setting

    override fun initToolbar() {
        AppMethodBeat.i(152267);
        super.initToolbar()
        // The back button is enabled only if setTitle returns a non-null toolbar.
        luxToolbar?.setTitle(com.velvatra.lux.utils.getString(R.string.permission_setting_title))?.let {
            it.enableLeftBack(this)
        }
        AppMethodBeat.o(152267);
    }

    override fun initView() {
        AppMethodBeat.i(152268);
        super.initView()
        // The list is a single fixed page with paging and pull-to-refresh turned off, so
        // loadContent triggers requestData once.
        findViewById<SmartRecycleView>(R.id.recyclerView).enableLoadMore(false)
            .enableRefresh(false)
            .setPaddingSetter {
                AppMethodBeat.i(152231);
                // The 8dp top gap, with clipToPadding off, lets rows scroll through the padding
                // instead of being clipped at it.
                setTopPadding(8.dp2px())
                clipToPadding = false
                AppMethodBeat.o(152231);
            }
            .addItem(object : LayoutItem<PermissionSetting>(R.layout.item_permission_setting) {
                override fun bind(holder: BaseHolder, data: PermissionSetting, position: Int) {
                    AppMethodBeat.i(152237);
                    super.bind(holder, data, position)
                    val permissionItem = holder.getView<LuxBaseCell>(R.id.permission_item)
                    permissionItem?.setTitle(data.title)

                    val desc = holder.getView<TextView>(R.id.tv_desc)
                    // COMMON rows are links, not permissions: they get a fixed "go view" subtitle
                    // and never write to permissionStates.
                    if (data.key == "COMMON") {
                        permissionItem?.setSubTitle("去查看")
                        desc?.text = data.desc
                    } else {
                        updatePermissionItem(data, permissionItem)
                        desc?.text = data.desc
                    }
                    // The description is hidden when it is null or blank, for example "" or "   ".
                    desc?.setVisible(!data.desc.isNullOrBlank())

                    // Both views are registered, so childClick below gets taps on either one and
                    // tells them apart by view id.
                    holder.addChildClickView(permissionItem)
                    holder.addChildClickView(desc)
                    AppMethodBeat.o(152237);
                }

                override fun bindWithPayloads(
                    holder: BaseHolder,
                    data: PermissionSetting,
                    position: Int,
                    payloads: List<Any>
                ) {
                    AppMethodBeat.i(152239);
                    super.bindWithPayloads(holder, data, position, payloads)
                    // The partial rebind after a grant refreshes only the subtitle and the cached
                    // state; the title and description are left as they were.
                    updatePermissionItem(data, holder.getView<LuxBaseCell>(R.id.permission_item))
                    AppMethodBeat.o(152239);
                }

                private fun updatePermissionItem(
                    data: PermissionSetting,
                    permissionItem: LuxBaseCell?
                ) {
                    AppMethodBeat.i(152241);
                    // The subtitle reads "enabled" when granted and "go to settings" otherwise,
                    // and the same boolean goes into the cache.
                    val isGranted = isPermissionGranted(data.key)
                    permissionItem?.setSubTitle(if (isGranted) "已开启" else "去设置")
                    permissionStates?.put(data.key, isGranted)
                    AppMethodBeat.o(152241);
                }
            })
            .childClick(object : ChildClickListener {
                override fun onClick(view: View?, baseHolder: BaseHolder, data: Any) {
                    AppMethodBeat.i(152252);
                    // The listener receives data as Any, so taps on anything that is not a
                    // PermissionSetting are ignored, with the trace exit still paired before
                    // returning.
                    if (data !is PermissionSetting) {
                        AppMethodBeat.o(152252);
                        return
                    }
                    when {
                        view?.id == R.id.permission_item -> {
                            // A COMMON row with a null or empty scheme does nothing when tapped.
                            if (data.key == "COMMON") {
                                // 跳转
                                if (TextUtils.isEmpty(data.scheme)) {
                                    AppMethodBeat.o(152252);
                                    return
                                }
                                ARouter.getInstance().build(data.scheme).navigation()
                            } else {
                                // 申请权限
                                requestPermissionFor(data.key, baseHolder.layoutPosition)
                            }
                        }
                        // A tap on the description navigates for any key, COMMON or not, as long
                        // as a scheme is present.
                        view?.id == R.id.tv_desc -> {
                            if (!TextUtils.isEmpty(data.scheme)) {
                                ARouter.getInstance().build(data.scheme).navigation()
                            }
                        }
                    }
                    AppMethodBeat.o(152252);
                }

                private fun requestPermissionFor(key: String?, position: Int) {
                    AppMethodBeat.i(152253);
                    // The overlay permission has no runtime permission array, so it skips the
                    // permissionStates check and always goes straight to OverlayPermission.
                    if ("FLOATING_WINDOW" == key) {
                        OverlayPermission.requestOverlayPermission(this@PermissionSettingActivity)
                        AppMethodBeat.o(152253);
                        return
                    }
                    // CALENDAR maps to both read and write, which matches isPermissionGranted
                    // requiring both. Unknown keys end up as an empty array, which makes
                    // requestPermissionsIfNeeded open app settings.
                    val permissions = when (key) {
                        "PHONE" -> arrayOf(Manifest.permission.READ_PHONE_STATE)
                        "LOCATION" -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                        "FILE" -> arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        "CALL" -> arrayOf(Manifest.permission.CALL_PHONE)
                        "MICROPHONE" -> arrayOf(Manifest.permission.RECORD_AUDIO)
                        "CAMERA" -> arrayOf(Manifest.permission.CAMERA)
                        "CALENDAR" -> arrayOf(
                            Manifest.permission.WRITE_CALENDAR,
                            Manifest.permission.READ_CALENDAR
                        )
                        else -> null
                    } ?: emptyArray<String>()
                    requestPermissionsIfNeeded(
                        key,
                        permissions,
                        position
                    )
                    AppMethodBeat.o(152253);
                }

                private fun requestPermissionsIfNeeded(
                    key: String?,
                    permissions: Array<String>,
                    position: Int
                ) {
                    AppMethodBeat.i(152254);
                    // Opens app settings instead of prompting in three cases: the row was last
                    // seen as granted (revoking has to happen there), no permission is mapped, or
                    // the API level is below 23, where runtime requests do not apply.
                    if (permissionStates?.get(key) == true
                        || permissions.isEmpty()
                        || Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    ) {
                        openAppDetailSettings()
                        AppMethodBeat.o(152254);
                        return
                    }
                    // Read before the request so it can be compared with the value read
                    // afterwards. Only the first array entry is checked, so for CALENDAR only
                    // WRITE_CALENDAR decides this.
                    val showRequestPermissionRationale =
                        shouldShowRequestPermissionRationale(permissions[0])
                    PermissionRequester.requestPermissions(
                        this@PermissionSettingActivity,
                        "bxSetting",
                        permissions
                    ) { result ->
                        AppMethodBeat.i(152246);
                        if (result) {
                            // Only the tapped row is rebound, with a payload, so it goes through
                            // bindWithPayloads. The position is the layoutPosition captured at tap
                            // time.
                            findViewById<SmartRecycleView>(R.id.recyclerView).adapter.notifyItemChanged(position, "permissionPayload")
                        } else if (showRequestPermissionRationale || shouldShowRequestPermissionRationale(
                                permissions[0]
                            )
                        ) {

                        } else {
                            // 被永久拒绝
                            openAppDetailSettings()
                        }
                        AppMethodBeat.o(152246);
                    }
                    AppMethodBeat.o(152254);
                }
            })
            .requestData(this) {
                AppMethodBeat.i(152256);
                // The value returned here is delivered to onRequestDataSuccess as an
                // ArrayList<PermissionSetting>.
                val result = UserSettingsRepository.getPermissionSettings()
                AppMethodBeat.o(152256);
                result
            }
            .onRequestDataSuccess<ArrayList<PermissionSetting>> {
                AppMethodBeat.i(152264);
                val result = ArrayList<PermissionSetting>()
                for (setting in it) {
                    // Each entry decides its own validity; dropped entries are never shown and
                    // never cached.
                    if (setting.isPermissionValid(setting.key)) {
                        result.add(setting)
                    }
                }
                findViewById<SmartRecycleView>(R.id.recyclerView).items(result)
                // From now on every onResume rebinds the loaded rows.
                needRefresh = true
                AppMethodBeat.o(152264);
            }
            .loadContent()
        AppMethodBeat.o(152268);
    }

    /**
     * 跳转到应用的权限页
     */
    private fun openAppDetailSettings() {
        AppMethodBeat.i(152270);
        try {
            // This action string is the platform's application-details settings action, and the
            // package URI points it at this app.
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        } catch (e: Exception) {
            // If no activity can handle the intent, the user is asked to open the app management
            // page by hand.
            LuxToast.showText("请打开应用管理页面进行设置")
            e.printStackTrace()
        }
        AppMethodBeat.o(152270);
    }

    private fun isPermissionGranted(key: String?): Boolean {
        AppMethodBeat.i(152269);
        // COMMON and any unknown key fall through to false.
        val result = when (key) {
            "PHONE" -> permissionHelper?.isGranted(Manifest.permission.READ_PHONE_STATE) == true
            "LOCATION" -> permissionHelper?.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) == true
            "FILE" -> permissionHelper?.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) == true
            "CALL" -> permissionHelper?.isGranted(Manifest.permission.CALL_PHONE) == true
            "MICROPHONE" -> permissionHelper?.isGranted(Manifest.permission.RECORD_AUDIO) == true
            "CAMERA" -> permissionHelper?.isGranted(Manifest.permission.CAMERA) == true
            "FLOATING_WINDOW" -> OverlayPermission.hasOverlayPermission()
            "CALENDAR" -> {
                // Calendar counts as granted only when both write and read are granted.
                permissionHelper?.isGranted(Manifest.permission.WRITE_CALENDAR) == true && permissionHelper?.isGranted(
                    Manifest.permission.READ_CALENDAR
                ) == true
            }
            else -> false
        }
        AppMethodBeat.o(152269);
        return result
    }

    override fun onResume() {
        AppMethodBeat.i(152271);
        super.onResume()
        if (needRefresh) {
            findViewById<SmartRecycleView>(R.id.recyclerView).dispatchOnAttachedToWindow()
            // Re-sets the adapter's own data, so every row goes through a full bind again. This
            // refreshes subtitles and permissionStates after the user returns from a permission
            // dialog or the settings page.
            findViewById<SmartRecycleView>(R.id.recyclerView).items(findViewById<SmartRecycleView>(R.id.recyclerView).adapter.data)
        }
        AppMethodBeat.o(152271);
    }

    override fun needToolBar() = true

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus);
    }
}
