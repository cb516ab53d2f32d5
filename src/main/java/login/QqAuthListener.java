/*
 * Receives the QQ authorization outcome and routes it to two weakly held targets. Every outcome
 * except a warning may send an event id or a message to the LoginStatusCallback. Only a non-null,
 * non-empty JSON response reaches the QqLoginCallback, through notifyLoginComplete. Each method
 * first asks PatchDispatcher, and if the result reports isSupported, the method returns without
 * running its own body.
 */
package login;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.environment.EnvironmentService;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class QqAuthListener implements IUiListener {
    /**
     * Both targets are weak references, so this listener does not keep them alive. If a target has
     * been collected, its events and messages are silently dropped.
     */
    public WeakReference<QqLoginCallback> callback;
    public WeakReference<LoginStatusCallback> statusListener;

    public QqAuthListener(QqLoginCallback callback, LoginStatusCallback listener) {
        AppMethodBeat.i(84136);
        this.callback = new WeakReference<>(callback);
        statusListener = new WeakReference<>(listener);
        AppMethodBeat.o(84136);
    }

    /**
     * The callback is read at call time, so a collected QqLoginCallback makes a completed login a
     * no-op.
     */
    public final void notifyLoginComplete(JSONObject complete) {
        if (PatchDispatcher.dispatch(new Object[]{complete}, this, false, 8261, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(84138);
        QqLoginCallback callback = this.callback.get();
        if (callback != null) {
            callback.onQQLoginComplete(complete);
        }
        AppMethodBeat.o(84138);
    }

    @Override
    public void onComplete(Object response) {
        if (PatchDispatcher.dispatch(new Object[]{response}, this, false, 8261, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(84137);
        LoginStatusCallback listener = statusListener.get();
        if (null != listener) {
            listener.onEvent(EnvironmentService.getInstance().getContext(), "denglu_qqdlsq");
        }
        // A null response and an empty JSON object both end with the same failure message and
        // never reach notifyLoginComplete.
        if (null == response) {
            if (null != listener) {
                listener.onShowMessage("登录失败");
            }
            AppMethodBeat.o(84137);
            return;
        }
        // The response must be a JSONObject, because any other type makes this cast throw
        // ClassCastException.
        JSONObject json = (JSONObject) response;
        if (json.length() == 0) {
            if (null != listener) {
                listener.onShowMessage("登录失败");
            }
            AppMethodBeat.o(84137);
            return;
        }
        notifyLoginComplete(json);
        AppMethodBeat.o(84137);
    }

    @Override
    public void onCancel() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 8261, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(84140);
        LoginStatusCallback listener = statusListener.get();
        if (null != listener) {
            listener.onEvent(EnvironmentService.getInstance().getContext(), "denglu_qqdlqx");
        }
        AppMethodBeat.o(84140);
    }

    @Override
    public void onError(UiError e) {
        if (PatchDispatcher.dispatch(new Object[]{e}, this, false, 8261, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(84139);
        LoginStatusCallback listener = statusListener.get();
        if (null != listener) {
            listener.onShowMessage(e.errorDetail);
        }
        AppMethodBeat.o(84139);
    }

    /**
     * Warnings are ignored.
     */
    @Override
    public void onWarning(int i) {

    }
}
