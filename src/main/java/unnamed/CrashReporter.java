package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * R8-merged class: only its text members are here (the app's text composable, whose body the first
 * commit lacks, and its spellings); other parts add their own members.
 */
public final class CrashReporter {
    public CrashReporter() {
    }

    /**
     * The app's text: text in style, at fontSize (a size the app's SizeResolver gave, in dp, font
     * scale included) and fontWeight, through BasicText. Bit i of defaults set means the i-th
     * argument was left out (modifier 2, fontWeight 3, style 4, overflow 5, softWrap 6, maxLines 7,
     * minLines 8).
     */
    public static void Text(String text, float fontSize, Modifier modifier, FontWeight fontWeight, TextStyle style,
            int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        TextStyle merged = sized(fontSize, fontWeight, style, defaults, composer);
        BasicTextKt.BasicText(text, (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier, merged,
                overflow, softWrap, maxLines, minLines, composer, 0, basicTextDefaults(defaults));
    }

    /** The app's text of an annotated string; arguments and defaults as for Text. */
    public static void AnnotatedText(AnnotatedString text, float fontSize, Modifier modifier, FontWeight fontWeight,
            TextStyle style, int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent,
            Object onTextLayout, Composer composer, int changed, int defaults) {
        TextStyle merged = sized(fontSize, fontWeight, style, defaults, composer);
        BasicTextKt.BasicText(text, (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier, merged,
                overflow, softWrap, maxLines, minLines, composer, 0, basicTextDefaults(defaults));
    }

    /** style with the size (dp turned to sp) and the weight put over it. */
    private static TextStyle sized(float fontSize, FontWeight fontWeight, TextStyle style, int defaults, Composer composer) {
        Density density = composer.consume(CompositionLocalsKt.LocalDensity);
        TextStyle base = (defaults & 0x10) != 0 || style == null ? TextStyle.Default : style;
        return base.merge(new SpanStyle(Color.Unspecified, TextUnitKt.getSp(fontSize / density.getFontScale()),
                (defaults & 8) != 0 ? null : fontWeight, null, null, null, null, TextUnit.Unspecified, null,
                Color.Unspecified, null));
    }

    /** The overflow, softWrap, maxLines and minLines default bits as BasicText numbers them. */
    private static int basicTextDefaults(int defaults) {
        return ((defaults >> 5) & 0xF) << 4;
    }

    public static void drawText(String text, float fontSize, Modifier modifier, FontWeight fontWeight, TextStyle style,
            int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        Text(text, fontSize, modifier, fontWeight, style, overflow, softWrap, maxLines, minLines, composer, changed, defaults);
    }

    public static void showText(String text, float fontSize, Modifier modifier, FontWeight fontWeight, TextStyle style,
            int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        Text(text, fontSize, modifier, fontWeight, style, overflow, softWrap, maxLines, minLines, composer, changed, defaults);
    }

    public static void drawAnnotatedText(AnnotatedString text, float fontSize, Modifier modifier, FontWeight fontWeight,
            TextStyle style, int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent,
            Object onTextLayout, Composer composer, int changed, int defaults) {
        AnnotatedText(text, fontSize, modifier, fontWeight, style, overflow, softWrap, maxLines, minLines, inlineContent,
                onTextLayout, composer, changed, defaults);
    }

    public static void showAnnotatedText(AnnotatedString text, float fontSize, Modifier modifier, FontWeight fontWeight,
            TextStyle style, int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent,
            Object onTextLayout, Composer composer, int changed, int defaults) {
        AnnotatedText(text, fontSize, modifier, fontWeight, style, overflow, softWrap, maxLines, minLines, inlineContent,
                onTextLayout, composer, changed, defaults);
    }
}
