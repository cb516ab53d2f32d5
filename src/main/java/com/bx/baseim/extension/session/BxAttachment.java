package com.bx.baseim.extension.session;

import com.velvatra.nimlib.attachment.CustomAttachment;

/**
 * A custom IM attachment that also gives the text shown for it in session lists and pushes.
 */
public abstract class BxAttachment extends CustomAttachment {

    public BxAttachment(int type) {
        super(type);
    }

    public abstract String getTextContent(boolean fromHistory);
}
