/*
 * Holds a message that offers a list of entries, with optional text, an icon URL and shop data.
 * The entries and the shop arrive as JSON strings. afterParse turns them into an EntryInfo list
 * and a SessionIdListener, and it sets clickable. getDisplayText joins the message text and the
 * entry labels. getContent wraps that text in brackets on one line. isShown and clickable are
 * local UI state: markShown and disableClickable change them, and toJsonObject writes them only
 * when not sending.
 */
package com.qiyukf.unicorn.attachment;

import android.content.Context;
import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.model.EntryInfo;
import com.qiyukf.unicorn.model.SessionIdListener;
import com.qiyukf.unicorn.protocol.attachment.AttachmentBase;
import com.qiyukf.unicorn.protocol.attachment.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attachment.annotation.RequestType;

import display.ContentProvider;
import in.EmojiParser;
import app.util6.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@RequestType(type = 90)
public class MultiEntryAttachment extends AttachmentBase implements ContentProvider {

    @JsonField(name = "message")
    private String message;

    @JsonField(name = "iconurl")
    private String iconUrl;

    @JsonField(name = "entries")
    private String entries;

    @JsonField(name = "shop")
    private String shop;

    @JsonField(name = "isShown")
    private boolean isShown;

    /**
     * This list is null until afterParse finds a parseable entries array, and it stays null if
     * none is found. Readers must check for null.
     */
    private List<EntryInfo> entryList;
    private SessionIdListener shopInfo;
    private boolean clickable;

    public final String getMessage() {
        return message;
    }

    @Override
    public final String getDisplayText(Context context) {
        AppMethodBeat.i(120259);
        // The message text comes first, then each label on its own "\r\n" line. For example, "Pick
        // one" with labels "A" and "B" gives "Pick one\r\nA\r\nB" before emoji parsing.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(message)) {
            builder.append(message);
        }
        if (entryList != null) {
            for (EntryInfo info : entryList) {
                builder.append("\r\n").append(info.label);
            }
        }
        String displayText = EmojiParser.parse(context, builder.toString(), null).toString();
        AppMethodBeat.o(120259);
        return displayText;
    }

    @Override
    public void afterParse(JSONObject jsonObject) {
        AppMethodBeat.i(120255);
        JSONArray array = JsonUtils.parseArray(entries);
        if (array != null) {
            // One EntryInfo is built per array element, and list order follows array order.
            entryList = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                EntryInfo info = new EntryInfo();
                JSONObject object = JsonUtils.getObjectAt(array, i);
                info.type = JsonUtils.getInt(object, "type");
                info.id = JsonUtils.getLong(object, "id");
                // Type 1 and type 2 entries get onType1 or onType2 with their id. Any other type
                // only gets the plain fields.
                if (info.type == 1) {
                    info.onType1(info.id);
                } else if (info.type == 2) {
                    info.onType2(info.id);
                }
                info.label = JsonUtils.getString(object, "label");
                info.entryId = JsonUtils.getLong(object, "entryid");
                entryList.add(info);
            }
        }

        if (!TextUtils.isEmpty(shop)) {
            shopInfo = new SessionIdListener();
            shopInfo.parse(shop);
        }
        // A missing "clickable" key means true. The false set by disableClickable survives a
        // reload only because toJsonObject(false) writes the key back.
        if (jsonObject.has("clickable")) {
            clickable = JsonUtils.getBoolean(jsonObject, "clickable");
        } else {
            clickable = true;
        }
        AppMethodBeat.o(120255);
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final List<EntryInfo> getEntryList() {
        return entryList;
    }

    public final boolean isClickable() {
        return clickable;
    }

    public final void disableClickable() {
        this.clickable = false;
    }

    public final SessionIdListener getShopInfo() {
        return shopInfo;
    }

    public final boolean isShown() {
        return isShown;
    }

    @Override
    public String getContent(Context context) {
        AppMethodBeat.i(120256);
        // This step takes the display text, replaces its "\n" characters with spaces and adds
        // brackets. For example, "Hi\r\nA" becomes "[Hi\r A]".
        String s = "[" + getDisplayText(context).replace("\n", " ") + "]";
        AppMethodBeat.o(120256);
        return s;
    }

    public final void markShown() {
        isShown = true;
    }

    @Override
    public JSONObject toJsonObject(boolean sending) {
        AppMethodBeat.i(120253);
        JSONObject jsonObject = super.toJsonObject(sending);
        // The local flags are added only to the stored form, so the outgoing payload never carries
        // clickable or isShown.
        if (!sending) {
            JsonUtils.putObject(jsonObject, "clickable", clickable);
            JsonUtils.putObject(jsonObject, "isShown", isShown);
        }
        AppMethodBeat.o(120253);
        return jsonObject;
    }

}
