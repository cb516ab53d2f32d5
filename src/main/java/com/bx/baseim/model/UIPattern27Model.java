package com.bx.baseim.model;

/**
 * Pattern 27 message: a group text with @ marks (Pattern27Model).
 */
public class UIPattern27Model extends TypeDataPatternModel {

    @Override
    public Pattern27Model getPatternData() {
        return patternDataAs(Pattern27Model.class);
    }
}
