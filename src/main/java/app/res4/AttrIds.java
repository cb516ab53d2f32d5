/*
 * Two fixed int constants with consecutive values, 2130772106 and 2130772107.
 */
package app.res4;

public final class AttrIds {
  public static final int attrFirst = 2130772106;
  public static final int attrSecond = 2130772107;
}
