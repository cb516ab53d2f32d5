package com.qiyukf.nimlib.h.c.c;

/** Stands in for the Qiyu/NIM SDK's packet-unreadable error (obfuscated com.qiyukf.nimlib.h.c.c.g). */
public class g_2 extends RuntimeException {
    public g_2(String message) {
        super(message);
    }
}
