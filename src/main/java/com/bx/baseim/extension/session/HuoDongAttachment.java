/*
 * Represents an activity card as an attachment created with type value 701, with eight public
 * string fields sent and read under fixed keys by packData and parseData. getTextContent builds
 * the preview in three steps: templateId selects the text template, fromHistory picks its history
 * or live variant, and huodongTitle, productNum, productName or sharedNickname fill it. The public
 * SHARE_ constants are the templateId values the switch matches. Each override first defers to
 * PatchDispatcher and skips its body when that reports isSupported.
 */
package com.bx.baseim.extension.session;

import app.meta.ChatConvertUtil;
import meta.ResourceIds;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import convert.BaseSessionFragment;

/**
 * <p>
 * 活动卡片消息的Attachment类，自定义类型值为701
 * </p>
 */

public class HuoDongAttachment extends BxAttachment {

    public HuoDongAttachment() {
        super(701);
    }

    /**
     * SHARE_ACTIVITY has no case of its own in getTextContent. So "838" gets the same default
     * activity text as an unknown or empty templateId.
     */
    public static final String SHARE_ACTIVITY = "838";
    public static final String SHARE_ACTIVITY_INVITE = "839";
    public static final String SHARE_GAME = "840";
    public static final String SHARE_GAME_INVITE = "841";
    public static final String SHARE_ACTIVITY_PROP = "846";
    public static final String SHARE_PVP_INVITE = "847";
    public static final String SHARE_ACTIVITY_USER = "848";

    private static final String KEY_HUODONG_TITLE = "huodong_title";
    private static final String KEY_HUODONG_ICON = "huodong_icon";
    private static final String KEY_HUODONG_URL = "huodong_url";
    /**
     * Wire key for templateId, the field the getTextContent switch reads.
     */
    private static final String KEY_HUODONG_TEMPLATE_ID = "templateId";
    private static final String KEY_HUODONG_PRODUCT_NAME = "productName";
    private static final String KEY_HUODONG_PRODUCT_NUM = "productNum";
    private static final String KEY_HUODONG_SUBTITLE = "subtitle";
    private static final String KEY_HUODONG_SHARED_NICKNAME = "sharedNickname";

    public String huodongTitle;
    public String huodongIcon;
    public String huodongUrl;
    public String templateId;
    public String subtitle;
    public String sharedNickname;
    public String productNum;
    public String productName;

