package com.bx.baseim.model;

/**
 * Pattern message: a customer-service card.
 */
public class PatternCustomerModel extends TypeDataPatternModel {
}
