/*
 * Describes an item by name and id and lets callers copy it.
 */
package com.tencent.txcopyrightedmedia.impl.utils;

public interface CloneableDescriptor extends Cloneable {
    String getName();
    String getId();
    CloneableDescriptor copy();
}
