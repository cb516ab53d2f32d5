/*
 * Type-1 request that bundles entry, robot, staff and group ids with source details (page, title,
 * type, subtype, custom text, ip, bundle id), staff type, qtype, robot shunt switch, level and
 * version. Each field has exactly one setter. The overloads named a through e differ only by
 * argument type, so an int, long or String argument chooses which field is written. Fields never
 * set keep the Java defaults of 0 or null.
 */
package com.qiyukf.unicorn.f.a.e;

@com.qiyukf.unicorn.protocol.attachment.annotation.RequestType(type = 1)
public class j_2 extends com.qiyukf.unicorn.protocol.attachment.AttachmentBase {

    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "entryid")
    private long l;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "robotId")
    private long p;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "staffid")
    private long j;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "groupid")
    private long k;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "fromCustom")
    private String c;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "fromPage")
    private String a;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "fromTitle")
    private String b;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "fromType")
    private String d;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "fromSubType")
    private String e;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "stafftype")
    private int h;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "version")
    private int i;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "fromIp")
    private String f;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "qtype")
    private long m;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "robotShuntSwitch")
    private int n;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "bundleid")
    private String g;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "level")
    private int o;

    /**
     * 设置版本号为 47
     */
    public final void a() {
        // Without this call the version field stays 0.
        this.i = 47;
    }

    /**
     * An int argument resolves here and sets staff type, so a(5) writes h while a(5L) writes staff
     * id j.
     */
    public final void a(int staffType) {
        this.h = staffType;
    }

    /**
     * To reach this overload with a literal, pass a long such as 5L; an int literal selects a(int)
     * instead.
     */
    public final void a(long staffId) {
        this.j = staffId;
    }

    public final void a(String fromPage) {
        this.a = fromPage;
    }

    /**
     * b(int) sets the shunt switch while b(long) sets the group id, so the argument type decides
     * the target field.
     */
    public final void b(int robotShuntSwitch) {
        this.n = robotShuntSwitch;
    }

    public final void b(long groupId) {
        this.k = groupId;
    }

    public final void b(String fromTitle) {
        this.b = fromTitle;
    }

    /**
     * c(int) writes level while c(long) writes entry id; an int literal lands here.
     */
    public final void c(int level) {
        this.o = level;
    }

    public final void c(long entryId) {
        this.l = entryId;
    }

    public final void c(String fromCustom) {
        this.c = fromCustom;
    }

    /**
     * qtype is declared as a long, unlike the int-typed staff type and level.
     */
    public final void d(long qType) {
        this.m = qType;
    }

    public final void d(String fromType) {
        this.d = fromType;
    }

    /**
     * e(long) writes robot id and e(String) writes fromSubType.
     */
    public final void e(long robotId) {
        this.p = robotId;
    }

    public final void e(String fromSubType) {
        this.e = fromSubType;
    }

    public final void f(String fromIp) {
        this.f = fromIp;
    }

    public final void g(String bundleId) {
        this.g = bundleId;
    }
}
