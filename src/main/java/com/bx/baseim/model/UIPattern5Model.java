package com.bx.baseim.model;

/**
 * Pattern 5 message: a live card (Pattern5Model).
 */
public class UIPattern5Model extends TypeDataPatternModel {

    @Override
    public Pattern5Model getPatternData() {
        return patternDataAs(Pattern5Model.class);
    }
}
