package com.velvatra.fileupload.repository.model;

import java.io.Serializable;

/** The storage's answer to a failed upload, kept for the report. */
public class UploadRecordModel implements Serializable {
    public String uploadResultInfo;
}
