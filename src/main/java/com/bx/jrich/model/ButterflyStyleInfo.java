package com.bx.jrich.model;

import java.util.List;

/** A rich text, serialized to JSON for {@link com.bx.jrich.JRichTextView#setRichText}. */
public class ButterflyStyleInfo {
    public List<ButterflyContentInfo> richtextlist;
}
