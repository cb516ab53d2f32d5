/*
 * Serializable guide entry with icon, title, description, link and must-look flag, all held as
 * strings.
 */
package com.mt.repository.model.wywk;

import java.io.Serializable;

public class GodGuideModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String img_icon;
    public String title;
    public String description;
    public String link;
    public String must_look;
}
