/*
 * Holds three per-message flags that start true and change only through their setters, so a
 * freshly built setting means the message is synced, counted and persisted.
 */
package com.velvatra.hermes.db.entity;

import java.io.Serializable;

/** A stored message's settings: synced to the sender's other devices, counted as unread, persisted. */
public class HMessageSetting implements Serializable {
    /**
     * The getters use the get prefix rather than is, so these three fields are read as
     * getSyncEnabled, getShouldBeCounted and getPersistEnable.
     */
    private boolean syncEnabled = true;
    private boolean shouldBeCounted = true;
    private boolean persistEnable = true;

    public boolean getSyncEnabled() { return syncEnabled; }
    public void setSyncEnabled(boolean syncEnabled) { this.syncEnabled = syncEnabled; }
    public boolean getShouldBeCounted() { return shouldBeCounted; }
    public void setShouldBeCounted(boolean shouldBeCounted) { this.shouldBeCounted = shouldBeCounted; }
    public boolean getPersistEnable() { return persistEnable; }
    public void setPersistEnable(boolean persistEnable) { this.persistEnable = persistEnable; }
}
