package com.bx.baseim.model;

/**
 * Pattern 4 message: a user/skill card (Pattern4Model).
 */
public class UIPattern4Model extends TypeDataPatternModel<Pattern4Model> {
}
