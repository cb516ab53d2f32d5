package app.chat.audio;

import app.res4.StringIds;

/** A row for a message the chat cannot show: says so. */
public class DefaultMsgViewHolder extends GodIncomeHeaderHolder {
    @Override
    public void bindContent() {
        bodyText.setTextColor(isIncoming() ? 0xff222222 : 0xffffffff);
        bodyText.setText(StringIds.unknownMessage);
    }
}
