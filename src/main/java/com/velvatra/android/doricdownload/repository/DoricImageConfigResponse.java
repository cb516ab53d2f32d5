package com.velvatra.android.doricdownload.repository;

import java.util.List;

/**
 * The images of a project version, each downloaded once and kept under its md5.
 */
public class DoricImageConfigResponse {
    public String projectName;
    public String projectVersion;
    public List<ImageRes> imageRes;

    public static class ImageRes {
        public String name;
        public String md5;
        public String url;
    }
}
