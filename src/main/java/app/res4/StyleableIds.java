/*
 * Two int arrays with matching index constants: attrIndex0 to attrIndex3 hold 0 to 3, exactly the
 * positions of the four-entry colorAttrs, and attrsIndex0 to attrsIndex4 hold 0 to 4 for the
 * five-entry sizeAttrs.
 */
package app.res4;

public final class StyleableIds {
  public static final int attrIndex0 = 0;

  public static final int attrIndex1 = 1;

  public static final int attrIndex2 = 2;

  public static final int attrIndex3 = 3;

  public static final int attrsIndex0 = 0;

  public static final int attrsIndex1 = 1;

  public static final int attrsIndex2 = 2;

  public static final int attrsIndex3 = 3;

  public static final int attrsIndex4 = 4;

  /**
   * Adding or reordering an entry changes which value each index constant reaches.
   */
  public static final int[] colorAttrs = new int[] {
    2130970904,
    2130970905,
    2130970906,
    2130970907
  };

  public static final int[] sizeAttrs = new int[] {
    2130970908,
    2130970909,
    2130970910,
    2130970911,
    2130970912
  };
}
