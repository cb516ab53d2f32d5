/*
 * Send-code response: whether the number already exists, plus mobileHide, mobileEnc and mobileSign
 * forms of it. The number forms may be null.
 */
package com.mt.login.repository.model;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * 发送验证码响应
 */
public class SendCodeModel implements Serializable {
    private static final long serialVersionUID = 1;

    public Boolean exist;
    @Nullable
    public String mobileHide;
    @Nullable
    public String mobileEnc;
    @Nullable
    public String mobileSign;

}
