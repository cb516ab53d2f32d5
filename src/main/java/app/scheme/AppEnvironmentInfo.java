/*
 * Supplies environment details to the bridge layer. The device id and token come from UserSession,
 * the channel, context and environment name come from EnvironmentService, and a debug level comes
 * from DebugService. getDebugModeString and getUserAgent both call getDebugMode, so the same 0, 1
 * or 2 value appears in both. Every method except getExtra first asks PatchDispatcher and returns
 * its result when it reports support.
 */
package app.scheme;

import app.meta.AppInfo;
import app.meta.ContextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.debugservice.DebugService;
import com.velvatra.environment.EnvironmentService;

import app.bridge.EnvironmentProvider;

import app.util2.UserSession;

import app.user2.UserManager;

public class AppEnvironmentInfo implements EnvironmentProvider {

    @Override
    public String getDeviceId() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 1983, 0);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        AppMethodBeat.i(145675);
        String deviceId = UserSession.getInstance().getDeviceId();
        AppMethodBeat.o(145675);
        return deviceId;
    }

    @Override
    public String getChannel() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 1983, 1);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        AppMethodBeat.i(145676);
        String channel = EnvironmentService.getInstance().getChannelId();
        AppMethodBeat.o(145676);
        return channel;
    }

    @Override
    public String getExtra() {
        // No extra data is supplied, so callers always receive null.
        return null;
    }

    @Override
    public String getAppVersion() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 1983, 3);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        AppMethodBeat.i(145678);
        // The version name is read through the context held by EnvironmentService.
        String versionName = ContextUtils.getVersionName(EnvironmentService.getInstance().getContext());
        AppMethodBeat.o(145678);
        return versionName;
    }

    @Override
    public String getEnvironmentName() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 1983, 4);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        AppMethodBeat.i(145679);
        String env = EnvironmentService.getInstance().getEnvironmentName();
        AppMethodBeat.o(145679);
        return env;
    }

    @Override
    public String getDebugModeString() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 1983, 5);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        AppMethodBeat.i(145680);
        // Renders the numeric level as text, e.g. a level of 2 becomes "2".
        String mode = String.valueOf(getDebugMode());
        AppMethodBeat.o(145680);
        return mode;
    }

    /**
     * Returns 2 when the debug panel is open, 1 when only debugging is on, and 0 otherwise.
     */
    public int getDebugMode() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 1983, 7);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(145682);
        // The panel check comes first, so an open panel reports 2 even when debugging is also on.
        if (DebugService.getInstance().isPanelOpen()) {
            AppMethodBeat.o(145682);
            return 2;
        }
        if (DebugService.getInstance().isDebugging()) {
            AppMethodBeat.o(145682);
            return 1;
        }
        AppMethodBeat.o(145682);
        return 0;
    }

    @Override
    public String getUserAgent() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 1983, 6);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        AppMethodBeat.i(145681);
        // Joins a fixed prefix, the AppInfo version and the session token with slashes, then
        // appends " yppenv/" and the getDebugMode level. A null version or token is concatenated
        // as the text "null".
        String ua = "velvatra/" + AppInfo.getVersion() + "/" + UserSession.getInstance().getToken() + " yppenv/" + getDebugMode();
        AppMethodBeat.o(145681);
        return ua;
    }

}
