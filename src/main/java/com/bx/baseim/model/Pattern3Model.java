package com.bx.baseim.model;

import java.io.Serializable;
import java.util.List;

/**
 * patternData of a Pattern 3 message: a user card: avatar, name, gender and age, source and link.
 */
public class Pattern3Model implements Serializable {
    public String avatar;
    public String name;
    public int gender;
    public int age;
    public String source;
    public String linkTitle;
    public String linkUrl;
}
