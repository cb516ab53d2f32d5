package com.bx.baseim.model;

/**
 * Pattern 28 message: a gift effect card.
 */
public class UIPattern28Model extends TypeDataPatternModel {

    @Override
    public Pattern28Model getPatternData() {
        return patternDataAs(Pattern28Model.class);
    }
}
