/*
 * Holds notification setup state and wiring in one object. init records the default scheme and
 * asks YppNotificationManager to create channels, and setPatchListener hands a caller's
 * Int-to-Boolean lambda to PatchManager as a PatchFilter. Each public method first offers its
 * arguments to PatchDispatcher.dispatch and skips its own body when the result reports
 * isSupported.
 */
package app.push4

import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.notification.YppNotificationManager
import com.velvatra.avenger.base.PatchDispatcher

import app.patch.PatchFilter
import app.patch.PatchManager

/**
 * Description : 初始化推送配置
 *
 */
object PushHelper {

    /**
     * Readable from anywhere but written only by init, so it stays null until init runs its body.
     */
    var defaultScheme : String? = null
        private set

    init {
        AppMethodBeat.i(119795);
        AppMethodBeat.o(119795);
    }

  @JvmStatic
  fun init(pushAppKey: String,defaultScheme:String,list: List<Int>?){
      // On this early return defaultScheme keeps its old value and no channel is created.
      if (PatchDispatcher.dispatch(arrayOf<Any?>(pushAppKey, defaultScheme, list), null, true, 6854, 1).isSupported) {
          return;
      }
      AppMethodBeat.i(119789);
      this.defaultScheme = defaultScheme
      YppNotificationManager.createChannel(3)
      // A null or empty list adds no extra channels, while createChannel(3) above runs either way.
      if (!list.isNullOrEmpty()){
          YppNotificationManager.createChannels(list)
      }
      AppMethodBeat.o(119789);
  }

    @JvmStatic
    fun setPatchListener(onPatchListener: (Int) -> Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(onPatchListener), null, true, 6854, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(119794);
        PatchManager.registerPatchListener(object : PatchFilter{
            // Each accept call can be answered by PatchDispatcher, whose result is cast to
            // Boolean; otherwise the caller's lambda decides for that channelId.
            override fun accept(channelId: Int): Boolean {
                val result = PatchDispatcher.dispatch(arrayOf<Any?>(channelId), this, false, 6853, 0)
                return if (result.isSupported){
                    result.result as Boolean
                }else {
                    AppMethodBeat.i(119786);
                    val invoke = onPatchListener(channelId)
                    AppMethodBeat.o(119786);
                    invoke
                }
            }
        })
        AppMethodBeat.o(119794);
    }

}
