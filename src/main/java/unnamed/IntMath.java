/*
 * Integer division rounded toward positive infinity, plus a describe helper that only delegates to
 * HashCombiner.combine.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class IntMath {
    public static int divideCeiling(int left, int right) {
        RoundingMode mode = RoundingMode.CEILING;

        if (right == 0) {
            throw new ArithmeticException("/ by zero");
        }

        // Java division truncates toward zero and the remainder takes the dividend's sign, so a
        // nonzero remainder means the quotient still needs rounding.
        var quotient = left / right;
        var remainder = left - right * quotient;

        if (remainder == 0) {
            return quotient;
        } else {
            // increment is 1 when left and right share a sign and -1 otherwise, so CEILING adds 1
            // only to positive quotients: 7/2 gives 3, then 4, while -7/2 gives -3 and is left
            // alone.
            var increment = 1 | (left ^ right) >> 31;

            boolean shouldRound = switch (mode) {
                case UNNECESSARY -> throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                case DOWN -> false;
                case FLOOR -> increment < 0;
                case UP -> true;
                case CEILING -> increment > 0;
                case HALF_DOWN, HALF_UP, HALF_EVEN -> {
                    int halfRemainder = Math.abs(remainder);
                    yield halfRemainder - (Math.abs(right) - halfRemainder) > 0;
                }
                default -> throw new AssertionError();
            };

            return shouldRound ? quotient + increment : quotient;
        }
    }

    public static String describe(int factor, String str) {
        return HashCombiner.combine(factor, str);
    }
}
