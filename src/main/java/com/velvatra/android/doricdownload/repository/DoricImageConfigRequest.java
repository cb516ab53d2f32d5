package com.velvatra.android.doricdownload.repository;

/**
 * Asks for the image list of a project version.
 */
public class DoricImageConfigRequest {
    public String projectName;
    public String projectVersion;
    public String componentType;
}
