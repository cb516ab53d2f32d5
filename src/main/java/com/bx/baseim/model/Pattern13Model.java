package com.bx.baseim.model;

import com.bx.baseim.extension.session.UndoMsgInfo;

import java.io.Serializable;

/**
 * Data of pattern 13, a tip line in the chat (rich text content); a withdrawal tip also holds what
 * was withdrawn (undo).
 */
public class Pattern13Model implements Serializable {
    public String content;
    public UndoMsgInfo undo;
}
