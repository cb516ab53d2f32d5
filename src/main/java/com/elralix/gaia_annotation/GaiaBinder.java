/*
 * Marks a type with the element id it is registered under. With CLASS retention it is kept in
 * class files but cannot be read by reflection at runtime.
 */
package com.elralix.gaia_annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface GaiaBinder {
    String elementID();
}
