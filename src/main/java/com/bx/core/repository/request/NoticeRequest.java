package com.bx.core.repository.request;

import java.io.Serializable;

/** Body of the notice pop-up request: the scene asked for. */
public class NoticeRequest implements Serializable {
    public String sceneKey;
}
