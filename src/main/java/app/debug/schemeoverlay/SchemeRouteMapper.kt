/*
 * Builds a map from activity class name to lower-cased ARouter path, then turns each activity into
 * a list entry for SchemeOverlay. init loads the routes first, because findScheme depends on that
 * map; then it adds entries for already tracked activities, sets up the overlay window and
 * registers lifecycle hooks. One hook shows or hides the overlay as the app enters or leaves the
 * foreground. The other adds an entry for each activity created afterwards.
 */
package app.debug.schemeoverlay

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.debug.schemewatch.SchemeWatchInterceptor
import com.velvatra.debug.schemewatch.SchemeWatchMo
import com.velvatra.environment.EnvironmentService

import lifecycle.AppLifecycleManager

import java.util.Locale

class SchemeRouteMapper {

    /**
     * Maps a destination class name to its lower-cased route path and is filled only by
     * loadRoutes.
     */
    var pathByClassName: MutableMap<String, String>

    init {
        AppMethodBeat.i(11360)
        pathByClassName = LinkedHashMap()
        AppMethodBeat.o(11360)
    }

    /**
     * Routes must be loaded before any findScheme call, or every activity would resolve to an
     * unknown entry.
     */
    fun init(){
        AppMethodBeat.i(11350)
        loadRoutes()
        AppLifecycleManager.getInstance()
            .activities.forEach {
                findScheme(it::class.java.name)?.let{
                    SchemeOverlay.addScheme(it)
                }
            }
        // Runs after the existing activities are added; at that point no adapter exists yet, so
        // those entries appear on the first showOverlay.
        EnvironmentService.getInstance().context.also {
            SchemeOverlay.initOverlay(it)
        }
        val am = EnvironmentService.getInstance().context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // Foreground changes drive the overlay: onForeground attaches it and onBackground removes
        // it.
        AppLifecycleManager.getInstance()
            .addListener(ForegroundListener())
        // These callbacks are registered on the application so activities created afterwards
        // get entries.
        (EnvironmentService.getInstance().context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(object :Application.ActivityLifecycleCallbacks{
            // Only creation is handled; the other lifecycle events do nothing.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                AppMethodBeat.i(11342)
                findScheme(activity::class.java.name)?.let{
                    SchemeOverlay.addScheme(it)
                }
                AppMethodBeat.o(11342)
            }

            override fun onActivityStarted(activity: Activity?) {

            }

            override fun onActivityResumed(activity: Activity?) {

            }

            override fun onActivityPaused(activity: Activity?) {

            }

            override fun onActivityStopped(activity: Activity?) {

            }

            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {

            }

            override fun onActivityDestroyed(activity: Activity?) {

            }
        })
        AppMethodBeat.o(11350)
    }

    /**
     * onExit does nothing, so the overlay is not detached on exit by this listener.
     */
    class ForegroundListener : AppLifecycleManager.AppLifecycleListener{
        override fun onForeground() {
            AppMethodBeat.i(11331)
            SchemeOverlay.showOverlay()
            AppMethodBeat.o(11331)
        }

        override fun onBackground() {
            AppMethodBeat.i(11330)
            SchemeOverlay.hideOverlay()
            AppMethodBeat.o(11330)
        }

        override fun onExit() {

        }

    }

    // Reads ARouter's registered routes from its Warehouse through reflection
    private fun loadRoutes(){
        // Failures are printed and stop the load, leaving pathByClassName with whatever was filled
        // before the error.
        AppMethodBeat.i(11359)
        val routes = HashMap<String,RouteMeta>()
        try {
            val warehouseClass = Class.forName("com.alibaba.android.arouter.core.Warehouse")
            val groupsField = warehouseClass.getDeclaredField("groupsIndex")
            groupsField.isAccessible = true
            (groupsField.get(null) as? Map<String, Class<IRouteGroup>>)?.apply {
                if(!isEmpty()){
                    keys.forEach {
                        this[it]?.newInstance()?.loadInto(routes)
                    }
                }
            }

            // Routes ARouter has already loaded are merged in last, so for a shared path they
            // replace the entry loaded from a group.
            val routesField = warehouseClass.getDeclaredField("routes")
            routesField.isAccessible = true
            (routesField.get(null) as? Map<String, RouteMeta>)?.apply {
                if(!isEmpty()){
                    routes.putAll(this)
                }
            }

            routes.forEach {
                val route = it.value
                // If several paths share one destination class, the one iterated last wins, and
                // HashMap iteration order is unspecified.
                pathByClassName[route.destination.name] = route.path.lowercase(Locale.getDefault())
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(11359)
    }

    /**
     * Returns null for a null or empty name, a placeholder entry holding the class name when no
     * route is known, the interceptor's entry for the path if it has one, and otherwise a built
     * scheme entry.
     */
    private fun findScheme(className:String?):SchemeWatchMo?{
        AppMethodBeat.i(11354)
        if(className.isNullOrEmpty()){
            AppMethodBeat.o(11354)
            return null
        }
        val path = pathByClassName[className]
        return if(TextUtils.isEmpty(path)){
            // The class name becomes the title, so tapping the row copies it.
            SchemeWatchMo(className,"Scheme未知")
        }else{
            SchemeWatchInterceptor.getSchemeMap()[path] ?: if(!path.isNullOrEmpty()){
                SchemeWatchMo("demoapp://npage$path","")
            } else{
                null
            }
        }.also {
            AppMethodBeat.o(11354)
        }
    }
}
