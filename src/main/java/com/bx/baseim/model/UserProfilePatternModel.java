package com.bx.baseim.model;

/**
 * Pattern message: a profile notice; data gives its type and notify_type.
 */
public class UserProfilePatternModel extends TypeDataPatternModel {

    public String getNotify_type() {
        return dataString("notify_type");
    }
}
