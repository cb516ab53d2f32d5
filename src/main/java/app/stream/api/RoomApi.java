/*
 * Static helpers that each wrap one StreamApi call in a Flowable, sending a request body built by
 * RequestParam, mapped through ResponseFunc and composed with RxSchedulers.ioToMain.
 */
package app.stream.api;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.ApiServiceManager;
import com.elralix.net.params.RequestParam;
import com.elralix.net.response.ResponseFunc;

import com.elralix.net.lift.RxSchedulers;

import io.reactivex.Flowable;

public class RoomApi {

    /**
     * Sends roomId, streamId and the integer state, named type, to changeStream.
     */
    public static Flowable<Boolean> fetchStreamState(String roomToken, String origin, int state) {
        AppMethodBeat.i(139484);
        Flowable<Boolean> observable = ApiServiceManager.getInstance().obtainService(StreamApi.class).changeStream(RequestParam.paramBuilder().putParam("roomId", roomToken).putParam("streamId", origin).putParam("type", Integer.valueOf(state)).build().getRequestBody()).map(new ResponseFunc()).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(139484);
        return observable;
    }

    /**
     * Sends only roomId to remixStream and emits the mapped response as an untyped Object.
     */
    public static Flowable<Object> fetchRoom(String roomToken) {
        AppMethodBeat.i(139486);
        Flowable<Object> observable = ApiServiceManager.getInstance().obtainService(StreamApi.class).remixStream(RequestParam.paramBuilder().putParam("roomId", roomToken).build().getRequestBody()).map(new ResponseFunc()).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(139486);
        return observable;
    }

}
