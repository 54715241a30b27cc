/*
 * Holds shared layout constants set once in the static initializer: padding, bar height, icon
 * size, stroke width, and top and start arrangements. It also offers a helper that rewrites
 * single-letter note names in a text using a naming system.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public abstract class LayoutDefaults {
  public static final EdgePadding defaultPadding;
  public static final float bottomBarHeight;
  public static final float iconSize;
  public static final float defaultStrokeWidth;
  public static final Arrangement.Vertical VERTICAL_TOP = Arrangement.Top;
  public static final Arrangement.Horizontal HORIZONTAL_START = Arrangement.Start;

  static {
    float iconSizeX = ComposeHelpersKt.iconSizeX;
    float iconSizeY = ComposeHelpersKt.iconSizeY;
    float padding = 8.0f;
    new EdgePadding(iconSizeX, padding, iconSizeY, padding);
    // A negative iconSizeY is reported through Validation.check, and initialization carries on
    // afterwards.
    boolean result = (iconSizeY >= 0.0f ? 1 : 0) != 0;
    if (!result) {
      Validation.check("Padding must be non-negative");
    }
    // The shared padding puts 12 in the first and third slots and 8 in the second and fourth.
    defaultPadding = new EdgePadding(12.0f, padding, 12.0f, padding);
    bottomBarHeight = 58;
    iconSize = 40;
    defaultStrokeWidth = StrokeDefaults.strokeWidth;
  }

    /**
     * A text with its note names (the letters C to B standing as words, "{G}" too) written in the
     * user's naming system, as the older versions' replaceNoteNames did (the wizard's texts).
     */
    public static String formatNoteNames(String text, NoteNames naming) {
        // The word boundaries on both sides keep letters inside words out. In "Cat" the C is left
        // alone, while "{G}" and "play C" match. Lowercase letters never match.
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\\b([A-G])\\b").matcher(text);
        StringBuilder builder = new StringBuilder();
        while (matcher.find()) {
            PitchName pitch = PitchName.valueOf(matcher.group(1));
            // Each letter is spelled as a natural in octave 4. quoteReplacement keeps any dollar
            // signs or backslashes in the spelling literal.
            matcher.appendReplacement(builder, java.util.regex.Matcher.quoteReplacement(
                    NoteNames.spellNote(pitch, Accidental.NATURAL, 4, naming, false, "", "")));
        }
        matcher.appendTail(builder);
        return builder.toString();
    }
}
