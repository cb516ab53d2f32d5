/*
 * Maps shop ids to session status codes. The "result" field holds a JSON array string, which
 * afterParse walks to fill shopStatusMap. Each element gives shop.id as the key and
 * sessionStatus.status as the value. The map exists only after a successful parse of a non-empty
 * array.
 */
package com.qiyukf.unicorn.attachment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.protocol.attachment.AttachmentBase;
import com.qiyukf.unicorn.protocol.attachment.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attachment.annotation.RequestType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util6.JsonUtils;

@RequestType(type = 502, sync = false)
public class ShopSessionStatusAttachment extends AttachmentBase {

    @JsonField(name = "result")
    private String result;
    private Map<String, Integer> shopStatusMap;

    public final Map<String, Integer> getShopStatusMap() {
        return shopStatusMap;
    }

    @Override
    public void afterParse(JSONObject jsonObject) {
        AppMethodBeat.i(120186);
        // The base parse step runs first, so any work it does is kept before the map is built.
        super.afterParse(jsonObject);
        JSONArray arrayResult = JsonUtils.parseArray(result);
        // An unparseable, null or empty array returns early and leaves the map null rather than
        // empty. Callers must handle null.
        if (arrayResult == null || arrayResult.length() <= 0) {
            AppMethodBeat.o(120186);
            return;
        }
        shopStatusMap = new HashMap<>(arrayResult.length());
        for (int i = 0; i < arrayResult.length(); i++) {
            JSONObject objectResult = JsonUtils.getObjectAt(arrayResult, i);
            JSONObject shopObject = JsonUtils.getObject(objectResult, "shop");
            String shopId = JsonUtils.getString(shopObject, "id");
            JSONObject sessionObject = JsonUtils.getObject(objectResult, "sessionStatus");
            int status = JsonUtils.getInt(sessionObject, "status");
            // If a shop id repeats, the later element overwrites the earlier one. For example,
            // result '[{"shop":{"id":"s1"},"sessionStatus":{"status":2}}]' gives the map {s1=2}.
            shopStatusMap.put(shopId, status);
        }
        AppMethodBeat.o(120186);
    }

}
