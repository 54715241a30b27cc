package unnamed;

/**
 * Marks the characters AppHelper.formatMarkup writes in the music-notation font (a bracketed
 * symbol of the markup); formatMarkup turns it into a span style of AppFonts.notation.
 */
public final class NotationSpan {
}
