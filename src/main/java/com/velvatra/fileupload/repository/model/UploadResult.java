package com.velvatra.fileupload.repository.model;

import java.io.Serializable;

/**
 * One state of a file upload: progress (isUploading, percent), success (isSuccess, url and what
 * the storage reported about the file) or failure (isUploadFailed, failureCode, failureMessage).
 */
public class UploadResult implements Serializable {
    public boolean isSuccess;
    public boolean isUploadFailed;
    public boolean isUploading;
    public boolean uploadBeforeError;
    public int failureCode;
    public String failureMessage;
    public double percent;
    public String url;
    public String extJson;
    public String host;
    public String localPath;
    public String uri2String;
    public String fileKey;
    public String supplier;
    public String businessType;
    public String tokenJson;
    public String persistentId;
    public int fileType;
    public int rotation;
    public int width;
    public int height;
    public long remoteFileSize;
    public double audioVideoDuration;
    public long uploadDate;
    private UploadRecordModel uploadRecordModel;

    public UploadRecordModel getUploadRecordModel() { return uploadRecordModel; }
    public void setUploadRecordModel(UploadRecordModel uploadRecordModel) { this.uploadRecordModel = uploadRecordModel; }
}
