package unnamed;

import java.text.BreakIterator;

/**
 * Navigates character boundaries of a text by wrapping a character {@link BreakIterator}.
 */
public final class GraphemeIterator extends FlowBuilders {
    public final BreakIterator characterBreaks;

    /**
     * @param text The character sequence to iterate over.
     */
    public GraphemeIterator(CharSequence text) {
        // The text is converted with toString once, so later edits to a mutable CharSequence are
        // not seen.
        BreakIterator it = BreakIterator.getCharacterInstance();
        it.setText(text.toString());
        this.characterBreaks = it;
    }

    /**
     * Returns the index of the next boundary.
     * @param index The starting offset.
     */
    @Override
    public final int nextBoundary(int index) {
        // At the end of the text this returns BreakIterator.DONE, and an offset outside the text
        // throws IllegalArgumentException.
        return characterBreaks.following(index);
    }

    /**
     * Returns the index of the previous boundary.
     * @param index The starting offset.
     */
    @Override
    public final int previousBoundary(int index) {
        return characterBreaks.preceding(index);
    }
}
