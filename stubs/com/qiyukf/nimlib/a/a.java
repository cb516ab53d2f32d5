package com.qiyukf.nimlib.a;

import app.sparse.SparseStringMap;

/**
 * Stands in for the Qiyu/NIM SDK's item record (obfuscated com.qiyukf.nimlib.a.a) that packets build
 * from a tag map: a(map) wraps the map's fields.
 */
public class a {
    public final SparseStringMap fields;

    private a(SparseStringMap fields) {
        this.fields = fields;
    }

    public static a a(SparseStringMap fields) {
        return new a(fields);
    }
}
