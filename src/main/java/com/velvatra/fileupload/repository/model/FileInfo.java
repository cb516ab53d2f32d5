package com.velvatra.fileupload.repository.model;

import java.io.Serializable;

/** A key reserved for one file, the url it will have, and extra info the server attached. */
public class FileInfo implements Serializable {
    public String fileKey;
    public String url;
    public String extJson;
}
