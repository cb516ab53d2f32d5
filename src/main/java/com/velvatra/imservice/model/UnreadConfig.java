package com.velvatra.imservice.model;

import java.io.Serializable;
import java.util.Set;

/**
 * Which sessions a total unread count leaves out: sessions in these sets (parent set types) and
 * these session ids; noDisturb (0 or 1) counts only sessions with that no-disturb state, null
 * counts both.
 */
public class UnreadConfig implements Serializable {
    public int[] excludeSetTypes;
    public Set<String> excludeSessionIds;
    public Integer noDisturb;
}
