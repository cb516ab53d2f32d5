package app.passport;

import com.elralix.loginmanager.AssociateInfoModel;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.ApiServiceManager;
import com.elralix.net.bean.ResponseResult;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import com.elralix.net.lift.RxSchedulers;
import com.elralix.net.params.RequestParam;

import io.reactivex.Flowable;

/**
 * Builds the bind and unbind POST calls for third-party accounts on AssociateService. Each puts
 * its parameters into a RequestParam body and composes the result with RxSchedulers.ioToMain. Each
 * method first calls PatchDispatcher. When the dispatcher reports isSupported, its result is
 * returned and no request is built.
 */
public class AssociateApi {
    /**
     * 绑定第三方账号
     */
    public static Flowable<ResponseResult<AssociateInfoModel>> bindAssociate(String unionType, String unionKey) {
        // The arguments go to the dispatcher in parameter order, and a supported result is cast to
        // Flowable without a check.
        PatchResult patchDispatcher = PatchDispatcher.dispatch(new Object[]{unionType, unionKey}, null, true, 5215, 0);
        if (patchDispatcher.isSupported) {
            return (Flowable) patchDispatcher.result;
        }
        AppMethodBeat.i(82647);
        // The request body carries unionType and unionKey, both taken as given, with no empty or
        // null check here.
        Flowable f = ApiServiceManager.getInstance().obtainService(AssociateService.class)
                .bind(RequestParam.paramBuilder().putParam("unionType", unionType)
                        .putParam("unionKey", unionKey)
                        .build()
                        .getRequestBody())
                .compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(82647);
        return f;
    }

    /**
     * 解绑第三方账号
     */
    public static Flowable<ResponseResult<String>> unbindAssociate(String unionType) {
        // Unbinding sends only the union type. The last dispatcher argument is 1 here and 0 in
        // bindAssociate, which keeps the two methods apart.
        PatchResult patchDispatcher = PatchDispatcher.dispatch(new Object[]{unionType}, null, true, 5215, 1);
        if (patchDispatcher.isSupported) {
            return (Flowable) patchDispatcher.result;
        }
        AppMethodBeat.i(82649);
        Flowable f = ApiServiceManager.getInstance().obtainService(AssociateService.class)
                .unbind(RequestParam.paramBuilder().putParam("unionType", unionType)
                        .build()
                        .getRequestBody())
                .compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(82649);
        return f;
    }

}
