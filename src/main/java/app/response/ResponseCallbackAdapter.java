/*
 * Bridges a RequestCallback to a ResultCallback: onSuccess, onFailed and onException each forward
 * their argument to the listener given through setListener, and do nothing when no listener is
 * set. Each callback first offers its argument to PatchDispatcher with this instance and returns
 * early when it reports support.
 */
package app.response;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.RequestCallback;
import com.velvatra.avenger.base.PatchDispatcher;

import im.recent.ResponseHandler;
import im.recent.ResultCallback;

public class ResponseCallbackAdapter<T> implements ResponseHandler<T>, RequestCallback<T> {

    /**
     * May be null and is read on every callback, so a callback that arrives before setListener is
     * dropped.
     */
    public ResultCallback<T> listener;

    public ResponseCallbackAdapter() {
    }

    @Override
    public void setListener(ResultCallback<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onException(Throwable throwable) {
        if (PatchDispatcher.dispatch(new Object[]{throwable}, this, false, 5877, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(20233);
        if (this.listener != null) {
            this.listener.onException(throwable);
        }
        AppMethodBeat.o(20233);
    }

    @Override
    public void onFailed(int code) {
        // The int is boxed so that it fits in the Object[] argument array.
        if (PatchDispatcher.dispatch(new Object[]{new Integer(code)}, this, false, 5877, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(20232);
        if (this.listener != null) {
            this.listener.onFailed(code);
        }
        AppMethodBeat.o(20232);
    }

    @Override
    public void onSuccess(T result) {
        if (PatchDispatcher.dispatch(new Object[]{result}, this, false, 5877, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(20231);
        if (this.listener != null) {
            this.listener.onSuccess(result);
        }
        AppMethodBeat.o(20231);
    }
}
