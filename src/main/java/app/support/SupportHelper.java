/*
 * Sends two notifications through EvaluateHelper for the current session and reacts to their
 * asynchronous callbacks. setSupportEnabled sends the flag as 1 or 0, and the session state is set
 * to 2 only when enabling gets code 200. syncServiceToken sends the stored token only while
 * IdUtils reports it unsynced and non-empty. It marks the token synced only after a 200 reply, so
 * a failed send is tried again on the next call.
 */
package app.support;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.f.a.message.h_2;
import com.qiyukf.unicorn.f.a.message.p_2;

import app.evaluate.EvaluateHelper;
import app.res4.IdUtils;
import app.session2.CallbackAdapter;
import app.session2.ServiceFacade;
import app.session.ISessionApi;

public final class SupportHelper {
    public static void setSupportEnabled(boolean enabled) {
        AppMethodBeat.i(120450);
        p_2 message = new p_2();
        message.a(enabled ? 1 : 0);
        EvaluateHelper.sendEvaluateNotification(message, EvaluateHelper.getCurrentSessionId(), true)
                .setCallback(new CallbackAdapter() {
                    @Override
                    public void onResult(int code, Object result, Throwable e) {
                        AppMethodBeat.i(120445);
                        // Disabling never changes the session state, and a non-200 code leaves it
                        // unchanged whatever the flag.
                        if (code == 200 && enabled) {
                            ISessionApi impl = ServiceFacade.getService(ISessionApi.class);
                            impl.setState(2);
                        }
                        AppMethodBeat.o(120445);
                    }
                });
        AppMethodBeat.o(120450);
    }

    public static void syncServiceToken() {
        AppMethodBeat.i(120451);
        if (!IdUtils.isTokenSynced()) {
            String serviceToken = IdUtils.getServiceToken();
            // A null or empty token leaves nothing to send, so the method returns early after
            // closing the trace.
            if (TextUtils.isEmpty(serviceToken)) {
                AppMethodBeat.o(120451);
                return;
            }
            h_2 message = new h_2();
            message.a(serviceToken);
            EvaluateHelper.sendEvaluateNotification(
                    message,
                    EvaluateHelper.getCurrentSessionId(), true)
                    .setCallback(new CallbackAdapter() {
                        @Override
                        public void onResult(int code, Object result, Throwable e) {
                            AppMethodBeat.i(120447);
                            // Any other code leaves the synced mark unset, which lets a later call
                            // resend the token.
                            if (code == 200) {
                                IdUtils.markTokenSynced();
                            }
                            AppMethodBeat.o(120447);
                        }
                    });
        }
        AppMethodBeat.o(120451);
    }
}
