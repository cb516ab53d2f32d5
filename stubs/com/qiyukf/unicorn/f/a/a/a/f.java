/* Stand-in for the Qiyu (NetEase customer service) SDK's form message attachment (a form the staff
 * asks the user to fill in): its fields as the message JSON carries them. */
package com.qiyukf.unicorn.f.a.a.a;

public class f extends com.qiyukf.unicorn.protocol.attachment.AttachmentBase {
}
