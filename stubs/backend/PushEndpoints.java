package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Push: the push server of the Getui stand-in and the app's PushApi.
 * POST /getui/register {packageName} issues a client id; POST /getui/send {cid, payload} queues a
 * pass-through message for it (what the app's server does to push); POST /getui/pull {cid} hands
 * over and drops the queued messages. PushApi: /config/push/deviceinfo/register keeps a device's
 * registration id per type, /config/push/pushswitch keeps its notification switch.
 */
public class PushEndpoints implements BackendServer.Area {

    public final Map<String, List<JsonObject>> queues = new ConcurrentHashMap<>();
    /** deviceId -> (regIdType -> registrationId). */
    public final Map<String, Map<Integer, String>> registrations = new ConcurrentHashMap<>();
    /** deviceId -> "1" / "0". */
    public final Map<String, String> switches = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    @Override
    public void register(BackendServer server) {
        server.register("/getui/register", request -> {
            String cid = UUID.randomUUID().toString().replace("-", "");
            queues.put(cid, new ArrayList<>());
            JsonObject answer = new JsonObject();
            answer.addProperty("cid", cid);
            return answer;
        });
        server.register("/getui/send", request -> send(request.string("cid"), request.string("payload")));
        server.register("/getui/pull", request -> {
            List<JsonObject> queue = queue(request.string("cid"));
            synchronized (queue) {
                List<JsonObject> out = new ArrayList<>(queue);
                queue.clear();
                return out;
            }
        });
        server.register("/config/push/deviceinfo/register", request -> {
            String deviceId = request.string("deviceId");
            String registrationId = request.string("registrationId");
            if (deviceId == null || deviceId.isEmpty() || registrationId == null || registrationId.isEmpty()) {
                throw new BackendServer.ApiError("8001", "deviceId and registrationId needed");
            }
            int type = request.body.has("regIdType") ? request.body.get("regIdType").getAsInt() : 0;
            registrations.computeIfAbsent(deviceId, k -> new ConcurrentHashMap<>()).put(type, registrationId);
            if (request.string("status") != null) {
                switches.put(deviceId, request.string("status"));
            }
            return true;
        });
        server.register("/config/push/pushswitch", request -> {
            String deviceId = request.string("deviceId");
            String status = request.string("status");
            if (deviceId == null || deviceId.isEmpty() || !("1".equals(status) || "0".equals(status))) {
                throw new BackendServer.ApiError("8001", "deviceId and status 1/0 needed");
            }
            switches.put(deviceId, status);
            return true;
        });
    }

    /** Queues a pass-through message for a client id, as the app's server pushes one; gives its id. */
    public String send(String cid, String payload) throws BackendServer.ApiError {
        List<JsonObject> queue = queue(cid);
        if (payload == null) {
            throw new BackendServer.ApiError("8001", "no payload");
        }
        JsonObject message = new JsonObject();
        int id = ids.incrementAndGet();
        message.addProperty("messageId", "msg" + id);
        message.addProperty("taskId", "task" + id);
        message.addProperty("payloadId", "payload" + id);
        message.addProperty("payload", payload);
        synchronized (queue) {
            queue.add(message);
        }
        return "msg" + id;
    }

    private List<JsonObject> queue(String cid) throws BackendServer.ApiError {
        List<JsonObject> queue = cid == null ? null : queues.get(cid);
        if (queue == null) {
            throw new BackendServer.ApiError("8002", "unknown client id");
        }
        return queue;
    }
}
