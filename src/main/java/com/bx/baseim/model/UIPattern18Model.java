package com.bx.baseim.model;

/**
 * Pattern 18 message: a list card.
 */
public class UIPattern18Model extends TypeDataPatternModel {
}
