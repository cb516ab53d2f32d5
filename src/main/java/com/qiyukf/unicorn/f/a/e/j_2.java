package com.qiyukf.unicorn.f.a.e;

@com.qiyukf.unicorn.f.a.b.b(a = 1)
public class j_2 extends com.qiyukf.unicorn.f.a.e_2 {

    /**
     * Unset numeric fields stay 0 and unset string fields stay null.
     */
    @com.qiyukf.unicorn.f.a.b.a(a = "entryid")
    private long l;
    @com.qiyukf.unicorn.f.a.b.a(a = "robotId")
    private long p;
    @com.qiyukf.unicorn.f.a.b.a(a = "staffid")
    private long j;
    @com.qiyukf.unicorn.f.a.b.a(a = "groupid")
    private long k;
    @com.qiyukf.unicorn.f.a.b.a(a = "fromCustom")
    private String c;
    @com.qiyukf.unicorn.f.a.b.a(a = "fromPage")
    private String a;
    @com.qiyukf.unicorn.f.a.b.a(a = "fromTitle")
    private String b;
    @com.qiyukf.unicorn.f.a.b.a(a = "fromType")
    private String d;
    @com.qiyukf.unicorn.f.a.b.a(a = "fromSubType")
    private String e;
    @com.qiyukf.unicorn.f.a.b.a(a = "stafftype")
    private int h;
    @com.qiyukf.unicorn.f.a.b.a(a = "version")
    private int i;
    @com.qiyukf.unicorn.f.a.b.a(a = "fromIp")
    private String f;
    @com.qiyukf.unicorn.f.a.b.a(a = "qtype")
    private long m;
    @com.qiyukf.unicorn.f.a.b.a(a = "robotShuntSwitch")
    private int n;
    @com.qiyukf.unicorn.f.a.b.a(a = "bundleid")
    private String g;
    @com.qiyukf.unicorn.f.a.b.a(a = "level")
    private int o;

    /**
     * 设置版本号为 47
     */
    public final void a() {
        // Version is fixed at 47; until this is called it stays 0.
        this.i = 47;
    }

    /**
     * The setters are overloaded by type: a(int) sets staff type and a(long) sets staff id. An int
     * argument picks a(int), so pass a long, e.g. 5L, to set the staff id.
     */
    public final void a(int staffType) {
        this.h = staffType;
    }

    public final void a(long staffId) {
        this.j = staffId;
    }

    public final void a(String fromPage) {
        this.a = fromPage;
    }

    /**
     * Same overload rule: b(int) sets the shunt switch and b(long) sets the group id.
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
     * Same overload rule: c(int) sets the level and c(long) sets the entry id.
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

    public final void d(long qType) {
        this.m = qType;
    }

    public final void d(String fromType) {
        this.d = fromType;
    }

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
