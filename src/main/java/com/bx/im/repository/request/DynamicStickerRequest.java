package com.bx.im.repository.request;

import com.alibaba.fastjson.JSONObject;
import com.bx.baseim.request.MessageRequest;

/**
 * 发送动态表情请求: the sticker message (custom type 21, DynamicStickerAttachment) the server sends
 * for the user. A sticker from a picker tab also names its tab, id and size.
 */
public class DynamicStickerRequest extends MessageRequest {
    public static final int TYPE_DYNAMIC_STICKER = 21;

    public DynamicStickerRequest(String anotherUid, String stickerUrl, String stickerSummary) {
        super(anotherUid, TYPE_DYNAMIC_STICKER, content(stickerUrl, stickerSummary));
    }

    public DynamicStickerRequest(String anotherUid, String stickerUrl, String stickerSummary,
                                 int tabId, String emoticonId, int width, int height) {
        super(anotherUid, TYPE_DYNAMIC_STICKER, content(stickerUrl, stickerSummary)
                .fluentPut("tabId", tabId)
                .fluentPut("emoticonId", emoticonId)
                .fluentPut("width", width)
                .fluentPut("height", height));
    }

    private static JSONObject content(String stickerUrl, String stickerSummary) {
        JSONObject content = new JSONObject();
        content.put("stickerUrl", stickerUrl);
        content.put("stickerSummary", stickerSummary);
        return content;
    }
}
