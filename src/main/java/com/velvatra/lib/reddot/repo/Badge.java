package com.velvatra.lib.reddot.repo;

import java.io.Serializable;

/**
 * One badge of a badge_info_message_type notification: the red dot it names and whether it shows.
 */
public class Badge implements Serializable {
    public String id;
    public boolean show;
    public int type;
}
