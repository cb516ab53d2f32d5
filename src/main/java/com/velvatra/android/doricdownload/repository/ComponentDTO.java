package com.velvatra.android.doricdownload.repository;

/**
 * A component (JS bundle) as the server describes it: where to download it, its md5 and version,
 * and the project (image set) it belongs to.
 */
public class ComponentDTO {
    public String componentKey;
    public String version;
    public String url;
    public String md5;
    public String projectName;
    public String projectVersion;
    public String type;
}
