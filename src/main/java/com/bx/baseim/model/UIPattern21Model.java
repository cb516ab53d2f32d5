package com.bx.baseim.model;

/**
 * Pattern 21 message: a service card.
 */
public class UIPattern21Model extends TypeDataPatternModel {
}
