package com.velvatra.imservice.media;

/**
 * The audio record formats of IM voice messages.
 */
public enum RecordType {
    AAC, AMR
}
