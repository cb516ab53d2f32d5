/*
 * Decides whether the app's debug tools are active and exposes that state through the debug
 * service interface. The static debugEnabled flag is the shared switch: init sets it in a debug
 * environment, and attachToActivity sets it after a server check. hidePanel clears it while
 * undoing the floating window, the lifecycle callbacks, the proxy and the mock pref. Several
 * queries instead read the stored API environment from DebugPrefs, falling back to the PRO value
 * when none is stored.
 */
package com.velvatra.debug.online.debug;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.ApiServiceManager;
import com.elralix.net.lift.NetSubscriber;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.debug.config.ApiEnv;
import com.velvatra.debugservice.IDebugService;
import com.velvatra.environment.EnvironmentService;

import api.DebugApi;
import floatwindow.FloatWindowManager;
import lifecycle.DebugLifecycleCallbacks;
import debugprefs.DebugPrefs;
import requestlog.RequestRecorder;

import java.util.Map;

@Route(path = "/debug_online/service")
public class DebugServiceImpl implements IDebugService {
	/**
	 * Static, so every instance and the static isDebugMode read the same value.
	 */
	public static boolean debugEnabled = false;

	/**
	 * Stays null until init runs in a debug environment or attachToActivity runs while debugging
	 * is off; hidePanel checks for null before unregistering.
	 */
	public Application application;

	@Override
	public void init(Context context) {
		if (PatchDispatcher.dispatch(new Object[]{context}, this, false, 3474, 10).isSupported) {
			return;
		}
		AppMethodBeat.i(838);
		if (isDevEnvironment()) {
			// The cast needs the Application context; passing an Activity here throws
			// ClassCastException.
			application = (Application) context;
			application.registerActivityLifecycleCallbacks(DebugLifecycleCallbacks.getInstance());
			debugEnabled = true;
			Log.i("DebugService", "isDev");
		}
		AppMethodBeat.o(838);
	}

