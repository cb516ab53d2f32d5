/*
 * Holds a named byte array in memory as a BaseResource. `getBytes` and `getName` return the public
 * fields as they are, and `data` stays null until a caller assigns it.
 */
package com.tencent.txcopyrightedmedia.impl.utils;

public final class MemoryResource extends BaseResource {

    public String name;

    public byte[] data;

    @Override // com.tencent.txcopyrightedmedia.impl.utils.BaseResource
    public final byte[] getBytes() {
        return this.data;
    }

    @Override // com.tencent.txcopyrightedmedia.impl.utils.BaseResource
    public final String getName() {
        return this.name;
    }

    public MemoryResource(TaskContext taskContext, String name) {
        super(taskContext);
        this.name = name;
    }
}
