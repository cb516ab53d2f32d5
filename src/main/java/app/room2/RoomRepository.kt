/*
 * Builds reactive calls for the room endpoints declared in RoomService and hands them to callers
 * without subscribing, so no request is sent here. Each method fetches the service from
 * ApiServiceManager, wraps the call with RxSchedulers.ioToMain() and returns the Flowable. The
 * AppMethodBeat.i/o pairs use the same id at entry and exit and add no behaviour.
 */
package app.room2

import com.bx.phoenix.repository.model.CreateRoomRequest
import com.bx.phoenix.repository.model.CreateRoomResult
import com.bx.phoenix.repository.model.DeleteRoomRecordRequest
import com.bx.phoenix.repository.model.SwitchChatStatusRequest
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.ApiServiceManager
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.RxSchedulers
import retrofit2.http.Body
import io.reactivex.Flowable

/**
 * des : 房间仓储
 */
object RoomRepository {

    fun createRoom(request: CreateRoomRequest): Flowable<ResponseResult<CreateRoomResult>> {
        AppMethodBeat.i(69254)
        val api = ApiServiceManager.getInstance().obtainService(RoomService::class.java)
        var observable = api.createRoom(request).compose(RxSchedulers.ioToMain())
        AppMethodBeat.o(69254)
        return observable
    }


    /**
     * 聊天室切换聊天状态
     */
    fun switchChatStatus(@Body request: SwitchChatStatusRequest): Flowable<ResponseResult<Boolean>> {
        AppMethodBeat.i(69256)
        val api = ApiServiceManager.getInstance().obtainService(RoomService::class.java)
        var observable = api.switchChatStatus(request).compose(RxSchedulers.ioToMain())
        AppMethodBeat.o(69256)
        return observable
    }

    fun deleteRoomRecord(@Body request: DeleteRoomRecordRequest): Flowable<ResponseResult<Boolean>> {
        AppMethodBeat.i(69262)
        val api = ApiServiceManager.getInstance().obtainService(RoomService::class.java)
        // retry(3) comes before compose, so each retry resubscribes to the service call and sends
        // the request again. There can be up to four attempts, and the error from the last one
        // reaches the subscriber.
        var observable = api.deleteRoomRecord(request).retry(3).compose(RxSchedulers.ioToMain())
        AppMethodBeat.o(69262)
        return observable
    }

}
