/* Stand-in for the Qiyu (NetEase customer service) SDK: a JSON object nested in a protocol
 * attachment; its @JsonField fields are read the way the attachment's are. */
package com.qiyukf.unicorn.protocol.attachment;

public interface TemplateValue {
}
