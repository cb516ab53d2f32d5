/*
 * Implements polynomial arithmetic over a GaloisField. Each coefficient operation goes through the
 * field's add, subtract and multiply, so this class handles only the array layout. Coefficients
 * are stored highest power first. Each newly built result passes through the constructor, which
 * strips leading zeros, so zero is exactly {0} and degree() is length minus one. Add, subtract and
 * multiply need both operands on equal fields and throw IllegalArgumentException otherwise. Zero
 * shortcuts return field.getZero(), this, or the other operand instead of allocating.
 */
package math.galois;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * <p>Represents a polynomial whose coefficients are elements of a GF.
 * Instances of this class are immutable.</p>
 */
public final class FieldPolynomial {

    /**
     * Supplies the add, subtract and multiply used on each coefficient; two polynomials combine
     * only when their fields are equal.
     */
    public final GaloisField field;
    /**
     * Stored highest power first, with no leading zero except in the zero polynomial {0}.
     */
    public final int[] coefficients;

    /**
     * @param field      the {@link GaloisField} instance representing the field to use
     *                   to perform computations
     * @param coefficients coefficients as ints representing elements of GF(size), arranged
     *                   from most significant (highest-power term) coefficient to least significant
     * @throws IllegalArgumentException if coefficients is empty
     */
    public FieldPolynomial(GaloisField field, int[] coefficients) {
        AppMethodBeat.i(17223);
        // Each instance keeps at least one coefficient, which degree() and isZero() rely on when
        // they read index 0.
        if (coefficients.length == 0) {
            AppMethodBeat.o(17223);
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // Only a longer array that starts with 0 is trimmed; for example {0, 0, 3, 1} becomes {3,
        // 1}, meaning 3x + 1.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            // Every entry was zero, for example {0, 0, 0}, so the canonical {0} is stored.
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients,
                        firstNonZero,
                        this.coefficients,
                        0,
                        this.coefficients.length);
            }
        } else {
            // The caller's array is kept by reference here, not copied, so later writes to it
            // change this polynomial.
            this.coefficients = coefficients;
        }
        AppMethodBeat.o(17223);
    }

    /**
     * Counts from the low end: for {3, 1}, coefficient(0) is 1 and coefficient(1) is 3. A degree
     * above degree() throws ArrayIndexOutOfBoundsException.
     */
    public int coefficient(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }

    public int degree() {
        return coefficients.length - 1;
    }

    /**
     * Checking index 0 is enough because the constructor leaves a leading 0 only in the array {0}.
     */
    public boolean isZero() {
        return coefficients[0] == 0;
    }

    public int evaluate(int a) {
        AppMethodBeat.i(17235);
        if (a == 0) {
            // Just return the x^0 coefficient
            int coefficient0 = coefficient(0);
            AppMethodBeat.o(17235);
            return coefficient0;
        }
        if (a == 1) {
            // Just the sum of the coefficients
            int sum = 0;
            for (int coefficient : coefficients) {
                sum = field.add(sum, coefficient);
            }
            AppMethodBeat.o(17235);
            return sum;
        }
        // Horner's rule, highest coefficient first: for {3, 1} and a = 2 the loop computes 2·3 + 1
        // with field operations.
        int result = coefficients[0];
        int size = coefficients.length;
        for (int i = 1; i < size; i++) {
            result = field.add(field.multiply(a, result), coefficients[i]);
        }
        AppMethodBeat.o(17235);
        return result;
    }

    public FieldPolynomial add(FieldPolynomial other) {
        AppMethodBeat.i(17240);
        // Field equality is decided by GaloisField.equals; a mismatch throws before any arithmetic
        // is done.
        if (!field.equals(other.field)) {
            AppMethodBeat.o(17240);
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        // A zero operand returns the other polynomial object itself, with no new allocation.
        if (isZero()) {
            AppMethodBeat.o(17240);
            return other;
        }
        if (other.isZero()) {
            AppMethodBeat.o(17240);
            return this;
        }

        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        // The swap makes smallerCoefficients the shorter array; the two are aligned at their
        // low-degree ends.
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        // With lengths 4 and 2, lengthDiff is 2. Indices 0 and 1 are copied from the longer array,
        // and indices 2 and 3 add small[0] and small[1].
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = field.add(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
        }

        // Leading terms of equal degree can cancel, so the constructor trims any resulting leading
        // zeros.
        FieldPolynomial fieldPolynomial = new FieldPolynomial(field, sumDiff);
        AppMethodBeat.o(17240);
        return fieldPolynomial;
    }

    public FieldPolynomial subtract(FieldPolynomial other) {
        AppMethodBeat.i(17242);
        if (!field.equals(other.field)) {
            AppMethodBeat.o(17242);
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        // Only a zero subtrahend takes a shortcut; otherwise the result is this plus the field
        // negation of other.
        if (other.isZero()) {
            AppMethodBeat.o(17242);
            return this;
        }
        FieldPolynomial fieldPolynomial = add(other.negate());
        AppMethodBeat.o(17242);
        return fieldPolynomial;
    }

    public FieldPolynomial multiply(FieldPolynomial other) {
        AppMethodBeat.i(17247);
        if (!field.equals(other.field)) {
            AppMethodBeat.o(17247);
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (isZero() || other.isZero()) {
            FieldPolynomial fieldPolynomial = field.getZero();
            AppMethodBeat.o(17247);
            return fieldPolynomial;
        }
        int[] aCoefficients = this.coefficients;
        int aLength = aCoefficients.length;
        int[] bCoefficients = other.coefficients;
        int bLength = bCoefficients.length;
        // Degrees add, so the lengths add minus one: degree 1 times degree 2 fills 2 + 3 − 1 = 4
        // slots.
        int[] product = new int[aLength + bLength - 1];
        for (int i = 0; i < aLength; i++) {
            int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                // Both arrays are highest power first, so index i + j collects each term pair
                // whose powers sum to the same degree.
                product[i + j] = field.add(product[i + j],
                        field.multiply(aCoeff, bCoefficients[j]));
            }
        }
        FieldPolynomial fieldPolynomial = new FieldPolynomial(field, product);
        AppMethodBeat.o(17247);
        return fieldPolynomial;
    }

    public FieldPolynomial negate() {
        AppMethodBeat.i(17250);
        int size = coefficients.length;
        int[] negativeCoefficients = new int[size];
        for (int i = 0; i < size; i++) {
            // Each coefficient becomes the field's 0 minus itself, so negation follows the field's
            // own subtract.
            negativeCoefficients[i] = field.subtract(0, coefficients[i]);
        }
        FieldPolynomial fieldPolynomial = new FieldPolynomial(field, negativeCoefficients);
        AppMethodBeat.o(17250);
        return fieldPolynomial;
    }

    public FieldPolynomial scale(int scalar) {
        AppMethodBeat.i(17255);
        // Scaling by 0 or by 1 returns field.getZero() or this without touching the coefficients.
        if (scalar == 0) {
            FieldPolynomial fieldPolynomial = field.getZero();
            AppMethodBeat.o(17255);
            return fieldPolynomial;
        }
        if (scalar == 1) {
            AppMethodBeat.o(17255);
            return this;
        }
        int size = coefficients.length;
        int[] product = new int[size];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        FieldPolynomial fieldPolynomial = new FieldPolynomial(field, product);
        AppMethodBeat.o(17255);
        return fieldPolynomial;
    }

    public FieldPolynomial multiplyByMonomial(int degree, int coefficient) {
        AppMethodBeat.i(17259);
        // Negative degrees are rejected; degree 0 only scales by the coefficient.
        if (degree < 0) {
            AppMethodBeat.o(17259);
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            FieldPolynomial fieldPolynomial = field.getZero();
            AppMethodBeat.o(17259);
            return fieldPolynomial;
        }
        int size = coefficients.length;
        // The extra degree slots at the end stay 0, which shifts each term up: {3, 1} times c·x^2
        // gives {3c, c, 0, 0}.
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        FieldPolynomial fieldPolynomial = new FieldPolynomial(field, product);
        AppMethodBeat.o(17259);
        return fieldPolynomial;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(17265);
        // 8 · degree is only an initial capacity hint; a constant polynomial gives 0 and the
        // builder grows as needed.
        StringBuilder result = new StringBuilder(8 * degree());
        // Zero coefficients are skipped, so the zero polynomial prints as an empty string.
        for (int degree = degree(); degree >= 0; degree--) {
            int coefficient = coefficient(degree);
            if (coefficient != 0) {
                // For example, {1, 0, -2} prints as x^2 - 2, and a negative first term starts the
                // string with " - ".
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                // A coefficient of 1 is left implicit, except on the constant term, which needs
                // its number.
                if (degree == 0 || coefficient != 1) {
                    result.append(coefficient);
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        String string = result.toString();
        AppMethodBeat.o(17265);
        return string;
    }

}
