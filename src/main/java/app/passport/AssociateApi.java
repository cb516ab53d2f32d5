package app.passport;

import com.bx.repository.model.newlogin.AssociateInfoModel;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.ApiServiceManager;
import com.elralix.net.bean.ResponseResult;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import request.RequestParam;
import request.ResultTransformer;

import reactive.Observable2;

public class AssociateApi {
    /**
     * 绑定第三方账号
     */
    public static Observable2<ResponseResult<AssociateInfoModel>> bindAssociate(String unionType, String unionKey) {
        // When the dispatcher reports isSupported, its result is returned as is. No request is
        // built and no trace call is made.
        PatchResult patchDispatcher = PatchDispatcher.dispatch(new Object[]{unionType, unionKey}, null, true, 5215, 0);
        if (patchDispatcher.isSupported) {
            return (Observable2) patchDispatcher.result;
        }
        // Each AppMethodBeat.i(id) is paired with o(id) using the same id before the method
        // returns.
        AppMethodBeat.i(82647);
        // The body carries unionType and unionKey under those exact keys. The service paths depend
        // on these names.
        Observable2 f = ApiServiceManager.getInstance().obtainService(AssociateService.class)
                .bind(RequestParam.newBuilder().put("unionType", unionType)
                        .put("unionKey", unionKey)
                        .build()
                        .toRequestBody())
                .compose(ResultTransformer.create());
        AppMethodBeat.o(82647);
        return f;
    }

    /**
     * 解绑第三方账号
     */
    public static Observable2<ResponseResult<String>> unbindAssociate(String unionType) {
        PatchResult patchDispatcher = PatchDispatcher.dispatch(new Object[]{unionType}, null, true, 5215, 1);
        if (patchDispatcher.isSupported) {
            return (Observable2) patchDispatcher.result;
        }
        AppMethodBeat.i(82649);
        Observable2 f = ApiServiceManager.getInstance().obtainService(AssociateService.class)
                .unbind(RequestParam.newBuilder().put("unionType", unionType)
                        .build()
                        .toRequestBody())
                .compose(ResultTransformer.create());
        AppMethodBeat.o(82649);
        return f;
    }

}
