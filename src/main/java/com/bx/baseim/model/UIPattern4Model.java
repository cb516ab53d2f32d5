package com.bx.baseim.model;

/**
 * Pattern 4 message: a user/skill card (Pattern4Model).
 */
public class UIPattern4Model extends TypeDataPatternModel {

    @Override
    public Pattern4Model getPatternData() {
        return patternDataAs(Pattern4Model.class);
    }
}
