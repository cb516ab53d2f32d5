package com.bx.baseim.model;

/**
 * Pattern 6 message: a notice card.
 */
public class UIPattern6Model extends TypeDataPatternModel {
}
