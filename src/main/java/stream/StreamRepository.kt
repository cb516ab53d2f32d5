/*
 * Builds the stream-change request from its three arguments and sends it through the StreamApi
 * service obtained from the API service manager. It hands back a Flowable of the unwrapped Boolean
 * result.
 */
package stream

import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.ApiServiceManager
import com.elralix.net.params.RequestParam
import com.elralix.net.response.ResponseFunc
import com.elralix.net.lift.RxSchedulers
import io.reactivex.Flowable

object StreamRepository {

    fun changeStream(mainStreamId: String?, vadStreamId: String?, playState: Int): Flowable<Boolean> {
        AppMethodBeat.i(94177);
        val streamApi: StreamApi? = ApiServiceManager.getInstance().obtainService(StreamApi::class.java)
        // The arguments are sent under the keys roomId, streamId and type, so mainStreamId travels
        // as the room id and vadStreamId as the stream id.
        val requestParam: RequestParam = RequestParam.paramBuilder()
                .putParam("roomId", mainStreamId)
                .putParam("streamId", vadStreamId)
                .putParam("type", playState)
                .build()
        val requestBody = requestParam.requestBody
        val changeStream: Flowable<Boolean> = streamApi!!.changeStream(requestBody)
                .map(ResponseFunc())
                .compose(RxSchedulers.ioToMain())
        AppMethodBeat.o(94177);
        return changeStream
    }
}
