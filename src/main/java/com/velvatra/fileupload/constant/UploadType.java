package com.velvatra.fileupload.constant;

/** What is uploaded: files by path, bytes, or content uris. */
public enum UploadType {
    TYPE_FILEPATH, TYPE_BYTEDATA, TYPE_URIS
}
