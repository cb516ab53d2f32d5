/*
 * Turns the JSON content of an IM message attachment into a MsgAttachment, choosing between a
 * pattern-based factory and a type-based factory. filter stores the sender account in fromAccount
 * and accepts only chat-room messages. parse(String) reuses that stored account, so filter must
 * run on the same instance first, or the account is null or belongs to an earlier message. All
 * parsing and factory selection happen in parse(String, String).
 */
package com.bx.baseim;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.MsgAttachment;
import com.velvatra.imservice.attchment.MsgAttachmentParser;
import com.velvatra.imservice.constant.SessionTypeEnum;

import logging.Logger2;

import app.im.convert2.AttachmentFactory;
import attachment.CustomAttachmentFactory;

public class CropCustomAttachParser implements MsgAttachmentParser {
    /**
     * Written by filter and read by parse(String); it holds the sender of the last message passed
     * to filter.
     */
    private String fromAccount;

    /**
     * Returns a fresh parser on each call, so each one keeps its own fromAccount.
     */
    public static CropCustomAttachParser newInstance() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], null, true, 2097, 0);
        if (dispatch.isSupported) {
            return (CropCustomAttachParser) dispatch.result;
        }
        AppMethodBeat.i(1192);
        CropCustomAttachParser cropCustomAttachParser = new CropCustomAttachParser();
        AppMethodBeat.o(1192);
        return cropCustomAttachParser;
    }

    @Override // com.velvatra.imservice.attchment.MsgAttachmentParser
    public boolean filter(IMessage message) {
        boolean isChatRoom = true;
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{message}, this, false, 2097, 1);
        if (dispatch.isSupported) {
            return ((Boolean) dispatch.result).booleanValue();
        }
        AppMethodBeat.i(1195);
        // The account is stored even when the message is rejected, so a later parse(String) still
        // sees it.
        this.fromAccount = message.getFromAccount();
        if (message.getSessionType() != SessionTypeEnum.ChatRoom) {
            isChatRoom = false;
        }
        AppMethodBeat.o(1195);
        return isChatRoom;
    }

    @Override // com.velvatra.imservice.attchment.MsgAttachmentParser
    @Nullable
    public MsgAttachment parse(String content) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{content}, this, false, 2097, 2);
        if (dispatch.isSupported) {
            return (MsgAttachment) dispatch.result;
        }
        AppMethodBeat.i(1197);
        MsgAttachment parse = parse(this.fromAccount, content);
        AppMethodBeat.o(1197);
        return parse;
    }

    /**
     * Content that fails to parse is logged and gives null. Otherwise a pattern whose patternId
     * the pattern factory supports is tried first. Next, a non-zero supported type goes to the
     * type factory. With no pattern, or a zero patternId, the type factory is called with whatever
     * type was read. In the remaining case the pattern factory is called.
     */
    @Nullable
    public MsgAttachment parse(String account, String content) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{account, content}, this, false, 2097, 3);
        if (dispatch.isSupported) {
            return (MsgAttachment) dispatch.result;
        }
        AppMethodBeat.i(1199);
        JSONObject parseObject = null;
        JSONObject pattern = null;
        int type = 0;
        int patternId = 0;
        try {
            // Any exception here is caught below, and type and patternId keep whatever was read
            // before it. For example, a pattern key with a null value throws on getIntValue and
            // leaves pattern null, so only the type path runs.
            parseObject = JSON.parseObject(content);
            type = parseObject.getIntValue("type");
            if (parseObject.containsKey("pattern")) {
                pattern = parseObject.getJSONObject("pattern");
                patternId = pattern.getIntValue("patternId");
            }
        } catch (Exception e) {
            Logger2.logError("CropCustomAttachParser pattern process error " + e.getMessage() + " , content = " + content);
        }
        if (parseObject == null) {
            AppMethodBeat.o(1199);
            return null;
        }
        // Pattern attachments take precedence when their pattern id is supported
        if (pattern != null && AttachmentFactory.getInstance().isPatternSupported(patternId)) {
            MsgAttachment patternAttachment = AttachmentFactory.getInstance().createAttachment(parseObject);
            if (patternAttachment != null) {
                AppMethodBeat.o(1199);
                return patternAttachment;
            }
        }
        // Example: {"type":3} with 3 supported returns the type factory's result, or null at the
        // end if that result is null. With 3 unsupported and no pattern, the same content still
        // reaches the type factory in the next branch.
        if (type != 0 && CustomAttachmentFactory.getInstance().isTypeSupported(type)) {
            MsgAttachment typeAttachment = CustomAttachmentFactory.getInstance().createAttachment(parseObject, type, account);
            if (typeAttachment != null) {
                AppMethodBeat.o(1199);
                return typeAttachment;
            }
        } else if (pattern == null || patternId == 0) {
            MsgAttachment typeAttachment = CustomAttachmentFactory.getInstance().createAttachment(parseObject, type, account);
            AppMethodBeat.o(1199);
            return typeAttachment;
        } else {
            MsgAttachment patternAttachment = AttachmentFactory.getInstance().createAttachment(parseObject);
            AppMethodBeat.o(1199);
            return patternAttachment;
        }
        // Only a supported type whose factory returned null ends here; the pattern factory is not
        // retried.
        AppMethodBeat.o(1199);
        return null;
    }
}
