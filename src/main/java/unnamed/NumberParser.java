/*
 * Checks whether a string has the shape of a Java floating-point literal and, if so, parses it.
 * isNumericString trims characters up to space and allows one sign. It then accepts a decimal
 * mantissa, a 0x hex mantissa that must be followed by a p exponent, or the words NaN and
 * Infinity, and finally checks an optional exponent and one trailing f or d. parseDoubleOrNull
 * runs this check before Double.parseDouble, so text that fails it gives null instead of an
 * exception.
 */
package unnamed;

public abstract class NumberParser extends wz4 {

    /**
     * Works on the inclusive span startIndex..endIndex. The outer while only repeats while
     * skipping leading whitespace, and every later path returns on its first pass, so an empty or
     * all-whitespace string falls through to false.
     */
    public static final boolean isNumericString(String value) {

        int endIndex = value.length() - 1;
        int startIndex = 0;

        while (startIndex <= endIndex) {
            // skip leading whitespace
            if (value.charAt(startIndex) <= ' ') {
                startIndex++;
                continue;
            }
            // trim trailing whitespace
            while (endIndex > startIndex && value.charAt(endIndex) <= ' ') {
                endIndex--;
            }

            char sign = value.charAt(startIndex);
            boolean hasSign = (sign == '+') || (sign == '-');
            if (hasSign) {
                startIndex++;
            }

            // A lone sign such as "-" leaves startIndex past endIndex and is rejected.
            boolean invalidRange = startIndex > endIndex;
            if (invalidRange) {
                return false;
            }

            boolean handledHex = false;
            if (value.charAt(startIndex) == '0') {
                int zeroFlag = startIndex + 1;
                // A single 0 after the optional sign, as in "-0", is complete and is accepted at
                // once.
                boolean zeroOnly = zeroFlag > endIndex;
                if (zeroOnly) {
                    return true;
                }

                char afterZero = value.charAt(zeroFlag);
                // OR-ing with 0x20 folds ASCII upper case to lower, so both x and X match 120; any
                // other character after the 0 falls through to the decimal scan.
                boolean lower = (afterZero | 0x20) == 120;
                if (lower) {
                    // hexadecimal floating point literal
                    startIndex += 2;
                    int hexEnd;
                    for (hexEnd = startIndex; hexEnd <= endIndex; hexEnd++) {
                        char currentChar = value.charAt(hexEnd);
                        // Subtracting '0' and masking to 16 bits turns characters below '0' into
                        // large values, so one compare tests for 0 to 9. The same trick after 0x20
                        // folding tests for a to f in either case.
                        boolean isDigit = ((currentChar - '0') & 0xFFFF) < 10;
                        boolean isHexAlpha = (((currentChar | 0x20) - 'a') & 0xFFFF) < 6;
                        if (!isDigit && !isHexAlpha) {
                            break;
                        }
                    }

                    boolean hasDigitsBeforeDot = startIndex != hexEnd;
                    boolean reachable = hexEnd <= endIndex;
                    if (reachable) {
                        boolean hasDotAfterDigits;
                        boolean hasFractionDigits = value.charAt(hexEnd) == '.';
                        if (hasFractionDigits) {
                            hexEnd++;
                            for (startIndex = hexEnd; startIndex <= endIndex; startIndex++) {
                                char fractionChar = value.charAt(startIndex);
                                boolean isDigit = ((fractionChar - '0') & 0xFFFF) < 10;
                                boolean isHexAlpha = (((fractionChar | 0x20) - 'a') & 0xFFFF) < 6;
                                if (!isDigit && !isHexAlpha) {
                                    break;
                                }
                            }
                            hasDotAfterDigits = hexEnd != startIndex;
                        } else {
                            startIndex = hexEnd;
                            hasDotAfterDigits = false;
                        }
                        // The mantissa needs a digit on at least one side of the dot, so "0x."
                        // sets startIndex to -1.
                        if (!hasDigitsBeforeDot && !hasDotAfterDigits) {
                            startIndex = -1;
                        }
                    } else {
                        startIndex = -1;
                    }

                    // A hex mantissa that runs to the end of the span is rejected here, as is a -1
                    // from above. "0x1.8" fails at this point, while "0x1.8p1" goes on to the
                    // exponent check with startIndex at the p.
                    boolean invalidHexFormat = startIndex == -1 || startIndex > endIndex;
                    if (invalidHexFormat) {
                        return false;
                    }
                    handledHex = true;
                }
            }

            if (!handledHex) {
                int decimalStart;
                // The loop body is empty: decimalStart stops at the first non-digit or one past
                // endIndex.
                for (decimalStart = startIndex;
                        decimalStart <= endIndex && ((value.charAt(decimalStart) - '0') & 0xFFFF) < 10;
                        decimalStart++) {
                }

                boolean hasDigitsBeforeDot = startIndex != decimalStart;
                boolean reachable = decimalStart <= endIndex;
                // Text of digits only, such as "42", leaves startIndex past endIndex, so the check
                // further down returns true.
                if (!reachable) {
                    startIndex = decimalStart;
                } else {
                    boolean hasDotAfterDigits;
                    boolean hasFractionDigits = value.charAt(decimalStart) == '.';
                    if (hasFractionDigits) {
                        decimalStart++;
                        for (startIndex = decimalStart;
                                startIndex <= endIndex && ((value.charAt(startIndex) - '0') & 0xFFFF) < 10;
                                startIndex++) {
                        }
                        hasDotAfterDigits = decimalStart != startIndex;
                    } else {
                        startIndex = decimalStart;
                        hasDotAfterDigits = false;
                    }

                    // With no digits on either side, the text can only be a special word. A
                    // remaining span of 3 or 8 characters picks NaN or Infinity, which is tested
                    // through rz4.r0, whose result must equal startIndex. On a match startIndex
                    // moves past the end. For "-Infinity", startIndex 1 and endIndex 8 pick
                    // Infinity, while "." picks neither and becomes -1.
                    if (!hasDigitsBeforeDot && !hasDotAfterDigits) {
                        String specialValue;
                        if (endIndex == startIndex + 2) {
                            specialValue = "NaN";
                        } else if (endIndex == startIndex + 7) {
                            specialValue = "Infinity";
                        } else {
                            specialValue = null;
                        }
                        boolean matchesSpecial = specialValue != null
                                && rz4.r0(value, specialValue, startIndex, false) == startIndex;
                        startIndex = matchesSpecial ? (endIndex + 1) : -1;
                    }
                }

                boolean invalidDecimal = startIndex == -1;
                if (invalidDecimal) {
                    return false;
                }
                // Text such as "1.5" ends here; anything left over must be an exponent or a
                // suffix.
                boolean noExponent = startIndex > endIndex;
                if (noExponent) {
                    return true;
                }
            }

            int checkExponentPos = startIndex + 1;
            int exponentChar = value.charAt(startIndex) | 0x20;
            // After case folding, 101 is 'e' for a decimal exponent and 112 is 'p' for a hex
            // exponent.
            int expected = handledHex ? 112 : 101;
            boolean hasExponent = exponentChar == expected;
            if (!hasExponent) {
                // only a trailing float/double suffix may follow a decimal number
                return !handledHex && (exponentChar == 102 || exponentChar == 100) && checkExponentPos > endIndex;
            }
            // An exponent marker at the very end, as in "1e", is rejected.
            boolean invalidExponent = checkExponentPos > endIndex;
            if (invalidExponent) {
                return false;
            }
            char exponentDigitStart = value.charAt(checkExponentPos);
            boolean isSign = (exponentDigitStart == '+') || (exponentDigitStart == '-');
            // A sign after the marker needs at least one more character, so "1e+" fails.
            if (isSign) {
                checkExponentPos = startIndex + 2;
                boolean missingDigits = checkExponentPos > endIndex;
                if (missingDigits) {
                    return false;
                }
            }

            // Exponent digits may be followed by exactly one f or d in the last position, as in
            // "1e5d"; any other character fails.
            while (checkExponentPos <= endIndex) {
                char currentChar = value.charAt(checkExponentPos);
                boolean isDigit = ((currentChar - '0') & 0xFFFF) < 10;
                if (isDigit) {
                    checkExponentPos++;
                    continue;
                }
                if (checkExponentPos == endIndex) {
                    int lowerCaseChar = currentChar | 0x20;
                    return (lowerCaseChar == 102) || (lowerCaseChar == 100);
                }
                return false;
            }
            return true;
        }
        return false;
    }

    public static final Double parseDoubleOrNull(String value) {
        // getClass() on null throws NullPointerException, so a null argument fails before the
        // check instead of returning null.
        value.getClass();
        try {
            boolean numeric = isNumericString(value);
            // The catch below still covers any NumberFormatException that parseDouble raises for
            // text the check accepted.
            if (numeric) {
                double parsed = Double.parseDouble(value);
                return Double.valueOf(parsed);
            }
            return null;
        } catch (NumberFormatException ex) {
            return null;
        }
    }
}
