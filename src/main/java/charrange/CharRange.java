package charrange;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.io.Serializable;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * 字符范围，可取反，可按字符迭代。
 */
public final class CharRange implements Iterable<Character>, Serializable {

    /** Serialization version */
    private static final long serialVersionUID = 8270183163158333422L;

    /** The first character, inclusive, in the range */
    public final char start;

    /** The last character, inclusive, in the range */
    public final char end;

    /** True if the range is everything except the characters specified */
    public final boolean negated;

    /** Cached toString result */
    public transient String description;

    /**
     * Constructs a <code>CharRange</code> over a set of characters,
     * optionally negating the range.
     * <p>In case you are not familiar with the term negated range, it
     * does not mean that if you negate a range of a-f that you only get
     * the characters g-z. Negating a range means that you get everything
     * <b>except</b> the characters described by the range. So if you
     * were given a range a-f and you negated it, you would get
     * all characters 0-65535 except a, b, c, d, e, and f.</p>
     *
     * @param start first character, inclusive, in the range
     * @param end last character, inclusive, in the range
     * @param negated true to express everything <b>except</b> the range
     */
    public CharRange(char start, char end, boolean negated) {
        super();
        AppMethodBeat.i(140360);
        if (start > end) {
            char temp = end;
            end = start;
            start = temp;
        }

        this.start = start;
        this.end = end;
        this.negated = negated;
        AppMethodBeat.o(140360);
    }

    //-----------------------------------------------------------------------
    /**
     * Constructs a <code>CharRange</code> over a single character.
     *
     * @param ch only character in this range
     */
    public static CharRange single(char ch) {
        AppMethodBeat.i(140362);
        CharRange range = new CharRange(ch, ch, false);
        AppMethodBeat.o(140362);
        return range;
    }

    /**
     * Constructs a negated <code>CharRange</code> over a single
     * character.
     *
     * @param ch only character in this negated range
     */
    public static CharRange negatedSingle(char ch) {
        AppMethodBeat.i(140364);
        CharRange range = new CharRange(ch, ch, true);
        AppMethodBeat.o(140364);
        return range;
    }

    /**
     * Constructs a <code>CharRange</code> over a set of characters.
     *
     * @param start first character, inclusive, in this range
     * @param end last character, inclusive, in this range
     */
    public static CharRange range(char start, char end) {
        AppMethodBeat.i(140365);
        CharRange range = new CharRange(start, end, false);
        AppMethodBeat.o(140365);
        return range;
    }

    /**
     * Constructs a negated <code>CharRange</code> over a set of characters.
     * <p>A negated range includes everything but the specified range. In other
     * words, if you had a range of a-f and you negated it, the range would
     * include all characters 0-65535 except for a-f.</p>
     *
     * @param start first character, inclusive, in this negated range
     * @param end last character, inclusive, in this negated range
     */
    public static CharRange negatedRange(char start, char end) {
        AppMethodBeat.i(140366);
        CharRange range = new CharRange(start, end, true);
        AppMethodBeat.o(140366);
        return range;
    }

    //-----------------------------------------------------------------------
    /**
     * Checks if this <code>CharRange</code> is equal to another object.
     *
     * @param obj object to compare against this
     * @return true if the two ranges are equal
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof CharRange) == false) {
            return false;
        }
        CharRange other = (CharRange) obj;
        return this.start == other.start
                && this.end == other.end && this.negated == other.negated;
    }

    /**
     * Is the character specified contained in this range.
     *
     * @param ch the character to find
     * @return true if this range contains the input character
     */
    public boolean contains(char ch) {
        return (ch >= start && ch <= end) != negated;
    }

    /**
     * Gets a hashCode compatible with the equals method.
     *
     * @return a suitable hashCode
     */
    @Override
    public int hashCode() {
        return start + 83 + end * 7 + (negated ? 1 : 0);
    }

