package unnamed;

/**
 * STAND-IN: Compose foundation's paragraph bounds of a text selection: a paragraph runs from the
 * character after the previous line break to the next line break (or the end).
 */
public final class TextBoundaries {
    private TextBoundaries() {
    }

    public static int boundaryStart(String text, int offset) {
        for (int i = Math.min(offset, text.length()) - 1; i >= 0; i--) {
            if (text.charAt(i) == '\n') {
                return i + 1;
            }
        }
        return 0;
    }

    public static int boundaryEnd(String text, int offset) {
        for (int i = Math.max(offset, 0); i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                return i;
            }
        }
        return text.length();
    }
}
