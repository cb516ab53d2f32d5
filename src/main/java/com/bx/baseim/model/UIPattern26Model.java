package com.bx.baseim.model;

/**
 * Pattern 26 message: a link card.
 */
public class UIPattern26Model extends TypeDataPatternModel {
}
