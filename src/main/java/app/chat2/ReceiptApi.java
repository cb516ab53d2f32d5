/*
 * Declares the Retrofit POST endpoints used by ReadReceipts. Both take a prebuilt RequestBody and
 * return a Flowable of ResponseResult<Boolean>, and @Host supplies the address their paths are
 * resolved against.
 */
package app.chat2;

import androidx.annotation.NonNull;

import com.elralix.net.annotations.Host;
import com.elralix.net.bean.ResponseResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Flowable;

@Host(value = "https://api.service.example")
public interface ReceiptApi {

    // 发送已读回执消息
    @POST(value = "msg/message/read/receipt")
    Flowable<ResponseResult<Boolean>> postReadReceipt(@Body RequestBody body);

    @NonNull
    @POST(value = "/im/yunxin/report")
    Flowable<ResponseResult<Boolean>> reportIm(@Body @NonNull RequestBody body);
}
