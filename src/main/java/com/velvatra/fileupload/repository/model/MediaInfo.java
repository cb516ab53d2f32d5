package com.velvatra.fileupload.repository.model;

import java.io.Serializable;

/** Width, height and rotation of a local image or video. */
public class MediaInfo implements Serializable {
    public int width;
    public int height;
    public int rotation;
}
