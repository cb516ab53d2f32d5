/*
 * Empty marker annotation, visible in source only and not at run time.
 */
package com.mt.repository.model.setting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ConstantType$SwitchType {
}
