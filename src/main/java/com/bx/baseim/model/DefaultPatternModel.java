package com.bx.baseim.model;

/**
 * Pattern message: of a pattern this app has no card for; shown as its text.
 */
public class DefaultPatternModel extends TypeDataPatternModel {
}
