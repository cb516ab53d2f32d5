package com.bx.baseim.model;

import java.io.Serializable;

/**
 * The "pattern" of a pattern message: which card it is (patternId), the card's data, and the
 * message text shown for it (msg to others, fromMsg to the sender).
 */
public class PatternModel<T> implements Serializable {
    public int patternId;
    public T patternData;
    public String msg;
    public String fromMsg;
}
