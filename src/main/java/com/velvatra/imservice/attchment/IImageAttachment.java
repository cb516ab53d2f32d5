package com.velvatra.imservice.attchment;

/**
 * An image message file with its size in pixels and thumbnail url.
 */
public interface IImageAttachment extends IFileAttachment {
    int getWidth();

    int getHeight();

    String getThumbUrl();

    /** The picture on this device (the file it was sent from), or null. */
    android.net.Uri getFileUri();
}
