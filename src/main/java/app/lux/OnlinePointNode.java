/*
 * Exposes the native LuxOnlinePoint indicator as the script-side "LuxOnlinePoint" component.
 * Declarative properties are all passed to the base ViewNode handling. Online state, status,
 * colors and border are instead changed by script method calls. Each of these reads one named
 * field from its params and forwards it to the view held in mView. Unless the dispatcher handles
 * the call, each method resolves its promise whether or not the field was present and well typed,
 * so the caller always gets a completion.
 */
package app.lux;

import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.github.midatix.jscore.JSValue;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.widget.LuxOnlinePoint;

import com.github.midatix.jscore.JSObject;
import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.extension.bridge.DoricPromise;
import pub.doric.shader.ViewNode;
import pub.doric.utils.ThreadMode;

@DoricPlugin(name = "LuxOnlinePoint")
public class OnlinePointNode extends ViewNode {

    @Override
    public void blend(View view, String property, JSValue jsValue) {
        AppMethodBeat.i(29631);
        // The cast holds because build returns the LuxOnlinePoint made by createPoint.
        blendPointProperty((LuxOnlinePoint) view, property, jsValue);
        AppMethodBeat.o(29631);
    }

    @Override
    public View build() {
        AppMethodBeat.i(29632);
        LuxOnlinePoint point = createPoint();
        AppMethodBeat.o(29632);
        return point;
    }

    public OnlinePointNode(DoricContext doricContext) {
        super(doricContext);
    }

    public void blendPointProperty(LuxOnlinePoint point, String property, JSValue jsValue) {
        // If the dispatcher reports the call as handled, the rest of the method is skipped.
        if (PatchDispatcher.dispatch(new Object[]{point, property, jsValue}, this, false, 6947, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(29625);
        // The switch has only a default branch, so every property is blended by the base ViewNode.
        switch (property) {
            default:
                super.blend(point, property, jsValue);
        }
        AppMethodBeat.o(29625);
    }

    public LuxOnlinePoint createPoint() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 6947, 0);
        if (result.isSupported) {
            return (LuxOnlinePoint) result.result;
        }
        AppMethodBeat.i(29624);
        LuxOnlinePoint onlinePoint = new LuxOnlinePoint(getContext());
        AppMethodBeat.o(29624);
        return onlinePoint;
    }

    /**
     * Marked for the UI thread; the view is updated directly inside the call.
     */
    @DoricMethod(thread = ThreadMode.UI)
    public void setIsOnline(JSObject params, DoricPromise promise) {
        if (PatchDispatcher.dispatch(new Object[]{params, promise}, this, false, 6947, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(29626);
        // A missing or non-boolean "online" field leaves the view unchanged, and the promise below
        // still resolves.
        if (params.getProperty("online") != null && params.getProperty("online").isBoolean()) {
            boolean isOnline = params.getProperty("online").asBoolean().value();
            ((LuxOnlinePoint) mView).setIsOnline(isOnline);
        }
        promise.resolve();
        AppMethodBeat.o(29626);
    }

    @DoricMethod(thread = ThreadMode.UI)
    public void setOnlineStatus(JSObject params, DoricPromise promise) {
        if (PatchDispatcher.dispatch(new Object[]{params, promise}, this, false, 6947, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(29627);
        // A missing or non-numeric "status" field skips the view call. Otherwise the number is
        // converted with toInt, and what each status looks like is decided by the view.
        if (params.getProperty("status") != null && params.getProperty("status").isNumber()) {
            int status = params.getProperty("status").asNumber().toInt();
            ((LuxOnlinePoint) mView).setOnlineStatus(status);
        }
        promise.resolve();
        AppMethodBeat.o(29627);
    }

    /**
     * Unlike the two methods above, this annotation names no thread, so the library's default
     * thread mode applies here and to the two methods below.
     */
    @DoricMethod
    public void setOnlineColor(JSObject params, DoricPromise promise) {
        if (PatchDispatcher.dispatch(new Object[]{params, promise}, this, false, 6947, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(29628);
        // The color is read as a number and passed on as an int, the same way setOfflineColor
        // does.
        if (params.getProperty("color") != null && params.getProperty("color").isNumber()) {
            int color = params.getProperty("color").asNumber().toInt();
            ((LuxOnlinePoint) mView).setOnlineColor(color);
        }
        promise.resolve();
        AppMethodBeat.o(29628);
    }

    @DoricMethod
    public void setOfflineColor(JSObject params, DoricPromise promise) {
        if (PatchDispatcher.dispatch(new Object[]{params, promise}, this, false, 6947, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(29629);
        if (params.getProperty("color") != null && params.getProperty("color").isNumber()) {
            int color = params.getProperty("color").asNumber().toInt();
            ((LuxOnlinePoint) mView).setOfflineColor(color);
        }
        promise.resolve();
        AppMethodBeat.o(29629);
    }

    @DoricMethod
    public void showBorder(JSObject params, DoricPromise promise) {
        if (PatchDispatcher.dispatch(new Object[]{params, promise}, this, false, 6947, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(29630);
        // A true "show" enables the border and false disables it; any other type changes nothing.
        if (params.getProperty("show") != null && params.getProperty("show").isBoolean()) {
            boolean isShow = params.getProperty("show").asBoolean().value();
            ((LuxOnlinePoint) mView).setBorderEnabled(isShow);
        }
        promise.resolve();
        AppMethodBeat.o(29630);
    }

}