    /**
     * Gets a string version of the range.
     *
     * @return string version of the range
     */
    @Override
    public String toString() {
        AppMethodBeat.i(140376);
        if (description == null) {
            StringBuilder buf = new StringBuilder(4);
            if (isNegated()) {
                buf.append('^');
            }
            buf.append(start);
            if (start != end) {
                buf.append('-');
                buf.append(end);
            }
            description = buf.toString();
        }
        String result = description;
        AppMethodBeat.o(140376);
        return result;
    }

    /**
     * Is this <code>CharRange</code> a negated range.
     *
     * @return <code>true</code> if this range is negated
     */
    public boolean isNegated() {
        return negated;
    }

    //-----------------------------------------------------------------------
    /**
     * Gets an Iterator over the chars in this CharRange.
     *
     * @return an Iterator of the chars in this CharRange
     */
    @Override
    public Iterator<Character> iterator() {
        AppMethodBeat.i(140377);
        CharRangeIterator iterator = new CharRangeIterator(this);
        AppMethodBeat.o(140377);
        return iterator;
    }

    //-----------------------------------------------------------------------
    // 访问器.
    public static char getStart(CharRange charRange) {
        return charRange.start;
    }

    public static char getEnd(CharRange charRange) {
        return charRange.end;
    }

    public static boolean isNegatedRange(CharRange charRange) {
        return charRange.negated;
    }

    /**
     * CharRangeIterator used to iterate through characters in a range
     */
    public static class CharRangeIterator implements Iterator {

        /** The Range to be iterated. */
        public final CharRange range;

        /** True unless the Iterator is exhausted. */
        public boolean hasNextChar;

        /** The next character, ready to be returned. */
        public char nextChar;

        /**
         * Constructs a new instance of CharRangeIterator
         *
         * @param range  The range over which to iterate.
         */
        public CharRangeIterator(CharRange range) {
            super();
            AppMethodBeat.i(123060);
            this.range = range;
            this.hasNextChar = true;

            if (isNegatedRange(range) == false) {
                this.nextChar = getStart(range);
            } else {
                if (getStart(range) == 0) {
                    if (getEnd(range) == (char) 0xffFF) {
                        hasNextChar = false;
                    } else {
                        nextChar = (char)(getEnd(range) + 1);
                    }
                } else {
                    nextChar = 0;
                }
            }
            AppMethodBeat.o(123060);
        }

        /**
         * Advances the Iterator to the next Character to be returned.
         */
        public final void advance() {
            AppMethodBeat.i(123063);
            if (isNegatedRange(range)) {
                if (nextChar == (char)0xffFF) {
                    hasNextChar = false;
                }
                else {
                    nextChar++;
                    if (nextChar == getStart(range)) {
                        if (getEnd(range) == (char)0xffFF) {
                            hasNextChar = false;
                        } else {
                            nextChar = (char)(getEnd(range) + 1);
                        }
                    }
                }
            }
            else {
                if (nextChar < getEnd(range)) {
                    nextChar++;
                }
                else {
                    hasNextChar = false;
                }
            }
            AppMethodBeat.o(123063);
        }

        /**
         * Is there another character in this CharRange.
         *
         * @return true if there is another character in this CharRange
         */
        @Override
        public boolean hasNext() {
            return hasNextChar;
        }

        /**
         * Gets the next character in this CharRange.
         *
         * @return the next character in this CharRange
         */
        public Character nextCharacter() {
            AppMethodBeat.i(123065);
            if (hasNextChar == false) {
                NoSuchElementException e = new NoSuchElementException();
                AppMethodBeat.o(123065);
                throw e;
            }
            Character next = nextChar;
            advance();
            AppMethodBeat.o(123065);
            return next;
        }

        @Override
        public Object next() {
            AppMethodBeat.i(123067);
            Character next = nextCharacter();
            AppMethodBeat.o(123067);
            return next;
        }

        @Override
        public void remove() {
            AppMethodBeat.i(123066);
            UnsupportedOperationException e = new UnsupportedOperationException();
            AppMethodBeat.o(123066);
            throw e;
        }

    }

}
