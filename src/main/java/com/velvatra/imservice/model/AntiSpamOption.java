/*
 * Serializable anti-spam settings: on by default, with optional content and config id.
 */
package com.velvatra.imservice.model;

import java.io.Serializable;

public class AntiSpamOption implements Serializable {
    public boolean enable = true;
    public String content;
    public String antiSpamConfigId;
}
