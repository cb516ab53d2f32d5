package com.velvatra.avenger.base;

/**
 * What a patch answers for one call: isSupported means the patch handled it and result is the
 * method's return value; otherwise the original method body runs.
 */
public class PatchResult {
    public boolean isSupported;
    public Object result;

    public PatchResult(boolean isSupported, Object result) {
        this.isSupported = isSupported;
        this.result = result;
    }
}
