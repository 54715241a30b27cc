package unnamed;

/**
 * STAND-IN for Compose Material3's DateInputFormat under the code's name: the pattern a typed date
 * follows (days dd, months MM, years yyyy, with their delimiter) and that delimiter.
 */
public final class m71 {
    public final String patternWithDelimiters;
    public final char delimiter;
    public final String patternWithoutDelimiters;

    public m71(String patternWithDelimiters, char delimiter) {
        this.patternWithDelimiters = patternWithDelimiters;
        this.delimiter = delimiter;
        this.patternWithoutDelimiters = patternWithDelimiters.replace(String.valueOf(delimiter), "");
    }
}
