package unnamed;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;
import com.zalberio.completemusicreadingtrainer.R;

/** The app's font families: notation is the music-notation text font of res/font. */
public final class AppFonts {
    public static final FontFamily notation = FontFamilyKt.FontFamily(FontKt.Font(R.font.opus_text_std));

    private AppFonts() {
    }
}
