package com.tencent.cloud.huiyansdkface.facelight.api.result;

/** Stand-in for Tencent Cloud face SDK's error (domain, code, reason, description). */
public class WbFaceError {
    public static final String WBFaceErrorDomainParams = "WBFaceErrorDomainParams";

    private final String domain;
    private final String code;
    private final String reason;
    private final String desc;

    public WbFaceError(String domain, String code, String reason, String desc) {
        this.domain = domain;
        this.code = code;
        this.reason = reason;
        this.desc = desc;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    public String getDesc() {
        return desc;
    }
}
