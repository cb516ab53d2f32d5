/*
 * Provides a read-only property whose value is a view binding created on first read and cached
 * afterwards. On a read it takes a View from viewGetter and calls the binding class's static
 * bind(View) by reflection. The result is null when there is no class, no getter, no view, or the
 * reflection fails; nothing is cached in those cases, so later reads retry.
 */
package viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate<T : ViewBinding, P>(
    private val bindingClass: Class<T>?,
    private val viewGetter: ((P) -> View?)? = null) : ReadOnlyProperty<P, T?> {

    /**
     * Set after the first successful bind. Once set, viewGetter is not called again.
     */
    private var binding: T? = null


    /**
     * 对P进行扩展
     */
    override fun getValue(thisRef: P, property: KProperty<*>): T? {
        AppMethodBeat.i(39506);
        val resolveBinding = resolveBinding(thisRef, property);
        AppMethodBeat.o(39506);
        return resolveBinding;
    }

    /**
     * 执行解析绑定
     *
     * thisRef P 对象
     */
    fun resolveBinding(thisRef: P, property: KProperty<*>): T? {
        val patchResult = PatchDispatcher.dispatch(arrayOf(thisRef, property), this, false, 8594, 0);
        if (patchResult.isSupported) {
            return patchResult.result as T;
        }
        AppMethodBeat.i(39505);
        binding?.let {
            AppMethodBeat.o(39505);
            return it
        }
        // Without a binding class or a view getter, or when the getter returns null, null is
        // returned and nothing is cached.
        if (bindingClass == null) {
            AppMethodBeat.o(39505);
            return null
        }
        viewGetter?.invoke(thisRef)?.let {
            try {
                // A reflection failure is printed and falls through to return null.
                val bindingResult =
                    bindingClass.getMethod("bind", View::class.java).invoke(null, it)
                binding = bindingResult as? T
                AppMethodBeat.o(39505);
                return binding
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        AppMethodBeat.o(39505);
        return null
    }
}
