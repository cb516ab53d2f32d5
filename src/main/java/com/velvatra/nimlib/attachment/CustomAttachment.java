/*
 * Base for custom message attachments: subclasses fill their fields in parseData and return them
 * from packData, while this class adds the numeric type and builds the JSON string. toJson and
 * fromJson offer the call to PatchDispatcher first and use its result when isSupported is set.
 */
package com.velvatra.nimlib.attachment;

import com.alibaba.fastjson.JSONObject;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.attchment.MsgAttachment;

/**
 * 自定义消息的附件基类，自定义消息的附件需要继承此类，并实现自定义字段的打包和解析方法。
 */
public abstract class CustomAttachment implements MsgAttachment {

    /**
     * Top-level JSON keys for the message type and the subclass payload.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    private int type; // 消息类型

    public CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * 解析附件
     */
    public void fromJson(JSONObject json) {
        if (PatchDispatcher.dispatch(new Object[]{json}, this, false, 5859, 0).isSupported) {
            return;
        }
        // A null JSON object is ignored, so parseData is never called with null from here.
        if (json != null) {
            parseData(json);
        }
    }

    /**
     * 生成json附件
     */
    @Override
    public String toJson(boolean send) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Boolean(send)}, this, false, 5859, 1);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Wraps the subclass payload with the type; for example type 0 with payload {"name":"a"}
        // gives {"type":0,"data":{"name":"a"}}.
        return packData(type, packData());
    }

    /**
     * 子类解析函数
     */
    public abstract void parseData(JSONObject data);

    /**
     * 子类将自定义字段打包，由基类再加上type字段一起做json打包
     */
    public abstract JSONObject packData();

    private static String packData(int type, JSONObject data) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(type), data}, null, true, 5859, 2);
        if (result.isSupported) {
            return (String) result.result;
        }
        JSONObject json = new JSONObject();
        json.put(KEY_TYPE, type);
        // When packData returns null, the output holds only the type, such as {"type":3}.
        if (data != null) {
            json.put(KEY_DATA, data);
        }
        return json.toJSONString();
    }

    public int getType() {
        return type;
    }
}
