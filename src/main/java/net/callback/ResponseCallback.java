/*
 * Base for HTTP callbacks: subclasses turn an OkHttp Response into a result of type T in
 * parseResponse and implement onSuccess and onError, each given the caller's id. defaultCallback
 * is a shared no-op instance that parses to null and ignores both outcomes.
 */
package net.callback;

import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import okhttp3.Call;
import okhttp3.Response;

public abstract class ResponseCallback<T> {
    public static ResponseCallback defaultCallback = new ResponseCallback() {
        @Override
        public Object parseResponse(Response response, int id) throws Exception {
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onSuccess(Object o, int id) {

        }
    };

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onSuccess(T t, int id);

    //将Response解析为结果对象
    public abstract T parseResponse(Response response, int id) throws Exception;


    //判断响应是否成功，默认取决于HTTP状态
    public boolean checkResponse(Response response, int id) {
        PatchResult dispatch = PatchDispatcher
                .dispatch(new Object[]{response, new Integer(id)}, this, false, 8349, 0);
        if (dispatch.isSupported) {
            return ((Boolean) dispatch.result).booleanValue();
        }
        // OkHttp reports success only for status codes 200 to 299, so 304 counts as failure.
        return response.isSuccessful();
    }
}
