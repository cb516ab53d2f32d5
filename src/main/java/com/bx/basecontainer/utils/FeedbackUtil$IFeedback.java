/*
 * Empty annotation kept only in source; it is dropped from class files.
 */
package com.bx.basecontainer.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FeedbackUtil$IFeedback {
}
