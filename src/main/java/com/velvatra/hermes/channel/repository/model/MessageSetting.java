/*
 * Three per-message switches, each defaulting to true, so an unset switch keeps the message
 * synced, counted and persisted.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** A message's settings: synced to the sender's other devices, counted as unread, persisted. */
public class MessageSetting implements Serializable {
    /**
     * The initializer values also hold when a deserializer creates the object through the empty
     * constructor and the JSON lacks the key.
     */
    private boolean syncEnabled = true;
    private boolean shouldBeCounted = true;
    private boolean persistEnable = true;

    /**
     * The empty constructor keeps all three defaults; the three-argument one sets each switch
     * explicitly.
     */
    public MessageSetting() {
    }

    public MessageSetting(boolean syncEnabled, boolean shouldBeCounted, boolean persistEnable) {
        this.syncEnabled = syncEnabled;
        this.shouldBeCounted = shouldBeCounted;
        this.persistEnable = persistEnable;
    }

    public boolean getSyncEnabled() { return syncEnabled; }
    public void setSyncEnabled(boolean syncEnabled) { this.syncEnabled = syncEnabled; }
    public boolean getShouldBeCounted() { return shouldBeCounted; }
    public void setShouldBeCounted(boolean shouldBeCounted) { this.shouldBeCounted = shouldBeCounted; }
    public boolean getPersistEnable() { return persistEnable; }
    public void setPersistEnable(boolean persistEnable) { this.persistEnable = persistEnable; }
}
