package com.bx.repository.model.wywk;

import java.io.Serializable;

/**
 * What is shared into a chat: the share mode, the message type code and the content serialised
 * as JSON (yppExtension).
 */
public class ShareContentModel implements Serializable {
    public int shareMode;
    public int type;
    public String yppExtension;
}
