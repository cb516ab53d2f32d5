package com.bx.baseim.userstate;

/**
 * The online state shown beside a chat partner; NONE when unknown or not fetched.
 */
public enum ImUserStateEnum {
    NONE
}
