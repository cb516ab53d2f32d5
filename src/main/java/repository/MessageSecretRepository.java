package repository;

import com.bx.baseim.model.MessageSecret;
import com.bx.baseim.model.gift.BxLuckCoinInfo;
import com.bx.baseim.model.gift.CoinInfoRequest;
import com.bx.baseim.request.AvatarFrameRound;
import com.bx.baseim.request.IdsRequest;
import com.bx.baseim.request.MessageRequest;
import com.elralix.net.ApiServiceManager;
import com.elralix.net.annotations.Host;
import com.elralix.net.bean.ResponseResult;

import com.elralix.net.lift.ResultSubscriber;
import com.elralix.net.lift.RxSchedulers;
import com.elralix.net.params.RequestParam;

import io.reactivex.BackpressureStrategy;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Fetches the IM login secret of the signed-in account.
 */
public class MessageSecretRepository {

    private static final MessageSecretRepository INSTANCE = new MessageSecretRepository();

    public static MessageSecretRepository getInstance() {
        return INSTANCE;
    }

    /** The user's coins of the requested kind, answered on the main thread. */
    public static Flowable<ResponseResult<BxLuckCoinInfo>> fetchCoinInfo(CoinInfoRequest request) {
        return ApiServiceManager.getInstance().obtainService(MessageSecretApi.class)
                .fetchCoinInfo(request)
                .compose(RxSchedulers.ioToMain());
    }

    public Observable<ResponseResult<MessageSecret>> getMessageSecret() {
        return ApiServiceManager.getInstance().obtainService(MessageSecretApi.class)
                .fetchMessageSecret()
                .subscribeOn(Schedulers.io());
    }

    /** The same fetch, handed to a subscriber (which runs on the main thread). */
    public void getMessageSecret(ResultSubscriber<MessageSecret> subscriber) {
        ApiServiceManager.getInstance().obtainService(MessageSecretApi.class)
                .fetchMessageSecret()
                .toFlowable(BackpressureStrategy.LATEST)
                .compose(RxSchedulers.ioToMain())
                .subscribe(subscriber);
    }

    /** Reports a failed IM login of the account (code, tag and message as the IM SDK gave them). */
    public static Flowable<ResponseResult<String>> sendReport(String accId, String code, String tag, String message) {
        return ApiServiceManager.getInstance().obtainService(MessageSecretApi.class)
                .sendReport(RequestParam.paramBuilder()
                        .putParam("accId", accId)
                        .putParam("code", code)
                        .putParam("tag", tag)
                        .putParam("message", message)
                        .build().getRequestBody())
                .subscribeOn(Schedulers.io());
    }

    /** The round avatar frames of the given IM accounts (those that wear one), on the main thread. */
    public static Flowable<ResponseResult<List<AvatarFrameRound>>> getAvatarFrameRounds(IdsRequest request) {
        return ApiServiceManager.getInstance().obtainService(MessageSecretApi.class)
                .fetchAvatarFrameRounds(request)
                .compose(RxSchedulers.ioToMain());
    }

    /** Asks the server to send the message (card, sticker, tip...) for the user, answered on the main thread. */
    public static Flowable<ResponseResult<Boolean>> sendMessage(MessageRequest request) {
        return api.MessageApi.sendCustomMessage(request).compose(RxSchedulers.ioToMain());
    }

    @Host("https://api.chat-app.example")
    interface MessageSecretApi {
        @POST("/msg/user/avatarFrameRound")
        Flowable<ResponseResult<List<AvatarFrameRound>>> fetchAvatarFrameRounds(@Body IdsRequest request);

        @POST("/msg/coin/info")
        Flowable<ResponseResult<BxLuckCoinInfo>> fetchCoinInfo(@Body CoinInfoRequest request);

        @GET("/msg/message/secret")
        Observable<ResponseResult<MessageSecret>> fetchMessageSecret();

        @POST("/im/yunxin/report")
        Flowable<ResponseResult<String>> sendReport(@Body okhttp3.RequestBody body);
    }
}
