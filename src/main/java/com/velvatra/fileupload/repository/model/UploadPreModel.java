package com.velvatra.fileupload.repository.model;

import java.io.Serializable;
import java.util.List;

/**
 * What the server hands out before an upload: the storage (supplier), its credentials (unifyToken
 * for Qiniu; bucket, region and tokenJson for Tencent COS), the url host and key prefix, and the
 * keys it reserved (fileInfo).
 */
public class UploadPreModel implements Serializable {
    public String supplier;
    public String businessType;
    public String unifyToken;
    public String bucket;
    public String region;
    public String host;
    public String prefix;
    public String tokenJson;
    public List<FileInfo> fileInfo;

    public boolean isQiniu() {
        return "qiniu".equals(supplier);
    }

    public boolean isTencent() {
        return "tencent".equals(supplier);
    }
}
