package unnamed;

/**
 * R8-merged static bag. The members here are the steps of a Kotlin data class's generated
 * hashCode (result = (result + field's hash) * 31) and its string templates (the ints first, the
 * literal parts after, in template order), outlined; other parts add their own members.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** (accumulated + value) * multiplier */
    public static int combineInt(int value, int accumulated, int multiplier) {
        return (accumulated + value) * multiplier;
    }

    /** (accumulated + the string's hash, 0 for null) * multiplier */
    public static int combineString(int accumulated, int multiplier, String value) {
        return (accumulated + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** (accumulated + value) * multiplier */
    public static int combine(int value, int accumulated, int multiplier) {
        return (accumulated + value) * multiplier;
    }

    /** "$prefix$value" */
    public static String combine(int value, String prefix) {
        return prefix + value;
    }

    /** "$prefix$value" */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** The builder (sized by the caller) with "$text$value" appended. */
    public static String concat(StringBuilder builder, String text, int value) {
        return builder.append(text).append(value).toString();
    }

    /** "$first$a$second$b$third" */
    public static String concatInts(String first, int a, String second, int b, String third) {
        return first + a + second + b + third;
    }

    /** (accumulated + value) * multiplier (hashInt, mixInt: the same step under other names) */
    public static int hashInt(int value, int accumulated, int multiplier) {
        return (accumulated + value) * multiplier;
    }

    public static int mixInt(int value, int accumulated, int multiplier) {
        return (accumulated + value) * multiplier;
    }

    /** (accumulated + the boolean's hash, 1231 / 1237) * multiplier */
    public static int hashBoolean(int accumulated, int multiplier, boolean value) {
        return (accumulated + Boolean.hashCode(value)) * multiplier;
    }

    /** combineString under another name */
    public static int mixString(int accumulated, int multiplier, String value) {
        return combineString(accumulated, multiplier, value);
    }

    /** A builder holding "$first$a$second$b$third" (the caller appends the rest). */
    public static StringBuilder startWithInts(String first, int a, String second, int b, String third) {
        return new StringBuilder(first).append(a).append(second).append(b).append(third);
    }

    /** "$first$second$third" */
    public static String wrap(String first, String second, String third) {
        return first + second + third;
    }

    /** combineString under another name (SyncData) */
    public static int combine(int accumulated, int multiplier, String value) {
        return combineString(accumulated, multiplier, value);
    }

    /** (accumulated + the boolean's hash) * multiplier, under the other callers' names */
    public static int combineBoolean(int accumulated, int multiplier, boolean value) {
        return hashBoolean(accumulated, multiplier, value);
    }

    public static int combineBooleanHash(int accumulated, int multiplier, boolean value) {
        return hashBoolean(accumulated, multiplier, value);
    }

    /** combineString under the other callers' names */
    public static int combineHash(int accumulated, int multiplier, String value) {
        return combineString(accumulated, multiplier, value);
    }

    public static int hashString(int accumulated, int multiplier, String value) {
        return combineString(accumulated, multiplier, value);
    }

    /** (accumulated + value) * multiplier */
    public static int mix(int value, int accumulated, int multiplier) {
        return (accumulated + value) * multiplier;
    }

    /** "$first$second" */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** "$first$second$third" */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** "$prefix$value$suffix" */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** "$a$b$c$d$e" */
    public static String concat(String a, Object b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** "$prefix$value" */
    public static String concatInt(int value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    /** "$prefix$value$suffix" */
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** "$first$a$second$b" */
    public static String buildRangeMessage(int a, int b, String first, String second) {
        return first + a + second + b;
    }

    /** startWithInts under the other callers' name */
    public static StringBuilder startBuilder(String first, int a, String second, int b, String third) {
        return startWithInts(first, a, second, b, third);
    }

    /** The builder with "$a$b$c" appended; gives its text. */
    public static String finishBuilder(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    /** A Spacer of the given weight in the column, then the value (ConcatUtils.weightedSize; AppUiUtils' wizard pages). */
    public static float scaledHeight(androidx.compose.foundation.layout.ColumnScopeInstance column, androidx.compose.ui.Modifier modifier,
            boolean fill, androidx.compose.runtime.Composer composer, float value, float weight) {
        return ConcatUtils.weightedSize(column, modifier, fill, composer, value, weight);
    }

    /** The conditions of a rule that holds on windows at least this tall (TextSizes; CommonUtils.listOf). */
    public static java.util.List listOf(float minHeight) {
        return CommonUtils.listOf(minHeight);
    }
}
