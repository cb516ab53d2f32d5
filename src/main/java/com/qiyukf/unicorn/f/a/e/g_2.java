package com.qiyukf.unicorn.f.a.e;

@com.qiyukf.unicorn.f.a.b.b(a = 16)
public final class g_2 extends com.qiyukf.unicorn.f.a.e_2 {

    @com.qiyukf.unicorn.f.a.b.a(a = "deviceid")
    private String a;

	/**
	 * The device id is stored as passed, with no check for null or empty.
	 */
	public final void a(String deviceId) {
		this.a = deviceId;
	}
}
