package detector;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * General math-related and numeric utility functions.
 */
public final class MathUtils {

  /**
   * Rounds its argument to the nearest int; halves round away from zero.
   *
   * @param d real value to round
   * @return nearest {@code int}
   */
  public static int round(float d) {
    // Casting to int truncates toward zero, so adding 0.5 with the sign of d first rounds halves
    // away from zero: 2.5 gives 3, -2.5 gives -3, -2.4 gives -2.
    return (int) (d + (d < 0.0f ? -0.5f : 0.5f));
  }

  /**
   * @param aX point A x coordinate
   * @param aY point A y coordinate
   * @param bX point B x coordinate
   * @param bY point B y coordinate
   * @return Euclidean distance between points A and B
   */
  public static float distance(float aX, float aY, float bX, float bY) {
    AppMethodBeat.i(12173);
    // The difference is taken in float, then squared in double so large differences do not
    // overflow float.
    double xDiff = aX - bX;
    double yDiff = aY - bY;
    float dIst = (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    AppMethodBeat.o(12173);
    return dIst;
  }

  /**
   * @param aX point A x coordinate
   * @param aY point A y coordinate
   * @param bX point B x coordinate
   * @param bY point B y coordinate
   * @return Euclidean distance between points A and B
   */
  public static float distance(int aX, int aY, int bX, int bY) {
    AppMethodBeat.i(12174);
    double xDiff = aX - bX;
    double yDiff = aY - bY;
    float dIst = (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    AppMethodBeat.o(12174);
    return dIst;
  }

  /**
   * @param array values to sum
   * @return sum of values in array
   */
  public static int sum(int[] array) {
    // An empty array gives 0; the total wraps silently if it passes the int range.
    int count = 0;
    for (int a : array) {
      count += a;
    }
    return count;
  }

}
