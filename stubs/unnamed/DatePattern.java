// Stand-in for Compose Material 3's DateInputFormat (see README "Stand-ins"): a date pattern and
// its separator.
package unnamed;

public final class DatePattern {
    public final String patternWithDelimiters;
    public final char delimiter;

    public DatePattern(String patternWithDelimiters, char delimiter) {
        this.patternWithDelimiters = patternWithDelimiters;
        this.delimiter = delimiter;
    }
}
