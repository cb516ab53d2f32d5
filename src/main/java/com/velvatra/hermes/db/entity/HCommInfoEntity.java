/*
 * Holds one account's sync bookkeeping row, keyed by the string id, which HDBHelper sets to the
 * account id; the two times are longs and the two configs are strings.
 */
package com.velvatra.hermes.db.entity;

import java.io.Serializable;

/**
 * The account's sync bookkeeping (table `comm_info`, one row per id): last session sync and
 * load-more times, session config and the IM login config as JSON.
 */
public class HCommInfoEntity implements Serializable {
    private String id;
    private long sessionLastSyncTime;
    /**
     * Named like the comm_info schema's column of the same spelling; keep the two in step if
     * either is renamed.
     */
    private long sessionLastLoaMoreTime;
    private String sessionConfigInfo;
    private String loginNimConfigInfo;

    /**
     * The id is the only constructor argument, so a new row starts with both times at 0 and both
     * config strings null, as HDBHelper.commInfo inserts it.
     */
    public HCommInfoEntity(String id) {
        this.id = id;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public long getSessionLastSyncTime() { return sessionLastSyncTime; }
    public void setSessionLastSyncTime(long sessionLastSyncTime) { this.sessionLastSyncTime = sessionLastSyncTime; }
    public long getSessionLastLoaMoreTime() { return sessionLastLoaMoreTime; }
    public void setSessionLastLoaMoreTime(long sessionLastLoaMoreTime) { this.sessionLastLoaMoreTime = sessionLastLoaMoreTime; }
    public String getSessionConfigInfo() { return sessionConfigInfo; }
    public void setSessionConfigInfo(String sessionConfigInfo) { this.sessionConfigInfo = sessionConfigInfo; }
    public String getLoginNimConfigInfo() { return loginNimConfigInfo; }
    public void setLoginNimConfigInfo(String loginNimConfigInfo) { this.loginNimConfigInfo = loginNimConfigInfo; }
}
