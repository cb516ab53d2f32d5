/*
 * Check-code response: checkResult plus the mobileHide, mobileEnc and mobileSign forms of the
 * number, any of which may be null.
 */
package com.mt.login.repository.model;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class CheckCodeModel implements Serializable {
    public String checkResult;
    @Nullable
    public String mobileHide;
    @Nullable
    public String mobileEnc;
    @Nullable
    public String mobileSign;
}
