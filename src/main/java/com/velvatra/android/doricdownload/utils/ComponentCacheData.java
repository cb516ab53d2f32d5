package com.velvatra.android.doricdownload.utils;

import java.io.Serializable;

/**
 * A held component: its name, version and file (or asset) path, whether it came with the app, and
 * its project.
 */
public class ComponentCacheData implements Serializable {
    public String jsName;
    public String cachePath;
    public String version;
    public boolean isInternal;
    public String projectName;
    public String projectVersion;

    @Override
    public String toString() {
        return "ComponentCacheData{jsName=" + jsName + ", version=" + version + ", cachePath=" + cachePath
                + ", isInternal=" + isInternal + ", projectName=" + projectName + ", projectVersion=" + projectVersion + "}";
    }
}
