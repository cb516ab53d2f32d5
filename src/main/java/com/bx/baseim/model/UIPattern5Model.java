package com.bx.baseim.model;

/**
 * Pattern 5 message: a live card (Pattern5Model).
 */
public class UIPattern5Model extends TypeDataPatternModel<Pattern5Model> {
}
