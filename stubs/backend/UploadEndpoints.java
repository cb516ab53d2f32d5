package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Uploads (UploadTokenApi and the COS stand-in): POST /upload/token {businessType, fileExtInfo}
 * hands out a Tencent COS upload credential (a token valid for keys under the business type's
 * prefix); POST /storage/put {key, token, data (base64)} stores the bytes under the key when the
 * token was issued and covers the key. Stored files are downloaded from /files/KEY.
 */
public class UploadEndpoints implements BackendServer.Area {

    /** token -> the key prefix it may write. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();

    @Override
    public void register(BackendServer server) {
        server.register("/upload/token", request -> {
            String businessType = request.string("businessType");
            if (businessType == null || businessType.isEmpty()) {
                throw new BackendServer.ApiError("8001", "businessType missing");
            }
            JsonArray files = request.body.has("fileExtInfo") && request.body.get("fileExtInfo").isJsonArray()
                    ? request.body.getAsJsonArray("fileExtInfo") : new JsonArray();
            if (files.size() == 0) {
                throw new BackendServer.ApiError("8001", "no file to upload");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            String prefix = businessType + "/";
            tokens.put(token, prefix);
            JsonObject answer = new JsonObject();
            answer.addProperty("supplier", "tencent");
            answer.addProperty("businessType", businessType);
            answer.addProperty("unifyToken", token);
            answer.addProperty("bucket", "local");
            answer.addProperty("region", "127.0.0.1");
            answer.addProperty("host", server.baseUrl() + "/files/");
            answer.addProperty("prefix", prefix);
            answer.addProperty("tokenJson", token);
            return answer;
        });
        server.register("/storage/put", request -> {
            String key = request.string("key");
            String prefix = tokens.get(String.valueOf(request.string("token")));
            if (prefix == null) {
                throw new BackendServer.ApiError("8401", "upload token not valid");
            }
            if (key == null || !key.startsWith(prefix)) {
                throw new BackendServer.ApiError("8403", "key not covered by the token");
            }
            byte[] data;
            try {
                data = Base64.getDecoder().decode(String.valueOf(request.string("data")));
            } catch (IllegalArgumentException e) {
                throw new BackendServer.ApiError("8001", "data is not base64");
            }
            return server.area(FileEndpoints.class).put(key, data);
        });
    }
}
