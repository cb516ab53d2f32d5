/*
 * An immutable 2D point with exact float equality and a hash built from the float bits, plus
 * static geometry helpers. orderBestPatterns uses distance to find the point opposite the longest
 * side and puts it in the middle. It then uses crossProductZ to fix the order of the other two,
 * rewriting the caller's array in place.
 */
package qrcode.decoder;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import qrcode.geometry.MathUtils;

/**
 * Encapsulates a point of interest in an image containing a barcode.
 *
 */
public class ResultPoint {

	public final float x;
	public final float y;

	public ResultPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public final float getX() {
		return this.x;
	}

	public final float getY() {
		return this.y;
	}

	public final boolean equals(Object other) {
		if (other instanceof ResultPoint) {
			ResultPoint otherPoint = (ResultPoint) other;
			// Coordinates are compared exactly with ==, with no tolerance.
			return this.x == otherPoint.x && this.y == otherPoint.y;
		} else {
			return false;
		}
	}

	public final int hashCode() {
		PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 9066, 0);
		if (patchResult.isSupported) {
			return (Integer) patchResult.result;
		} else {
			AppMethodBeat.i(109611);
			// Combines the two coordinates' bit patterns as 31 * bits(x) + bits(y), and int
			// overflow simply wraps.
			int hash = 31 * Float.floatToIntBits(this.x) + Float.floatToIntBits(this.y);
			AppMethodBeat.o(109611);
			return hash;
		}
	}

	public final String toString() {
		PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 9066, 1);
		if (patchResult.isSupported) {
			return (String) patchResult.result;
		} else {
			AppMethodBeat.i(109613);
			String text = "(" + this.x + ',' + this.y + ')';
			AppMethodBeat.o(109613);
			return text;
		}
	}

	/**
	 * Reorders the three points so that the point opposite the longest side is in the middle
	 * and the other two follow the sign of the cross product.
	 */
	public static void orderBestPatterns(ResultPoint[] patterns) {
		// Expects an array of at least three points; only indices 0 to 2 are read and rewritten.
		if (PatchDispatcher.dispatch(new Object[]{patterns}, null, true, 9066, 2).isSupported) {
			return;
		}
		AppMethodBeat.i(109615);
		float zeroOneDistance = distance(patterns[0], patterns[1]);
		float oneTwoDistance = distance(patterns[1], patterns[2]);
		float zeroTwoDistance = distance(patterns[0], patterns[2]);
		ResultPoint pointA;
		ResultPoint pointB;
		ResultPoint pointC;
		// The point not on the longest side becomes pointA, and ties go to the first matching
		// branch. Example: for (0,0), (0,10), (10,0) the distances are d01 = 10, d12 ≈ 14.14 and
		// d02 = 10, so point 0 becomes pointA.
		if (oneTwoDistance >= zeroOneDistance && oneTwoDistance >= zeroTwoDistance) {
			pointA = patterns[0];
			pointB = patterns[1];
			pointC = patterns[2];
		} else if (zeroTwoDistance >= oneTwoDistance && zeroTwoDistance >= zeroOneDistance) {
			pointA = patterns[1];
			pointB = patterns[0];
			pointC = patterns[2];
		} else {
			pointA = patterns[2];
			pointB = patterns[0];
			pointC = patterns[1];
		}

		// Uses pointA as the vertex and swaps B and C when the turn sign is negative. Continuing
		// the example, B=(0,10), A=(0,0), C=(10,0) gives 10*10 - 0*0 = 100, so no swap happens.
		// The result is [(0,10), (0,0), (10,0)].
		if (crossProductZ(pointB, pointA, pointC) < 0.0F) {
			ResultPoint temp = pointB;
			pointB = pointC;
			pointC = temp;
		}

		patterns[0] = pointB;
		patterns[1] = pointA;
		patterns[2] = pointC;
		AppMethodBeat.o(109615);
	}

	public static float distance(ResultPoint pattern1, ResultPoint pattern2) {
		PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{pattern1, pattern2}, null, true, 9066, 3);
		if (patchResult.isSupported) {
			return (Float) patchResult.result;
		} else {
			AppMethodBeat.i(109616);
			float distance = MathUtils.distance(pattern1.x, pattern1.y, pattern2.x, pattern2.y);
			AppMethodBeat.o(109616);
			return distance;
		}
	}

	/**
	 * Returns the z component of (C - B) × (A - B), with pointB as the vertex. Its sign gives the
	 * turn direction, and zero means the points are collinear.
	 */
	public static float crossProductZ(ResultPoint pointA, ResultPoint pointB, ResultPoint pointC) {
		float bX = pointB.x;
		float bY = pointB.y;
		return (pointC.x - bX) * (pointA.y - bY) - (pointC.y - bY) * (pointA.x - bX);
	}
}
