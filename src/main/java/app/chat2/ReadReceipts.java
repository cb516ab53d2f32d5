/*
 * Builds Rx streams for the two POST calls declared in ReceiptApi: reporting an error code, and
 * sending a read receipt for a session. Each method first asks PatchDispatcher, and when the
 * returned result isSupported, that result is returned instead of running the body. Otherwise the
 * parameters are packed into a request body and the call is composed with RxSchedulers.ioToMain.
 */
package app.chat2;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.ApiServiceManager;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.RxSchedulers;
import com.elralix.net.params.RequestParam;
import com.elralix.net.response.ResponseFunc;
import com.velvatra.accountservice.AccountService;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import logging.Logger2;

import io.reactivex.Flowable;

public class ReadReceipts {
  /**
   * 上报错误码
   */
  @NonNull
  public static Flowable<ResponseResult<Boolean>> reportErrCode(String errCode) {
    PatchResult result = PatchDispatcher.dispatch(new Object[]{errCode}, null, true, 5855, 1);
    if (result.isSupported) {
      // The patch result is returned through an unchecked cast to Flowable, so its element type is
      // not checked here.
      return (Flowable) result.result;
    }
    // Every return after this point must be preceded by the matching AppMethodBeat.o(20053).
    AppMethodBeat.i(20053);
    // Unlike sendReadReceipt, the raw ResponseResult is passed through without mapping.
    Flowable<ResponseResult<Boolean>> f = ApiServiceManager.getInstance().obtainService(ReceiptApi.class)
            .reportIm(RequestParam.paramBuilder().putParam("errCode", errCode).build().getRequestBody())
            .compose(RxSchedulers.ioToMain());
    AppMethodBeat.o(20053);
    return f;
  }

  /**
   * 发送已读回执消息
   */
  public static Flowable<Boolean> sendReadReceipt(String sessionId, int needSend, int imSessionType) {
    PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId, new Integer(needSend), new Integer(imSessionType)}, null, true, 5855, 0);
    if (result.isSupported) {
      return (Flowable) result.result;
    }
    AppMethodBeat.i(20051);
    // When not logged in, no request is made and the caller receives a Flowable that emits a
    // single false.
    if (!AccountService.getInstance().isLogin()) {
      Logger2.d("sendReadReceipt 账号未登录对方sessionId=" + sessionId);
      Flowable<Boolean> notLoggedIn = Flowable.just(false);
      // This early return needs its own matching o call because it skips the one at the end of the
      // method.
      AppMethodBeat.o(20051);
      return notLoggedIn;
    }

    // ResponseFunc maps the ResponseResult<Boolean> down to Boolean, which matches the declared
    // return type. needSend and imSessionType are sent exactly as given.
    Flowable<Boolean> f = ApiServiceManager.getInstance().obtainService(ReceiptApi.class)
            .postReadReceipt(RequestParam.paramBuilder()
                    .putParam("sessionId", sessionId)
                    .putParam("needSend", needSend)
                    .putParam("imSessionType", imSessionType)
                    .build().getRequestBody()).map(new ResponseFunc<>())
            .compose(RxSchedulers.ioToMain());
    AppMethodBeat.o(20051);
    return f;
  }

}
