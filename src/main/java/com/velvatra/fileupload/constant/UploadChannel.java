package com.velvatra.fileupload.constant;

/** The storage an upload goes to: the one the server picks (DEFAULT), Qiniu or Tencent COS. */
public enum UploadChannel {
    DEFAULT, QINIU, TENCENT
}
