/*
 * Folds RequestCallback's three outcomes into onResult: success passes 200 and the value, failure
 * its code, an exception 1000 and the cause.
 */
package app.session2;

import com.netease.nimlib.sdk.RequestCallback;

public abstract class CallbackAdapter<T> implements RequestCallback<T> {

    @Override
    public void onException(Throwable cause) {
        onResult(1000, null, cause);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onSuccess(T param) {
        onResult(200, param, null);
    }

    public abstract void onResult(int code, T param, Throwable cause);
}
