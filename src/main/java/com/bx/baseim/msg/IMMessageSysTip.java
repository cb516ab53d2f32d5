package com.bx.baseim.msg;

import app.format.CountFormatter;
import com.velvatra.imservice.IMessage;

import java.util.Map;

/**
 * A system tip row: admin-sent text, or a report tip whose text is given.
 */
public class IMMessageSysTip extends IMMessageBase {
    public String tipContent;

    public IMMessageSysTip(IMessage message) {
        this(message, message == null ? null : message.getContent());
    }

    public IMMessageSysTip(IMessage message, String tipContent) {
        super(message);
        this.tipContent = tipContent;
    }

    @Override
    public int getItemType() {
        return IMMsgType.SYS_TIP.getType();
    }

    public String getTipContent() {
        return tipContent;
    }

    /** A value of the message's remote extension (set by the server on admin tips), or null. */
    private String ext(String key) {
        Map<String, Object> extension = getRemoteExtension();
        return extension == null ? null : CountFormatter.getStringValue(extension, key);
    }

    /** Whether the tip shows the tip icon before its text. */
    public boolean isNeedShowTipImage() {
        return "1".equals(ext("showTipImage")) || "true".equals(ext("showTipImage"));
    }

    /** The kind of text tip ("cash_order_warn" a payment warning...). */
    public String getTextMsgType() {
        return ext("textMsgType");
    }

    /** The part of the text that is a link to the tip's scheme. */
    public String getFocusStr() {
        return ext("focusStr");
    }

    public String getScheme() {
        return ext("scheme");
    }

    /** A tip asking the user to send a gift (its action opens the gift panel). */
    public boolean isGiftTip() {
        return "gift_tip".equals(getTextMsgType());
    }

    /** The order event the tip is about ("UserApplyRefund", "UserShensuRefund"...). */
    public String getSystemMsgTpye() {
        return ext("systemMsgType");
    }

    /** The tip's value (the order id of an order event). */
    public String getSystemMsgValue() {
        return ext("systemMsgValue");
    }
}
