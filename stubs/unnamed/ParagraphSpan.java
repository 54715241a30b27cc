package unnamed;

/**
 * STAND-IN for what Compose's paragraph lookups (MultiParagraph's findParagraphByIndex,
 * ByLineIndex, ByY, findParagraphsByRange; KeyUtils) read of a laid-out paragraph's info: its
 * character range [start, end), its line range [startLine, endLine) and its top and bottom.
 */
public interface ParagraphSpan {
    int spanStart();

    int spanEnd();

    int spanStartLine();

    int spanEndLine();

    float spanTop();

    float spanBottom();
}
