package com.bx.baseim.model;

/**
 * Pattern message: a system notice.
 */
public class SystemPatternModel extends TypeDataPatternModel {
}
