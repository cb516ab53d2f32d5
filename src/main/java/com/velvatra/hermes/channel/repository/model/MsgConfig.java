/*
 * Holds the account's pinned sessions as the server returns them.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;
import java.util.List;

/** The account's session settings: the pinned sessions. */
public class MsgConfig implements Serializable {
    /**
     * Entries are SessionConfig objects, each a session id with a status, not bare id strings.
     */
    private List<SessionConfig> topSessionIds;

    public List<SessionConfig> getTopSessionIds() { return topSessionIds; }
    public void setTopSessionIds(List<SessionConfig> topSessionIds) { this.topSessionIds = topSessionIds; }
}
