/*
 * Requests Android runtime permissions through RxPermissions, either singly or as a chain that
 * asks for each permission of an array in turn. A single request returns early when the activity
 * is unusable or the permission is already held. Otherwise it subscribes PermissionResultHandler,
 * which reports to the shared listener and to the caller. A multi request clears the shared denied
 * set, then requestSingleDfs walks the list by index, with each requestSingle callback starting
 * the next step, so dialogs appear one after another. PermissionSingleResultHandler records each
 * refusal, and later steps check it through isDenied so they skip asking again.
 */
package com.velvatra.permission

import android.app.Activity

import com.bx.soraka.trace.core.AppMethodBeat
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer

import permission.PermissionCallback
import app.permission3.PermissionUtils
import schedulers.SchedulerProvider

internal object YppPermissionImpl {

    /**
     * Optional observer shared by every request; a null value means no notifications are sent.
     */
    var listener: PermissionCallback? = null

    /**
     * 不再申请的权限集合
     */
    private val deniedPermissions = HashSet<String>()

    /**
     * 权限是否已经被拒绝
     */
    fun isDenied(permission: String): Boolean {
        // Every exit path calls AppMethodBeat.o with the same number passed to i, so any added
        // early return must do the same.
        AppMethodBeat.i(6588)
        // Lookup and insertion both go through mapPermission, so names are stored and checked in
        // the same mapped form.
        val mapPermission = PermissionUtils.mapPermission(permission)
        val contains = deniedPermissions.contains(mapPermission)
        AppMethodBeat.o(6588)
        return contains
    }

    /**
     * 在权限不中拒绝的列表中添加对应的权限
     */
    private fun addDenied(permission: String) {
        AppMethodBeat.i(6589)
        val mapPermission = PermissionUtils.mapPermission(permission)
        deniedPermissions.add(mapPermission)
        AppMethodBeat.o(6589)
    }

    /**
     * 接口方式申请单个权限
     */
    fun requestPermission(activity: Activity?, scene: String, permission: String, function: ((Boolean, Boolean) -> Unit)?): Disposable {
        AppMethodBeat.i(6581)
        // No request is made for a null, destroyed or finishing activity. The callback gets
        // (false, false) and an empty Disposable is returned, so callers can dispose the result
        // the same way on every path.
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            function?.invoke(false, false)
            val empty = Disposables.empty()
            AppMethodBeat.o(6581)
            return empty
        }
        // Already held: the result is reported as granted without notifying the listener, and
        // onComplete is not called on this path.
        if (PermissionUtils.hasPermission(activity, permission)) {
            function?.invoke(true, false)
            val empty = Disposables.empty()
            AppMethodBeat.o(6581)
            return empty
        }

