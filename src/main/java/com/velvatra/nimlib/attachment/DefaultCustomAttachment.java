/*
 * Sample custom attachment of type 0 that carries a name, an avatar and a message text. parseData
 * reads these three fields and also keeps the whole incoming JSON as text, while packData writes
 * back only the three fields.
 */
package com.velvatra.nimlib.attachment;

import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

/**
 * 自定义消息样例
 */
public class DefaultCustomAttachment extends CustomAttachment {

    private String content;
    private String name;
    private String avatar;
    private String msg;

    public DefaultCustomAttachment() {
        super(0);
    }

    @Override
    public void parseData(JSONObject data) {
        if (PatchDispatcher.dispatch(new Object[]{data}, this, false, 5860, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(20089);
        // Null input leaves every field as it was; the trace exit is called first so the i/o pair
        // stays matched.
        if (data == null) {
            AppMethodBeat.o(20089);
            return;
        }
        // content keeps the full JSON text, including keys that are not copied into the three
        // fields.
        this.content = data.toJSONString();
        this.name = data.getString("name");
        this.avatar = data.getString("avatar");
        this.msg = data.getString("msg");
        AppMethodBeat.o(20089);
    }

    @Override
    public JSONObject packData() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5860, 1);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        AppMethodBeat.i(20091);
        JSONObject data = new JSONObject();
        // Only name, avatar and msg are packed; content is not written back, so it only comes from
        // parseData.
        data.put("name", name);
        data.put("avatar", avatar);
        data.put("msg", msg);
        AppMethodBeat.o(20091);
        return data;
    }


    public String getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
