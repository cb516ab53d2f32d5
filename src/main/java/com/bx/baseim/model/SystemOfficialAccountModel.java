package com.bx.baseim.model;

import java.io.Serializable;

/**
 * An official account as its session shows it.
 */
public class SystemOfficialAccountModel implements Serializable {
    public String accid;
    public String title;
    public String avatar;
}
