/*
 * Turns WebView download requests into bridge events: the URL, user agent, MIME type and length go
 * into a JSON params object, and an "action_download" event carrying it is handed to the shared
 * bridge context, which routes it to the plugins registered for that action. The
 * content-disposition argument is received but not put into the params.
 */
package h5.bridge;

import android.webkit.DownloadListener;

import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.h5container.core.H5Event;
import com.velvatra.avenger.base.PatchDispatcher;

public class DownloadBridgeListener implements DownloadListener {

    public H5BridgeContext bridge;

    public DownloadBridgeListener(H5BridgeContext bridgeContext) {
        this.bridge = bridgeContext;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // When the dispatcher marks this call as supported, the listener returns without building
        // or sending any event.
        if (PatchDispatcher.dispatch(new Object[]{url, userAgent, contentDisposition, mimetype, new Long(contentLength)}, this, false, 4119, 0).isSupported) {
            return;
        }

        AppMethodBeat.i(29416);
        JSONObject params = new JSONObject();
        params.put("url", url);
        params.put("userAgent", userAgent);
        params.put("mimetype", mimetype);
        params.put("contentLength", contentLength);

        H5Event event = new H5Event();
        event.action = "action_download";
        event.params = params;
        bridge.dispatchEvent(event);
        AppMethodBeat.o(29416);
    }
}
