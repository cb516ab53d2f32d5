/*
 * Holds a name, a byte array and the CipherParams given at construction as a BaseResource. The
 * constructor sets the name and params, `data` stays null until assigned, and `getBytes` and
 * `getName` return the fields directly.
 */
package com.tencent.txcopyrightedmedia.impl.utils;

public final class TaggedResource extends BaseResource {

    public String name;

    public CipherParams info;

    public byte[] data;

    @Override // com.tencent.txcopyrightedmedia.impl.utils.BaseResource
    public final byte[] getBytes() {
        return this.data;
    }

    @Override // com.tencent.txcopyrightedmedia.impl.utils.BaseResource
    public final String getName() {
        return this.name;
    }

    public TaggedResource(TaskContext taskContext, String name, CipherParams cipherParams) {
        super(taskContext);
        this.name = name;
        this.info = cipherParams;
    }
}
