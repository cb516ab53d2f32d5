package com.bx.baseim.request.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int that holds the server's message type code of a send request (5 user card, 500 god
 * skill, 700 timeline, 701 activity, 703 chat room, 705 common card, 1126 community).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface NetMessageType {
}
