/*
 * Sends server-side custom messages. MessageApi's two JvmStatic functions, one for a P2P chat and
 * one for a group, each obtain the Service proxy from ApiServiceManager and subscribe the POST on
 * RxJava's io scheduler. Each answers a ResponseResult of Boolean, and the observing thread is
 * left to the caller.
 */
package api

import com.bx.baseim.request.GroupMessageRequest
import com.bx.baseim.request.MessageRequest
import com.elralix.net.ApiServiceManager
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Messages the server sends for the user (cards, stickers...): into a P2P chat or into a group.
 */
object MessageApi {

    /**
     * JvmStatic lets Java callers write MessageApi.sendCustomMessage without going through the
     * INSTANCE field.
     */
    @JvmStatic
    fun sendCustomMessage(request: MessageRequest): Flowable<ResponseResult<Boolean>> =
        ApiServiceManager.getInstance().obtainService(Service::class.java).sendCustomMessage(request)
            .subscribeOn(Schedulers.io())

    @JvmStatic
    fun sendGroupCustomMessage(request: GroupMessageRequest): Flowable<ResponseResult<Boolean>> =
        ApiServiceManager.getInstance().obtainService(Service::class.java).sendGroupCustomMessage(request)
            .subscribeOn(Schedulers.io())

    @Host("https://api.chat-app.example")
    interface Service {
        @POST("/msg/message/custom/send")
        fun sendCustomMessage(@Body request: MessageRequest): Flowable<ResponseResult<Boolean>>

        // The group endpoint sits under a different path prefix than the P2P one, on the same
        // host.
        @POST("/group/v1/message/custom/send")
        fun sendGroupCustomMessage(@Body request: GroupMessageRequest): Flowable<ResponseResult<Boolean>>
    }
}
