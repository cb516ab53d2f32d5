package com.qiyukf.nimlib.h.c.c;

/** Stands in for the Qiyu/NIM SDK's packet-too-large error (obfuscated com.qiyukf.nimlib.h.c.c.c). */
public class c extends RuntimeException {
    public c() {
        super("packet too large");
    }
}
