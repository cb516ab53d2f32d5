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

    /** Share mode of a person card: the share page picks a user or group and returns it as a card. */
    public static final int MODE_CARD = 2;

    /** A share that asks the share page for a person card (no content of its own). */
    public static ShareContentModel createCard() {
        ShareContentModel model = new ShareContentModel();
        model.shareMode = MODE_CARD;
        return model;
    }
}
