package com.velvatra.imservice.attchment;

/**
 * An attachment backed by a file: local path, remote url and what is known of the file.
 */
public interface IFileAttachment extends MsgAttachment {
    String getPath();

    long getSize();

    String getMd5();

    String getUrl();

    String getDisplayName();

    String getExtension();

    boolean isForceUpload();

    String getThumbPath();

    String getFileName();
}
