package com.bx.jrich.model;

/** One segment of a rich text's richtextlist. */
public class ButterflyContentInfo {
}
