package com.qiyukf.nimlib.a;

/**
 * Stands in for the Qiyu/NIM SDK's tag record (obfuscated com.qiyukf.nimlib.a.a, the second class of
 * that name) that the tag sync builds from the ids a StringListPacket carries: a(id) sets its id.
 */
public class a_2 {
    private String id;

    public final void a(String id) {
        this.id = id;
    }

    public final String a() {
        return id;
    }
}