    @Override
    public String getTextContent(boolean fromHistory) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Boolean(fromHistory)}, this, false, 2192, 2);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(7064);
        // This check must stay before the switch, because switching on a null String throws
        // NullPointerException. isEmpty catches null as well as "", and both get the generic
        // activity text.
        if (TextUtils.isEmpty(templateId)) {
            String text = ResourceIds.formatString(fromHistory == true ? BaseSessionFragment.msgActivityHistory : BaseSessionFragment.msgActivity, huodongTitle);
            AppMethodBeat.o(7064);
            return text;
        }

        // A String switch compares with equals, so only exact values such as "839" match. A value
        // like "0839" or " 839" falls to default.
        switch (this.templateId) {
        case SHARE_ACTIVITY_INVITE: {
            String text = ResourceIds.formatString(fromHistory == true ? BaseSessionFragment.msgActivityInviteHistory : BaseSessionFragment.msgActivityInvite, this.huodongTitle);
            AppMethodBeat.o(7064);
            return text;
        }

        case SHARE_GAME: {
            String text = ResourceIds.formatString(fromHistory == true ? BaseSessionFragment.msgGameHistory : BaseSessionFragment.msgGame, this.huodongTitle);
            AppMethodBeat.o(7064);
            return text;
        }

        case SHARE_GAME_INVITE: {
            String text = ResourceIds.formatString(fromHistory == true ? BaseSessionFragment.msgGameInviteHistory : BaseSessionFragment.msgGameInvite, this.huodongTitle);
            AppMethodBeat.o(7064);
            return text;
        }

        case SHARE_ACTIVITY_PROP: {
            // several items and a single item use different texts
            if (ChatConvertUtil.parseNumber(this.productNum) > 1) {
                String text = ResourceIds.formatString(fromHistory == true ? BaseSessionFragment.msgActivityPropsHistory : BaseSessionFragment.msgActivityProps, this.productNum, this.productName);
                AppMethodBeat.o(7064);
                return text;
            }
            String text = ResourceIds.formatString(fromHistory == true ? BaseSessionFragment.msgActivityPropHistory : BaseSessionFragment.msgActivityProp, this.productName);
            AppMethodBeat.o(7064);
            return text;
        }

        case SHARE_PVP_INVITE: {
            String text = ResourceIds.formatString(fromHistory == true ? BaseSessionFragment.msgPvpInviteHistory : BaseSessionFragment.msgPvpInvite, this.huodongTitle);
            AppMethodBeat.o(7064);
            return text;
        }

        case SHARE_ACTIVITY_USER: {
            // With no sharedNickname, only huodongTitle fills the text. Otherwise both title and
            // nickname are passed to the nickname template.
            if (TextUtils.isEmpty(this.sharedNickname)) {
                String text = ResourceIds.formatString(fromHistory == true ? BaseSessionFragment.msgActivityUserHistory : BaseSessionFragment.msgActivityUser, this.huodongTitle);
                AppMethodBeat.o(7064);
                return text;
            }
            String text = ResourceIds.formatString(fromHistory == true ? BaseSessionFragment.msgActivityUserNicknameHistory : BaseSessionFragment.msgActivityUserNickname, this.huodongTitle, this.sharedNickname);
            AppMethodBeat.o(7064);
            return text;
        }

        default: {
            String text = ResourceIds.formatString(fromHistory == true ? BaseSessionFragment.msgActivityHistory : BaseSessionFragment.msgActivity, this.huodongTitle);
            AppMethodBeat.o(7064);
            return text;
        }
        }
    }

    @Override
    public JSONObject packData() {

        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2192, 1);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }

        AppMethodBeat.i(7063);
        JSONObject data = new JSONObject();
        data.put(KEY_HUODONG_TITLE, huodongTitle);
        data.put(KEY_HUODONG_ICON, huodongIcon);
        data.put(KEY_HUODONG_URL, huodongUrl);
        // templateId and productNum are written as plain strings. The preview later matches
        // templateId against the SHARE_ values and parses productNum, so both must stay in those
        // forms.
        data.put(KEY_HUODONG_TEMPLATE_ID, templateId);
        data.put(KEY_HUODONG_SUBTITLE, subtitle);
        data.put(KEY_HUODONG_SHARED_NICKNAME, sharedNickname);
        data.put(KEY_HUODONG_PRODUCT_NUM, productNum);
        data.put(KEY_HUODONG_PRODUCT_NAME, productName);
        AppMethodBeat.o(7063);
        return data;
    }

    @Override
    public void parseData(JSONObject data) {

        if (PatchDispatcher.dispatch(new Object[]{data}, this, false, 2192, 0).isSupported) {
            return;
        }

        AppMethodBeat.i(7062);
        // Null data leaves all eight fields unchanged.
        if (data == null) {
            AppMethodBeat.o(7062);
            return;
        }

        // Missing keys set their fields to null. A missing templateId then sends getTextContent to
        // the generic activity text, and a missing sharedNickname to the title-only user text.
        this.huodongTitle = data.getString(KEY_HUODONG_TITLE);
        this.huodongIcon = data.getString(KEY_HUODONG_ICON);
        this.huodongUrl = data.getString(KEY_HUODONG_URL);
        this.templateId = data.getString(KEY_HUODONG_TEMPLATE_ID);
        this.subtitle = data.getString(KEY_HUODONG_SUBTITLE);
        this.sharedNickname = data.getString(KEY_HUODONG_SHARED_NICKNAME);
        this.productNum = data.getString(KEY_HUODONG_PRODUCT_NUM);
        this.productName = data.getString(KEY_HUODONG_PRODUCT_NAME);
        AppMethodBeat.o(7062);
    }
}
