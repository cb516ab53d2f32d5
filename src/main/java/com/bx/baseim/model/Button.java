package com.bx.baseim.model;

import java.io.Serializable;

/**
 * A button of an order card (pattern 19): its label, and its status (1 and 2 are active states,
 * anything else shows it disabled).
 */
public class Button implements Serializable {
    public String name;
    public int status;
}
