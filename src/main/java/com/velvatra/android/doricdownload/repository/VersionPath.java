package com.velvatra.android.doricdownload.repository;

/**
 * Where the held copy of a component is: a downloaded file (isCacheData) or a bundled asset, and
 * its version; empty when none is held.
 */
public class VersionPath {
    public String jsName = "";
    public String version = "";
    public String path = "";
    public boolean isCacheData;
}
