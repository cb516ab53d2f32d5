/* Stand-in for the Qiyu (NetEase customer service) SDK: one entry of a robot list attachment
 * (command 211); the app reads none of its keys. */
package com.qiyukf.unicorn.protocol.attachment.template;

import com.qiyukf.unicorn.protocol.attachment.TemplateValue;

public class BotItem implements TemplateValue {
}
