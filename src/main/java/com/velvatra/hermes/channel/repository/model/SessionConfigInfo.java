/*
 * Wraps the account's list of virtual session sets, each a SessionBaseInfo.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;
import java.util.List;

/** The virtual session sets the account has. */
public class SessionConfigInfo implements Serializable {
    /**
     * Null until set.
     */
    private List<SessionBaseInfo> configList;

    public List<SessionBaseInfo> getConfigList() { return configList; }
    public void setConfigList(List<SessionBaseInfo> configList) { this.configList = configList; }
}
