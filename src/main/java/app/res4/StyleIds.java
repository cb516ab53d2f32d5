/*
 * One fixed int constant, styleMain, with no logic around it.
 */
package app.res4;

public final class StyleIds {
  public static final int styleMain = 2131886112;
}
