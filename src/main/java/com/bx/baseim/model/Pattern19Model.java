package com.bx.baseim.model;

import java.io.Serializable;
import java.util.List;

/**
 * Data of pattern 19, an order card: the business, image, skill title and content, amount (rich
 * text), a struck line amount, and up to two buttons.
 */
public class Pattern19Model implements Serializable {
    public String businessName;
    public String image;
    public String title;
    public String content;
    public String amount;
    public String lineAmount;
    public List<Button> buttons;
}
