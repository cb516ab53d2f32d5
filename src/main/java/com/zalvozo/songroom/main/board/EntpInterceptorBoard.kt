/*
 * Owns the shared Interceptors registry: it is stored with putData on create, every room message
 * is passed to each registered Interceptor in list order, and it is removed on destroy.
 */
package com.zalvozo.songroom.main.board

import com.zalvozo.basicroom.gaia.RoomElement
import com.zalvozo.songroom.model.MarqueeInfoDTO
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder
import java.util.ArrayList

@GaiaBinder(elementID = "room/interceptor")
class EntpInterceptorBoard(container: GaiaContainer) : RoomElement(container) {

    override fun onCreate() {
        super.onCreate()
        putData(Interceptors())
    }

    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        // 拦截所有房间消息，交给消息拦截者处理
        getData(Interceptors::class.java)?.set?.forEach {
            it.process(msgType, msg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        removeData(Interceptors::class.java)
        removeData(MarqueeInfoDTO("", ArrayList(), "", "", 0L))
    }

}