	// 当前接口环境为 UAT 时返回 true
	@Override
	public boolean isDebugging() {
		PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3474, 2);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		AppMethodBeat.i(830);
		if (!EnvironmentService.getInstance().isDebug()) {
			AppMethodBeat.o(830);
			return false;
		}
		// With no stored key, the default PRO value is compared against UAT, so a fresh debug
		// build returns false.
		boolean isUat = TextUtils.equals(ApiEnv.UAT.getValue(), DebugPrefs.get("key_api_env", ApiEnv.PRO.getValue()));
		AppMethodBeat.o(830);
		return isUat;
	}

	// 非测试环境，或当前接口环境为 PRO 时返回 true
	@Override
	public boolean shouldShowFloat() {
		PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3474, 3);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		AppMethodBeat.i(831);
		if (!EnvironmentService.getInstance().isDebug()) {
			AppMethodBeat.o(831);
			return true;
		}
		// Example: no stored key gives PRO, so this returns true; a stored UAT or DEV value
		// returns false.
		boolean isPro = TextUtils.equals(ApiEnv.PRO.getValue(), DebugPrefs.get("key_api_env", ApiEnv.PRO.getValue()));
		AppMethodBeat.o(831);
		return isPro;
	}

	// 打开调试面板
	@Override
	public void showPanel() {
		if (PatchDispatcher.dispatch(new Object[0], this, false, 3474, 0).isSupported) {
			return;
		}
		AppMethodBeat.i(828);
		ARouter.getInstance().build("/debug/menu").navigation();
		AppMethodBeat.o(828);
	}

	// 当前接口环境为 DEV 时返回 true
	@Override
	public boolean isPanelOpen() {
		PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3474, 1);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		AppMethodBeat.i(829);
		if (!EnvironmentService.getInstance().isDebug()) {
			AppMethodBeat.o(829);
			return false;
		}
		// Only an explicitly stored DEV value yields true; the PRO default yields false.
		boolean isDev = TextUtils.equals(ApiEnv.DEV.getValue(), DebugPrefs.get("key_api_env", ApiEnv.PRO.getValue()));
		AppMethodBeat.o(829);
		return isDev;
	}

	// 调试已启用且打开了 mock 开关时返回 true
	@Override
	public boolean isOverlayShown() {
		PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3474, 5);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		AppMethodBeat.i(833);
		// The && short-circuits, so the mock pref is not read while debugging is off.
		boolean isShowDevOverlay = isEnabled() && DebugPrefs.get("key_mock", Boolean.FALSE);
		AppMethodBeat.o(833);
		return isShowDevOverlay;
	}

	@Override
	public boolean isEnabled() {
		return debugEnabled;
	}

	/**
	 * Returns its argument, but no caller here uses the value.
	 */
	private static boolean setDebugEnabled(boolean enabled) {
		debugEnabled = enabled;
		return enabled;
	}

	// 服务端确认后启用调试悬浮窗
	@SuppressLint("CheckResult")
	@Override
	public void attachToActivity(Activity activity) {
		if (PatchDispatcher.dispatch(new Object[]{activity}, this, false, 3474, 7).isSupported) {
			return;
		}
		AppMethodBeat.i(835);
		// Each call made while the flag is false sends a new check, so several activities can
		// start several requests before any answer arrives.
		if (!debugEnabled) {
			// Kept so hidePanel can unregister the callbacks; init also sets the field.
			application = activity.getApplication();
			DebugApi.checkDebugEnabled().subscribeWith(new NetSubscriber<Boolean>() {
				@Override
				public void onSuccess(Boolean enabled) {
					if (PatchDispatcher.dispatch(new Object[]{enabled}, this, false, 3473, 0).isSupported) {
						return;
					}
					AppMethodBeat.i(826);
					// A null answer counts as no. The !debugEnabled test means only the first
					// positive answer registers the callbacks and shows the window when several
					// requests are in flight.
					if (enabled != null && enabled && !debugEnabled) {
						setDebugEnabled(true);
						application.registerActivityLifecycleCallbacks(DebugLifecycleCallbacks.getInstance());
						FloatWindowManager.getInstance().show(activity);
						// Must come after setDebugEnabled(true), because isOverlayShown returns
						// false while the flag is off.
						if (isOverlayShown()) {
							ApiServiceManager.getInstance().setProxyEnabled(true);
						}
					}
					AppMethodBeat.o(826);
				}
			});
		}
		AppMethodBeat.o(835);
	}

	// 释放用于调试模式的悬浮框
	@Override
	public void hidePanel() {
		if (PatchDispatcher.dispatch(new Object[0], this, false, 3474, 9).isSupported) {
			return;
		}
		AppMethodBeat.i(837);
		if (debugEnabled) {
			FloatWindowManager.getInstance().dismiss();
			if (application != null) {
				application.unregisterActivityLifecycleCallbacks(DebugLifecycleCallbacks.getInstance());
			}
			setDebugEnabled(false);
			// 关闭代理
			ApiServiceManager.getInstance().setProxyEnabled(false);
			// With key_mock reset, a later enable finds isOverlayShown false and leaves the proxy
			// off.
			DebugPrefs.put("key_mock", false);
		}
		// 处理Dev环境
		if (isDevEnvironment()) {
			// In a debug environment the window can be showing while debugEnabled is false, so it
			// is checked separately here and its switch pref is turned off.
			if (FloatWindowManager.getInstance().isShowing()) {
				DebugPrefs.put("float_window_switch", false);
				FloatWindowManager.getInstance().dismiss();
			}
		}
		AppMethodBeat.o(837);
	}

	public static boolean isDebugMode() {
		PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 3474, 11);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		AppMethodBeat.i(839);
		// True when either the window is showing or the flag is set; either one alone is enough.
		boolean isDebug = FloatWindowManager.getInstance().isShowing() || debugEnabled;
		AppMethodBeat.o(839);
		return isDebug;
	}

	public static boolean isDevEnvironment() {
		PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 3474, 12);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		AppMethodBeat.i(840);
		boolean isDev = EnvironmentService.getInstance().isDebug();
		AppMethodBeat.o(840);
		return isDev;
	}

	// 返回当前正在使用的 Mock Url
	@Override
	public String getDebugInfo() {
		PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3474, 4);
		if (result.isSupported) {
			return (String) result.result;
		}
		AppMethodBeat.i(832);
		// Empty when debugging is off or when no mock URL is stored.
		String mockUrl = isEnabled() ? DebugPrefs.get("key_mock_url", "") : "";
		AppMethodBeat.o(832);
		return mockUrl;
	}

	@Override
	public void setExtraParams(Map<String, Object> extraCustomerParams) {
		if (PatchDispatcher.dispatch(new Object[]{extraCustomerParams}, this, false, 3474, 6).isSupported) {
			return;
		}
		AppMethodBeat.i(834);
		// Null or empty maps are skipped, so the recorder only receives maps with at least one
		// entry.
		if (extraCustomerParams != null && !extraCustomerParams.isEmpty())
			RequestRecorder.getInstance().addExtraParams(extraCustomerParams);
		AppMethodBeat.o(834);
	}
}
