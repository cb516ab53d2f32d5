package com.velvatra.fileupload.repository.model;

import java.io.Serializable;

/** What Qiniu answers for a stored file: size, media width/height/rotation/length, processing id. */
public class QiniuResult implements Serializable {
    public String w;
    public String h;
    public String rotate;
    public long size;
    public double length;
    public String persistentId;
}
