/*
 * Resolves a router path to a BusTrunk and forwards calls to it, either returning the result
 * directly or handing a Result to a callback. Both invoke overloads go through findTrunk and
 * attach the context before calling. They do nothing when no trunk is found, except when the
 * router is debuggable, where a bad path throws.
 */
package app.bus2

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.oblaria.core.BusTrunk
import com.oblaria.core.Result
import com.bx.soraka.trace.core.AppMethodBeat

object BusRouter {

    @JvmStatic
    operator fun invoke(context: Context?, bizPath: String?, vararg params: Any?): Any? {
        AppMethodBeat.i(6874);
        // A null trunk makes the safe call skip attachContext and call, so the method returns
        // null.
        val trunk: BusTrunk? = findTrunk(bizPath)
        val result: Any? = trunk?.run {
            attachContext(context)
            call(*params)
        };
        AppMethodBeat.o(6874);
        return result;
    }

    @JvmStatic
    operator fun invoke(context: Context?, bizPath: String?, invoker: ((Result) -> Unit)?, vararg params: Any?) {
        AppMethodBeat.i(6875);
        val trunk: BusTrunk? = findTrunk(bizPath)
        trunk?.run {
            attachContext(context)
            callAsync(invoker, *params)
        };
        AppMethodBeat.o(6875);
    }

    @JvmStatic
    fun findTrunk(bizPath: String?): BusTrunk? {
        AppMethodBeat.i(6878);
        // Debug builds fail fast on a missing path, while other builds fall through to the null
        // return below.
        if (ARouter.debuggable() && bizPath.isNullOrBlank()) {
            AppMethodBeat.o(6878);
            throw IllegalStateException("The given 'bizPath' can't be null.")
        }
        if (bizPath.isNullOrBlank()) {
            AppMethodBeat.o(6878);
            return null;
        }
        val pcd: Postcard = ARouter.getInstance().build(bizPath)
        val navi: Any? = pcd.navigation()
        if (ARouter.debuggable() && navi !is BusTrunk) {
            AppMethodBeat.o(6878);
            throw IllegalStateException(
                "The navigation object as the path '${bizPath}' to be recognized is not a BusTrunk!")
        }
        // The postcard extras are restored into the trunk before it is returned, so they are in
        // place before the caller attaches a context and calls it.
        val trunk: BusTrunk? =
            (navi as? BusTrunk).let { if(it != null){it} else null }
                ?.apply {
                    restoreState(pcd.extras)
                }
        AppMethodBeat.o(6878);
        return trunk;
    }

}
