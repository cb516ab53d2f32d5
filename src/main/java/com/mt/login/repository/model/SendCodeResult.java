/*
 * Bundles the outcome of a send-code request with the details the next step needs. These are the
 * business type, send mode, existence flag, nation code, four forms of the number, and a union id
 * and type. isResult and responseResult are final and set only here. All other fields stay
 * writable after construction.
 */
package com.mt.login.repository.model;

import androidx.annotation.Nullable;

import com.elralix.net.bean.ResponseResult;

import java.io.Serializable;

public class SendCodeResult implements Serializable {
    public final boolean isResult;
    @Nullable
    public final ResponseResult responseResult;

    public String bizType;
    public String sendMode;
    public Boolean exist;
    public String nationCode;
    public String mobileHide;
    public String mobileEnc;
    public String mobile;

    @Nullable
    public String mobileSign;

    public String unionId;
    public String unionType;

    /**
     * The parameters list mobile before mobileHide and mobileEnc, which is not the field order.
     * They are all Strings, so callers must follow this signature; a swap still compiles.
     */
    public SendCodeResult(boolean isResult, @Nullable ResponseResult responseResult, String bizType, String sendMode, Boolean exist, String nationCode, String mobile, String mobileHide, String mobileEnc, @Nullable String mobileSign, String unionId, String unionType) {
        this.isResult = isResult;
        this.responseResult = responseResult;
        this.bizType = bizType;
        this.sendMode = sendMode;
        this.exist = exist;
        this.nationCode = nationCode;
        this.mobileEnc = mobileEnc;
        this.mobileHide = mobileHide;
        this.mobile = mobile;
        this.mobileSign = mobileSign;
        this.unionId = unionId;
        this.unionType = unionType;
    }
}
