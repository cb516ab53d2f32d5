package com.velvatra.android.doricdownload.repository;

/**
 * Asks the server for a component (JS bundle) newer than the version held.
 */
public class ComponentRequest {
    public String componentKey;
    public String currentComponentVersion;
}
