package com.velvatra.fileupload.repository.model.request;

import java.io.Serializable;
import java.util.List;

/** Asks upload credentials for a business type, one ext info (suffix, mime type) per file. */
public class UploadRequestBean implements Serializable {
    public String businessType;
    public String scene;
    public List<UploadRequestFileExtInfo> fileExtInfo;

    public static class UploadRequestFileExtInfo implements Serializable {
        public String suffix;
        public String mimeType;
    }
}
