/*
 * Declares a request type that adds no fields or behaviour to AttachmentBase.
 */
package com.qiyukf.unicorn.attachment;

import com.qiyukf.unicorn.protocol.attachment.AttachmentBase;
import com.qiyukf.unicorn.protocol.attachment.annotation.RequestType;

@RequestType(type = 163)
public class EmptyAttachment extends AttachmentBase {
}
