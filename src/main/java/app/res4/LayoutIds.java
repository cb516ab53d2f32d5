/*
 * One fixed int constant, resId, with no logic around it.
 */
package app.res4;

public final class LayoutIds {
  public static final int resId = 2130903052;
}
