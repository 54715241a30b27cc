package unnamed;

/**
 * Holder: a Kotlin data class's hashCode and toString steps under the names ParagraphIntrinsicInfo
 * calls them by, handing on to HashCombiner.
 */
public final class ObjectHelpers {
    private ObjectHelpers() {
    }

    /** (accumulated + value's hash) * multiplier. */
    public static int hashField(int value, int accumulated, int multiplier) {
        return HashCombiner.combineInt(Integer.hashCode(value), accumulated, multiplier);
    }

    /** The builder with value and the closing text appended, as a string. */
    public static String appendClose(StringBuilder builder, int value, String close) {
        return builder.append(value).append(close).toString();
    }
}
