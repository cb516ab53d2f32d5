/*
 * Registers the two QQ share components with the share metadata registry when the share system
 * initializes this registrar, QQ before QQZone; when the dispatcher marks the call supported,
 * nothing is registered.
 */
package share;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.share.qq.QQShareComponent;
import com.velvatra.android.share.qq.QQZoneShareComponent;
import com.velvatra.avenger.base.PatchDispatcher;

import app.share2.ShareInitializer;
import app.share2.ShareMetaRegistry;

public class QQShareRegistrar extends ShareInitializer {

    @Override
    public void initialize(ShareMetaRegistry registry) {
        if (PatchDispatcher.dispatch(new Object[]{registry}, this, false, 6997, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(141201);
        registry.registerComponent(QQShareComponent.class);
        registry.registerComponent(QQZoneShareComponent.class);
        AppMethodBeat.o(141201);
    }
}