        listener?.onRequestPermission(activity, scene, permission)
        // Disposing the returned Disposable before the answer arrives means neither the listener
        // nor function hears the result.
        val requestDispose = RxPermissions(activity).requestEach(permission)
            .subscribeOn(SchedulerProvider.scheduler())
            .subscribe(PermissionResultHandler(activity, scene, function))
        AppMethodBeat.o(6581)
        return requestDispose
    }

    /**
     * 接口方式申请多个权限，要求权限是逐个弹出
     */
    fun requestPermissions(activity: Activity?, scene: String, permissionArray: Array<out String>, function: ((Boolean) -> Unit)?): Disposable {
        AppMethodBeat.i(6582)
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            function?.invoke(false)
            val empty = Disposables.empty()
            AppMethodBeat.o(6582)
            return empty
        }

        val requestPermissions = ArrayList<String>()
        requestPermissions.addAll(permissionArray)
        // Denial memory lasts for one multi request only; clearing it here lets a permission
        // refused in an earlier call be asked again.
        deniedPermissions.clear()
        val compositeDisposable = CompositeDisposable()
        // The chain starts at index 0 with isAllGranted true, and disposing the returned composite
        // cancels whichever step is pending.
        requestSingleDfs(activity, scene, function, compositeDisposable, requestPermissions, 0, true)
        AppMethodBeat.o(6582)
        return compositeDisposable
    }

    /**
     * 深度优先的方式遍历逐个申请对应的权限
     */
    private fun requestSingleDfs(activity: Activity, scene: String, multiCallback: ((Boolean) -> Unit)?, compositeDisposable: CompositeDisposable, checkPermission: ArrayList<String>, index: Int, isAllGranted: Boolean) {
        AppMethodBeat.i(6583)
        // Past the last index, which an empty array reaches at once, the scene completes and the
        // caller gets the AND of all results. For example, CAMERA granted and RECORD_AUDIO denied
        // gives false.
        if (index >= checkPermission.size) {
            listener?.onComplete(scene)
            multiCallback?.invoke(isAllGranted)
            AppMethodBeat.o(6583)
            return
        }
        val requestPermission = checkPermission[index]
        // The next index is requested only from inside the callback, after the current answer
        // arrives. For held or already-denied permissions the callback runs synchronously, so the
        // recursion continues directly.
        requestSingle(activity, compositeDisposable, scene, requestPermission) {
            AppMethodBeat.i(6564)
            val toIndex = index + 1
            val toIsAllGranted = isAllGranted && it.granted
            requestSingleDfs(activity, scene, multiCallback, compositeDisposable, checkPermission, toIndex, toIsAllGranted)
            AppMethodBeat.o(6564)
        }
        AppMethodBeat.o(6583)
    }

    /**
     * 申请单个权限，在回调函数里面回归的对应的authResult
     */
    private fun requestSingle(activity: Activity, compositeDisposable: CompositeDisposable, scene: String, permission: String, function: (authResult: Permission) -> Unit) {
        AppMethodBeat.i(6586)
        if (PermissionUtils.hasPermission(activity, permission)) {
            // 如果权限已经赋予的话，那么直接进行回调就行
            function.invoke(Permission(permission, true))
        } else if (isDenied(permission)) {
            // 权限如果已经不再申请的列表当中，说明已经被拒绝了，直接跳转
            function.invoke(Permission(permission, false))
        } else {
            // 结合多次调用requestSingle方法，去申请权限
            listener?.onRequestPermission(activity, scene, permission)
            // Unlike requestPermission, this subscription goes into the composite instead of being
            // returned.
            val requestDispose = RxPermissions(activity)
                .requestEach(permission)
                .subscribeOn(SchedulerProvider.scheduler())
                .subscribe(PermissionSingleResultHandler(activity, scene, function))
            compositeDisposable.add(requestDispose)
        }
        AppMethodBeat.o(6586)
    }

    /**
     * 接口授权方式的结果回调处理，主要是弹出权限的时候，用户直接弹出的权限
     */
    private class PermissionResultHandler(
        private val activity: Activity,
        private val scene: String,
        private val function: ((Boolean, Boolean) -> Unit)?
    ) : Consumer<Any> {

        override fun accept(authResult: Any?) {
            AppMethodBeat.i(6558)
            // The cast relies on requestEach emitting Permission items.
            val permission = authResult as Permission
            this.handleResult(permission)
            AppMethodBeat.o(6558)
        }

        private fun handleResult(permission: Permission) {
            AppMethodBeat.i(6560)
            if (permission.granted) {
                listener?.onSuccessByUser(activity, scene, permission.name)
            } else {
                listener?.onFailedByUser(activity, scene, permission.name, permission.shouldShowRequestPermissionRationale)
            }
            // The caller receives the grant and the rationale flag, then onComplete closes the
            // scene; this handler does not touch deniedPermissions.
            function?.invoke(permission.granted, permission.shouldShowRequestPermissionRationale)
            listener?.onComplete(scene)
            AppMethodBeat.o(6560)
        }
    }

    /**
     * 单个的授权方式，结果回调处理方式，这里主要是区别于权限弹出，来源于用户点击的。
     * 多个的时候，每次拒绝的，要把他们添加到已经拒绝的请求列表当中去。
     */
    class PermissionSingleResultHandler(
        private val activity: Activity,
        private val scene: String,
        private val function: ((authResult: Permission) -> Unit)
    ) : Consumer<Any> {

        override fun accept(authResult: Any?) {
            AppMethodBeat.i(6568)
            val permission = authResult as Permission
            this.handleResult(permission)
            AppMethodBeat.o(6568)
        }

        private fun handleResult(permission: Permission) {
            AppMethodBeat.i(6570)
            if (permission.granted) {
                listener?.onSuccessByUser(activity, scene, permission.name)
            } else {
                listener?.onFailedByUser(activity, scene, permission.name, permission.shouldShowRequestPermissionRationale)
                // Recording the refusal makes isDenied skip this permission if it appears again
                // later in the same multi request.
                addDenied(permission.name)
            }
            // Invoked for both outcomes so the chain advances. No onComplete is sent here, because
            // requestSingleDfs sends it once at the end.
            function.invoke(permission)
            AppMethodBeat.o(6570)
        }
    }
}
