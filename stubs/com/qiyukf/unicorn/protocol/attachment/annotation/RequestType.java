/* Stand-in for the Qiyu (NetEase customer service) SDK: marks a protocol attachment class with the
 * command number ("cmd") its JSON carries; sync = false for commands the SDK does not store. */
package com.qiyukf.unicorn.protocol.attachment.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequestType {
    int type();

    boolean sync() default true;
}
