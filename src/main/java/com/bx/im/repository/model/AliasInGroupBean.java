package com.bx.im.repository.model;

/**
 * A member's nickname in a group.
 */
public class AliasInGroupBean {
    public String nickname;
}
