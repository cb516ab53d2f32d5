package backend;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Online debugging: POST /debug/online/enabled {deviceId} answers whether the device is on the
 * server's list of devices allowed to debug (the list starts empty; the server side adds to it).
 */
public class DebugEndpoints implements BackendServer.Area {

    public final Set<String> debugDevices = ConcurrentHashMap.newKeySet();

    @Override
    public void register(BackendServer server) {
        server.register("/debug/online/enabled", request -> {
            String deviceId = request.string("deviceId");
            return deviceId != null && debugDevices.contains(deviceId);
        });
    }
}
