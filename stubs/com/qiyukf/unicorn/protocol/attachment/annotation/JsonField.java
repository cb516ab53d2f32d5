/* Stand-in for the Qiyu (NetEase customer service) SDK: names the JSON key a protocol attachment
 * field is read from and written to. */
package com.qiyukf.unicorn.protocol.attachment.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {
    String name();
}
