package com.mt.aboutme.remark;

import java.io.Serializable;

/**
 * A remark kept in the login preferences: the other user's IM token and the name given to them.
 */
public class SimpleRemarkBean implements Serializable {
    private String remark_token;
    private String remark_name;

    public String getRemark_token() {
        return remark_token;
    }

    public String getRemark_name() {
        return remark_name;
    }
}
