package com.velvatra.imservice.attchment;

/**
 * A voice message file and its length in milliseconds.
 */
public interface IAudioAttachment extends IFileAttachment {
    long getDuration();
}
