/*
 * Keeps a floating, draggable debug window that lists route entries in a RecyclerView, newest
 * first, for as long as the app is in the foreground. All state lives in the companion: one shared
 * LinkedList feeds SchemeAdapter, and the window manager, layout params and inflated view are
 * created once by initOverlay. The companion's init runs SchemeRouteMapper.init, which calls
 * initOverlay and addScheme, and later triggers showOverlay and hideOverlay as the app changes
 * foreground state. Showing and hiding also switch SchemeWatchInterceptor's watching on and off.
 * Tapping a row copies its title to the clipboard.
 */
package app.debug.schemeoverlay

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.debug.schemewatch.SchemeWatchInterceptor
import com.velvatra.debug.schemewatch.SchemeWatchMo

import app.lux2.LuxToast
import res.LayoutRes2
import res.ResId

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.LinkedList

import kotlin.jvm.JvmStatic

class SchemeOverlay private constructor(){

    /**
     * Property initializers run in declaration order before the init block, so schemeList exists
     * and the window fields are already null before routeMapper.init() fills them through
     * initOverlay; moving these fields below init would reset them.
     */
    companion object{
        val instance = SchemeOverlay()
        val schemeList = LinkedList<SchemeWatchMo>()
        val routeMapper = SchemeRouteMapper()
        private var overlayView : View? = null
        private var windowManager : WindowManager? = null
        private var layoutParams : WindowManager.LayoutParams? = null
        private var adapter :SchemeAdapter? = null


        init {
            AppMethodBeat.i(11325)
            routeMapper.init()
            AppMethodBeat.o(11325)
        }

        /**
         * Builds the window and its contents but does not attach them; showOverlay adds the view.
         * It runs whether or not permission is granted, because the permission request only opens
         * a settings screen and does not wait.
         */
        @JvmStatic
        @SuppressLint("InlinedApi","RtlHardcoded","InflateParams", "ClickableViewAccessibility")
        fun initOverlay(context:Context){
            AppMethodBeat.i(11312)
            if(!instance.hasOverlayPermission(context)){
                instance.requestOverlayPermission(context)
            }
            windowManager = (context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)
            // Overlay window type depends on the platform version
            val type = when{
                // For example, SDK 25 fails the first test and passes the second, so it gets
                // TYPE_PHONE; SDK 26 and above get TYPE_APPLICATION_OVERLAY.
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.N -> LayoutParams.TYPE_TOAST
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> LayoutParams.TYPE_PHONE
                else -> LayoutParams.TYPE_APPLICATION_OVERLAY
            }
            // NOT_FOCUSABLE leaves key input with the app underneath, and NOT_TOUCH_MODAL passes
            // touches outside the window to the windows behind it.
            layoutParams = LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type,
                LayoutParams.FLAG_NOT_FOCUSABLE or LayoutParams.FLAG_NOT_TOUCH_MODAL or LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT).apply {
                this.gravity = Gravity.START or Gravity.TOP
            }
            // Inflating with a null parent leaves the root without parent layout params, which is
            // fine because WRAP_CONTENT comes from the window's own params. The adapter is stored
            // so addScheme and showOverlay can refresh it.
            overlayView = LayoutInflater.from(context).inflate(LayoutRes2.schemeWindow, null).also {
                val recyclerView = it.findViewById<RecyclerView>(ResId.recyclerView)
                recyclerView?.layoutManager = LinearLayoutManager(context)
                adapter = SchemeAdapter(context)
                recyclerView?.adapter = adapter

                it.findViewById<TextView>(ResId.close)?.also {
                    it.setOnClickListener(CloseClickListener)
                }

                // Touch offset inside the view, used to drag the overlay window
                var dX = 0f
                var dY = 0f
                // The listener is on the root view, so a drag that starts on the root moves the
                // whole window.
                it.setOnTouchListener { view, event ->
                    AppMethodBeat.i(11302)
                    val x = event.rawX
                    // The vertical raw coordinate is shifted by a fixed 25 pixels before
                    // positioning.
                    val y = event.rawY - 25
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // This is the finger's position inside the view, so moves keep the
                            // same point of the window under the finger.
                            dX = event.x
                            dY = event.y
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // With x = rawX - dX, the window's left edge follows the finger. For
                            // example, a touch at view-local (30, 10) that moves to raw (200, 400)
                            // places the window at x = 170 and y = 400 - 25 - 10 = 365.
                            layoutParams?.x = (x - dX).toInt()
                            layoutParams?.y = (y - dY).toInt()
                            windowManager?.updateViewLayout(view, layoutParams)
                        }
                        MotionEvent.ACTION_UP -> {
                            layoutParams?.x = (x - dX).toInt()
                            layoutParams?.y = (y - dY).toInt()
                            windowManager?.updateViewLayout(view, layoutParams)
                            // Resetting the offsets keeps a stale grab point from affecting the
                            // next gesture, which records new values on ACTION_DOWN.
                            dY = 0f
                            dX = 0f
                        }

                        else -> {}
                    }
                    AppMethodBeat.o(11302)
                    // Returning false leaves the event unconsumed by this listener, so the view's
                    // own touch handling still runs.
                    false
                }
            }
            AppMethodBeat.o(11312)
        }

        /**
         * Refreshes the list before attaching so rows added while the window was hidden appear.
         * Any exception is swallowed, including one from adding a view that is already attached,
         * so calling this twice is harmless.
         */
        @JvmStatic
        fun showOverlay(){
            AppMethodBeat.i(11314)
            try {
                SchemeWatchInterceptor.setWatchEnabled(true)
                adapter?.notifyDataSetChanged()
                windowManager?.addView(overlayView,layoutParams)
            }catch (e:Exception){
                // failures while adding the overlay are ignored
            }
            AppMethodBeat.o(11314)

        }

        /**
         * Watching is switched off before removal. A removal failure, such as the view not being
         * attached, is swallowed.
         */
        @JvmStatic
        fun hideOverlay(){
            AppMethodBeat.i(11316)
            try {
                SchemeWatchInterceptor.setWatchEnabled(false)
                windowManager?.removeView(overlayView)
            }catch (e:Exception){
                // failures while removing the overlay are ignored
            }
            AppMethodBeat.o(11316)
        }


        /**
         * Inserting at index 0 keeps the newest entry at the top. Before initOverlay has made an
         * adapter, the entry is only stored and shows up on the next refresh.
         */
        @JvmStatic
        fun addScheme(mo:SchemeWatchMo){
            AppMethodBeat.i(11318)
            schemeList.add(0,mo)
            adapter?.notifyDataSetChanged()
            AppMethodBeat.o(11318)
        }


        /**
         * Closing goes through hideOverlay, so it also stops scheme watching until the next
         * showOverlay.
         */
        object CloseClickListener : View.OnClickListener {
            init {
                AppMethodBeat.i(11296)
                AppMethodBeat.o(11296)
            }

            override fun onClick(view: View?) {
                AppMethodBeat.i(11294)
                hideOverlay()
                AppMethodBeat.o(11294)
            }
        }

    }


    /**
     * The live list is returned, not a copy, so the adapter always reads the current contents.
     */
    fun getSchemeList():LinkedList<SchemeWatchMo>{
        return schemeList
    }


    /**
     * Calls Settings.canDrawOverlays by reflection. Any failure, including the method not existing
     * on the running platform, counts as not granted.
     */
    fun hasOverlayPermission(c: Context?): Boolean {
        AppMethodBeat.i(11321)
        try {
            val klass: Class<*> = Settings::class.java
            val method: Method = klass.getDeclaredMethod("canDrawOverlays", *arrayOf<Class<*>>(Context::class.java))
            val granted = method.invoke(null, *arrayOf(c)) as Boolean
            AppMethodBeat.o(11321)
            return granted
        } catch (ignore: Exception) {
            AppMethodBeat.o(11321)
            return false
        }
    }

    /**
     * The settings action name is read from its Settings constant by reflection, and the package
     * URI opens the screen for this app. Any failure is ignored, and no result is awaited.
     */
    fun requestOverlayPermission(c : Context){
        AppMethodBeat.i(11323)
        try {
            val klass: Class<*> = Settings::class.java
            val fieldName = "ACTION_MANAGE_OVERLAY_PERMISSION"
            val field: Field = klass.getDeclaredField(fieldName)
            val action: String = field.get(null).toString()
            val intent = Intent(action)
            // NEW_TASK is needed because the context passed in may not be an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse("package:" + c.packageName)
            c.startActivity(intent)
        } catch (ignore: Exception) {
        }
        AppMethodBeat.o(11323)
    }

    /**
     * Reads size and items straight from the shared companion list on every call, so its contents
     * follow addScheme without being copied.
     */
    class SchemeAdapter(val context:Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        init {
            AppMethodBeat.i(11287)
            AppMethodBeat.o(11287)
        }

        override fun getItemCount(): Int {
            AppMethodBeat.i(11286)
            val count = instance.getSchemeList().size
            AppMethodBeat.o(11286)
            return count
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            AppMethodBeat.i(11285)
            bindItem(holder as ItemHolder,position)
            AppMethodBeat.o(11285)
        }

        private fun bindItem(holder: ItemHolder, position: Int) {
            AppMethodBeat.i(11283)
            // The position indexes the shared list directly, so it must match the list as it was
            // when notifyDataSetChanged last ran.
            val item = instance.getSchemeList()[position]
            holder.titleView.text = item.title
            // Both branches set visibility explicitly because holders are recycled, and a row
            // hidden for an empty description must be shown again when reused.
            if(item.desc.isEmpty()){
                holder.descView.visibility = View.GONE
            }else{
                holder.descView.apply {
                    text = item.desc
                    visibility = View.VISIBLE
                }
            }
            // Copies the trimmed title, which is either a scheme URL or a class name, and confirms
            // with a toast.
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AppMethodBeat.i(7881)
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Label", item.title.trim())
                    clipboard.setPrimaryClip(clip)
                    LuxToast.showIconText("复制成功")
                    AppMethodBeat.o(7881)
                }
            })
            AppMethodBeat.o(11283)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            AppMethodBeat.i(7888)
            val itemHolder = createItemHolder(parent, viewType)
            AppMethodBeat.o(7888)
            return itemHolder
        }

        private fun createItemHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            AppMethodBeat.i(7886)
            val itemView = LayoutInflater.from(context).inflate(LayoutRes2.schemeItem, parent, false)
            val holder = ItemHolder(itemView)
            AppMethodBeat.o(7886)
            return holder
        }

    }
    /**
     * Looks up the two text views once per holder so binding does not search the layout again.
     */
    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView:TextView
        val descView:TextView
        init {
            AppMethodBeat.i(11289)
            titleView = itemView.findViewById(ResId.text)
            descView = itemView.findViewById(ResId.desc)
            AppMethodBeat.o(11289)
        }
    }

}
