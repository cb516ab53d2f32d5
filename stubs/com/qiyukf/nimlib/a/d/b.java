package com.qiyukf.nimlib.a.d;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stands in for the Qiyu/NIM SDK's packet annotation (obfuscated com.qiyukf.nimlib.a.d.b): the
 * service id (a) and command ids (b) a received packet class answers.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface b {
    int a();

    String[] b();
}
