package com.bx.core.common;

/**
 * Kind of the message-centre list opened from a notification ("type" extra).
 */
public enum SystemMessageType {
    System
}
