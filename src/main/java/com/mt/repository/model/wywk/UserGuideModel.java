/*
 * Serializable guide entry. The two-argument constructor fills only title and description and
 * leaves the other string fields null.
 */
package com.mt.repository.model.wywk;

import java.io.Serializable;

public class UserGuideModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The no-arg constructor leaves every field null.
     */
    public UserGuideModel() {
    }

    public UserGuideModel(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String guides_type;
    public String guides_index; //种类
    public String img_icon;
    public String title;
    public String description;
    public String link;
    public String must_look;
    public String is_token;
}
