/*
 * Carries the fields of a drive invitation as an IM attachment created with type value 915 and
 * marked deprecated. packData copies the eleven string fields into a new JSONObject, and parseData
 * reads them back into the same fields. getTextContent gives a fixed preview string. Each of the
 * three overrides first asks PatchDispatcher and, when the result reports isSupported, returns
 * that value or just returns, skipping the body below. The getters and setters read and write the
 * same fields the two JSON methods use.
 */
package com.bx.baseim.extension.session;

import meta.ResourceIds;

import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import convert.BaseSessionFragment;

@Deprecated
public class DriveInviteAttachment extends BxAttachment {

    /**
     * Every field is a String, including the two counts. If the incoming JSON holds a number such
     * as 3, fastjson's getString yields "3".
     */
    private String roomId;
    private String roomName;
    private String catName;
    private String level;
    /**
     * Sent and read under the key "leaderToken", not "token".
     */
    private String token;
    private String playMethod;
    private String avatar;
    private String nickName;
    private String totalCount;
    private String currentCount;
    /**
     * Sent and read under the key "urlSchema", not "schema".
     */
    private String schema;


    public DriveInviteAttachment() {
        super(915);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCatName() {
        return catName;
    }

    public String getCurrentCount() {
        return currentCount;
    }

    public String getLevel() {
        return level;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPlayMethod() {
        return playMethod;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getSchema() {
        return schema;
    }

    public String getToken() {
        return token;
    }

    public String getTotalCount() {
        return totalCount;
    }

    @Override
    public JSONObject packData() {

        // The call passes the method's arguments (none here), this instance, false, and two ints.
        // In each attachment class here the second int is 1 for packData, 0 for parseData and 2
        // for getTextContent. When isSupported is set, the body below is skipped, including the
        // AppMethodBeat pair.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2184, 1);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }

        // AppMethodBeat.i and .o bracket the body with the same id. The closing o must run on
        // every path that passed i, which is why it sits just before the return.
        AppMethodBeat.i(6986);
        JSONObject data = new JSONObject();
        data.put("roomId", roomId);
        data.put("roomName", roomName);
        data.put("leaderToken", token);
        data.put("catName", catName);
        data.put("level", level);
        data.put("playMethod", playMethod);
        data.put("avatar", avatar);
        data.put("nickName", nickName);
        data.put("totalCount", totalCount);
        data.put("currentCount", currentCount);
        data.put("urlSchema", schema);

        AppMethodBeat.o(6986);
        return data;
    }

    @Override
    public void parseData(JSONObject data) {

        if (PatchDispatcher.dispatch(new Object[]{data}, this, false, 2184, 0).isSupported) {
            return;
        }

        AppMethodBeat.i(6985);
        // A null data leaves all fields as they were instead of clearing them.
        if (data != null) {
            this.roomId = data.getString("roomId");
            this.roomName = data.getString("roomName");
            this.catName = data.getString("catName");
            this.level = data.getString("level");
            this.token = data.getString("leaderToken");
            this.playMethod = data.getString("playMethod");
            this.avatar = data.getString("avatar");
            this.nickName = data.getString("nickName");
            this.totalCount = data.getString("totalCount");
            this.currentCount = data.getString("currentCount");
            this.schema = data.getString("urlSchema");
        }
        AppMethodBeat.o(6985);
    }

    @Override
    public String getTextContent(boolean fromHistory) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Boolean(fromHistory)}, this, false, 2184, 2);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(7004);
        // The preview is the same fixed resource text whatever fromHistory is and whatever the
        // fields hold.
        String text = ResourceIds.getString(BaseSessionFragment.msgDriveInvite);
        AppMethodBeat.o(7004);
        return text;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setCurrentCount(String currentCount) {
        this.currentCount = currentCount;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPlayMethod(String playMethod) {
        this.playMethod = playMethod;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
