package com.velvatra.imservice.team.attachment;

/**
 * A team notification that the named members were muted (true) or unmuted.
 */
public interface IMuteMemberAttachment extends IMemberChangeAttachment {
    boolean isMute();
}
