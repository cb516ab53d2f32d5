package com.bx.baseim.model;

/**
 * Pattern 3 message: a text-and-picture card.
 */
public class UIPattern3Model extends TypeDataPatternModel {
}
