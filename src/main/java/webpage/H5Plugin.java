package webpage;

import com.velvatra.android.h5container.core.H5Event;

import h5.bridge.H5BridgeContext;

/**
 * A bridge plugin: it is bound to the page, names its actions and handles their events.
 */
public interface H5Plugin {

    void onInitialize(H5Context h5Context);

    void onPrepare(H5PrepareEvent event);

    void handleEvent(H5BridgeContext context, H5Event event);
}
