// Stand-in for Compose Foundation's androidx.compose.foundation.text.input.TextFieldLineLimits
// (Compose UI cannot be had here; see README "Stand-ins"): whether a text field keeps to one line
// (the Enter key is its keyboard action) or wraps over several.
package androidx.compose.foundation.text.input;

public class TextFieldLineLimits {
    public static final TextFieldLineLimits SingleLine = new TextFieldLineLimits();

    TextFieldLineLimits() {
    }

    /** Several lines, from minHeightInLines to maxHeightInLines; Enter starts a new line. */
    public static class MultiLine extends TextFieldLineLimits {
        public final int minHeightInLines;
        public final int maxHeightInLines;

        public MultiLine(int minHeightInLines, int maxHeightInLines) {
            this.minHeightInLines = minHeightInLines;
            this.maxHeightInLines = maxHeightInLines;
        }

        public MultiLine() {
            this(1, Integer.MAX_VALUE);
        }
    }
}
