package com.bx.baseim.extension.session;

import com.bx.baseim.model.AtMsgInfo;

import java.io.Serializable;
import java.util.List;

/**
 * What a withdrawn text message said (and its @ marks), kept in the withdrawal tip so the sender
 * can edit it again.
 */
public class UndoMsgInfo implements Serializable {
    public String content;
    public List<AtMsgInfo> atList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<AtMsgInfo> getAtList() {
        return atList;
    }

    public void setAtList(List<AtMsgInfo> atList) {
        this.atList = atList;
    }
}
