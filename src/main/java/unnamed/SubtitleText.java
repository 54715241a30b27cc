package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/** The leaderboard header's last line (ModeCard): the text in its colour, at 14 dp; bit 3 of defaults: no style given. */
public final class SubtitleText {
    private SubtitleText() {
    }

    public static void draw(String text, Modifier modifier, long color, TextStyle style, Composer composer, int changed, int defaults) {
        TextStyle shown = new TextStyle(color, 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
        CrashReporter.Text(text != null ? text : "", 14f, modifier, null, shown, 0, true, 0, 0, composer, 0, 0x1E8);
    }
}
