/*
 * Abstract base that only forwards its attachment type code to CustomAttachment.
 */
package com.bx.baseim.extension.session;

import com.velvatra.nimlib.attachment.CustomAttachment;

public abstract class UIActionAttachment extends CustomAttachment {
    public UIActionAttachment(int type) {
        super(type);
    }
}
