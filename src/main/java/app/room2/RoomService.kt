/*
 * Declares the Retrofit interface behind RoomRepository. Each method POSTs its request object as
 * the body to a relative path and returns a Flowable of ResponseResult. RoomRepository only gets
 * an instance through ApiServiceManager.obtainService.
 */
package app.room2

import com.bx.phoenix.repository.model.CreateRoomRequest
import com.bx.phoenix.repository.model.CreateRoomResult
import com.bx.phoenix.repository.model.DeleteRoomRecordRequest
import com.bx.phoenix.repository.model.SwitchChatStatusRequest
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Flowable

/**
 * Host is not a Retrofit annotation, so how these relative paths are resolved depends on
 * ApiServiceManager.
 */
@Host("https://api.app.example")
interface RoomService {

    /**
     * 创建房间
     */
    @POST("/msg/room/create")
    fun createRoom(@Body createRoomRequest: CreateRoomRequest): Flowable<ResponseResult<CreateRoomResult>>

    /**
     * 聊天室切换聊天状态
     */
    @POST("/msg/room/action")
    fun switchChatStatus(@Body switchChatStatusRequest: SwitchChatStatusRequest): Flowable<ResponseResult<Boolean>>

    /**
     * 删除房间记录
     */
    @POST("/msg/room/record/delete")
    fun deleteRoomRecord(@Body deleteRoomRecordRequest: DeleteRoomRecordRequest): Flowable<ResponseResult<Boolean>>

}
