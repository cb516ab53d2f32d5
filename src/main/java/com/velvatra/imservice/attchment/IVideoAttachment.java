package com.velvatra.imservice.attchment;

/**
 * A video message file with its frame size, length (ms) and thumbnail url.
 */
public interface IVideoAttachment extends IFileAttachment {
    int getWidth();
    int getHeight();
    long getDuration();
    String getThumbUrl();
}
